/*
 * An event with the single type code 1 and at most a data payload; extra and extraTwo stay null.
 */
package dranonor.travel.driver.event;

public class JpushEvent extends BaseEvent {
    public JpushEvent(int type) {
        super(type);
    }

    public JpushEvent(int type, Object data) {
        super(type, data);
    }

    public static final int TYPE_1 = 1;
}
