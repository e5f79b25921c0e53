/*
 * Holds the isFirst value that marks a first login.
 */
package dranonor.travel.driver.config;

/**
 * 登录返回的 isFirst 取值。
 */
public final class LoginStatus {
    /**
     * 首次登录，需要先完成资料填写（身份激活）
     */
    public static final int IS_FIRST = 1;

    private LoginStatus() {
    }
}
