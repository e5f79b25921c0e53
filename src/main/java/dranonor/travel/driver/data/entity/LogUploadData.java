/*
 * Upload bundle that groups one uuid with three log lists; both constructors leave every list
 * null.
 */
package dranonor.travel.driver.data.entity;

import java.util.List;

public class LogUploadData {
    public String uuid;
    public List<LogCommon> commons;
    public List<LogNaviPoint> naviPoints;
    public List<LogLocationPoint> locationPoints;

    public LogUploadData() {
    }

    /**
     * Sets only uuid; the three lists must be assigned separately.
     */
    public LogUploadData(String uuid) {
        this.uuid = uuid;
    }
}
