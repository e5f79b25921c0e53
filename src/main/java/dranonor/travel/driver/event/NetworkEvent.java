/*
 * An event with type codes 1 and 2 and up to two payloads; no constructor here sets extraTwo, so
 * it is always null.
 */
package dranonor.travel.driver.event;

public class NetworkEvent extends BaseEvent {
    public NetworkEvent(int type) {
        super(type);
    }

    public NetworkEvent(int type, Object data) {
        super(type, data);
    }

    public NetworkEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
}
