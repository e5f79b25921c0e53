/*
 * Body of the reply the driver client sends about an order, naming the order and the driver,
 * whether the prompt was spoken, the operation taken and an optional reject mode. promptType is an
 * int flag rather than a boolean, so values other than 0 and 1 are stored unchanged.
 */
package dranonor.travel.driver.client.message.body;

/**
 * 接单/拒单应答（800）
 */
public class OrderResponseBody {

    /**
     * 订单uuid
     */
    private String orderUuid;

    /**
     * 司机uuid
     */
    private String driverUuid;

    /**
     * 语音播报类型1/非语音播报类型0
     */
    private int promptType;

    /**
     * 操作，如"播报成功"
     */
    private String operation;

    /**
     * 拒单类型，可为空
     */
    private String rejectMode;

    public OrderResponseBody() {
    }

    /**
     * All five values are stored as passed. rejectMode may be null, as its field notes, and
     * nothing here ties it to the operation string or requires it when rejecting.
     */
    public OrderResponseBody(String orderUuid, String driverUuid, int promptType, String operation, String rejectMode) {
        this.orderUuid = orderUuid;
        this.driverUuid = driverUuid;
        this.promptType = promptType;
        this.operation = operation;
        this.rejectMode = rejectMode;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public int getPromptType() {
        return promptType;
    }

    public void setPromptType(int promptType) {
        this.promptType = promptType;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getRejectMode() {
        return rejectMode;
    }

    public void setRejectMode(String rejectMode) {
        this.rejectMode = rejectMode;
    }
}
