/*
 * Wraps one int state, 0 for collapsed or 1 for expanded, with a factory for each. The constructor
 * accepts any int without checking it, and state stays public and mutable.
 */
package dranonor.travel.driver.event;

public class OrderSlideEvent {
    public int state;

    public static final int STATE_COLLAPSED = 0;
    public static final int STATE_EXPANDED = 1;

    public OrderSlideEvent(int state) {
        this.state = state;
    }

    public static OrderSlideEvent newCollapsed() {
        return new OrderSlideEvent(STATE_COLLAPSED);
    }

    public static OrderSlideEvent newExpanded() {
        return new OrderSlideEvent(STATE_EXPANDED);
    }
}
