/*
 * Holds the 2000 ms period between scheduled location uploads.
 */
package dranonor.travel.driver.ALS;

public class SyncConfigure {

    /**
     * 同步数据间隔时间：2s
     */
    public static final int SYNC_INTERVAL_MS = 2000;
}
