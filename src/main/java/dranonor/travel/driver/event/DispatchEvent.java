/*
 * An event with type codes 1 to 3 and at most two payloads; none of its constructors passes
 * extraTwo, so that slot is always null.
 */
package dranonor.travel.driver.event;

public class DispatchEvent extends BaseEvent {
    public DispatchEvent(int type) {
        super(type);
    }

    public DispatchEvent(int type, Object data) {
        super(type, data);
    }

    public DispatchEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
}
