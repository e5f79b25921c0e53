/*
 * Holds the integer that marks a driver as on duty.
 */
package dranonor.travel.driver.config;

/**
 * 听单（出车）状态。
 */
public final class DutyStatus {
    /**
     * 听单中，与定位上传的 isListen 取值一致
     */
    public static final int ON_DUTY_INT = 1;

    private DutyStatus() {
    }
}
