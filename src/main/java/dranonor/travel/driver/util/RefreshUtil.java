/*
 * Keeps one static boolean, false until set, that any code in the process can set and later read.
 */
package dranonor.travel.driver.util;

/**
 * 刷新Helper类
 */
public class RefreshUtil {
    private static boolean needRefresh;

    public static void setNeedRefresh(boolean needRefresh) {
        RefreshUtil.needRefresh = needRefresh;
    }

    public static boolean isNeedRefresh() {
        return needRefresh;
    }
}
