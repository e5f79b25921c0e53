/*
 * Body of the position query message, holding a query type and the driver uuid to look up. The
 * two-argument constructor sets both, while the no-argument one leaves queryType at 0 and
 * driverUuid null, and nothing here checks either.
 */
package dranonor.travel.driver.client.message.body;

/**
 * 查询最近一次上传的点位（400）
 */
public class GetPosition {

    /**
     * 查询类型：1 按司机查询
     */
    private int queryType;

    /**
     * 司机uuid
     */
    private String driverUuid;

    public GetPosition() {
    }

    public GetPosition(int queryType, String driverUuid) {
        this.queryType = queryType;
        this.driverUuid = driverUuid;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }
}
