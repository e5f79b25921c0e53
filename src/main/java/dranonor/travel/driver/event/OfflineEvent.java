/*
 * An event with type codes 1, 10, 11 and 12 and up to two payloads; these constructors never set
 * extraTwo, so it stays null in every instance.
 */
package dranonor.travel.driver.event;

public class OfflineEvent extends BaseEvent {
    public OfflineEvent(int type) {
        super(type);
    }

    public OfflineEvent(int type, Object data) {
        super(type, data);
    }

    public OfflineEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }

    public static final int TYPE_1 = 1;

    public static final int TYPE_10 = 10;

    public static final int TYPE_11 = 11;

    public static final int TYPE_12 = 12;
}
