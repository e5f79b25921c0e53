/*
 * Holds one process-wide flag, written through setShowing and read through hasOngoingOrder, so
 * other screens can check it without a reference to the home screen.
 */
package dranonor.travel.driver.module.main.home;

/**
 * 首页“您有进行中的订单”弹框的显示状态。弹框显示期间视为司机有进行中的订单，在岗页据此不再拉起新订单。
 */
public class HomeOngoingUtil {

    /**
     * Volatile so a value set on one thread is seen by readers on another.
     */
    private static volatile boolean showing;

    private HomeOngoingUtil() {
    }

    /**
     * MainFragment 在进行中订单弹框显示后置 true，弹框关闭时置 false。
     */
    public static void setShowing(boolean isShowing) {
        showing = isShowing;
    }

    /**
     * 首页是否正提示有进行中的订单。
     */
    public static boolean hasOngoingOrder() {
        return showing;
    }
}
