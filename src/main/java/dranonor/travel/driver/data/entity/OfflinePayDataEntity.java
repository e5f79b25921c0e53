/*
 * Wrapper whose one list, aaData, holds a page of records. The list stays null until it is set, so
 * callers must check it before iterating.
 */
package dranonor.travel.driver.data.entity;

import java.util.List;

/**
 * 线下收款记录分页结果
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class OfflinePayDataEntity {
    private List<OfflinePayRecord> aaData;

    public List<OfflinePayRecord> getAaData() {
        return aaData;
    }

    public void setAaData(List<OfflinePayRecord> aaData) {
        this.aaData = aaData;
    }
}
