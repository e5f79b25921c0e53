/*
 * An event with the nine type codes below and up to two payloads, with extraTwo always null. Its
 * codes reuse numbers that other event classes also use, so a receiver must match on the class as
 * well as on type.
 */
package dranonor.travel.driver.event;

public class DutyEvent extends BaseEvent {
    public DutyEvent(int type) {
        super(type);
    }

    public DutyEvent(int type, Object data) {
        super(type, data);
    }

    public DutyEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;

    public static final int TYPE_220 = 220;
    public static final int TYPE_221 = 221;

    public static final int TYPE_21 = 21;
    public static final int TYPE_22 = 22;
}
