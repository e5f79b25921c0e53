/*
 * An event with type codes 1 and 2 and up to two payloads; extraTwo is never set by these
 * constructors.
 */
package dranonor.travel.driver.event;

public class UIEvent extends BaseEvent {
    public UIEvent(int type) {
        super(type);
    }

    public UIEvent(int type, Object data) {
        super(type, data);
    }

    public UIEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }

    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;
}
