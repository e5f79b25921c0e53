/*
 * Maps each order-listening mode to its server integer: 1 for realtime, 2 for appointment, 3 for
 * both. getType reads the integer back.
 */
package dranonor.travel.driver.config;

/**
 * 听单类型，getType() 是提交给服务器和保存在 OrderListenerEntity.remindType 中的值。
 */
public enum RemindType {
    /**
     * 只听实时单
     */
    REALTIME(1),
    /**
     * 只听预约单
     */
    APPOINT(2),
    /**
     * 实时单和预约单都听
     */
    ALL(3);

    private final int type;

    RemindType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
