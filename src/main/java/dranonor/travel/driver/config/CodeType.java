/*
 * Maps each purpose of an SMS code to the integer the server expects; getType returns 1 or 2.
 */
package dranonor.travel.driver.config;

/**
 * 短信验证码类型，发送和校验时作为 type 字段传给服务器。
 */
public enum CodeType {
    /**
     * 登录（首次登录激活）
     */
    LOGIN(1),
    /**
     * 修改 / 重置密码
     */
    MODIFY(2);

    private final int type;

    CodeType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
