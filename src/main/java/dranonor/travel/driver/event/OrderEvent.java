/*
 * An order event with all three payload slots and the widest set of type codes here: 1–6, 11–12,
 * 100, 20201–20207, 30000, 30202–30203 and 1111111. Unlike the other event classes, it can publish
 * itself through post.
 */
package dranonor.travel.driver.event;

import org.greenrobot.eventbus.EventBus;

public class OrderEvent extends BaseEvent {
    public OrderEvent(int type) {
        super(type);
    }

    public OrderEvent(int type, Object data) {
        super(type, data);
    }

    public OrderEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }

    public OrderEvent(int type, Object data, Object extra, Object extraTwo) {
        super(type, data, extra, extraTwo);
    }

    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;

    public static final int TYPE_4 = 4;

    public static final int TYPE_5 = 5;

    public static final int TYPE_6 = 6;

    public static final int TYPE_11 = 11;

    public static final int TYPE_12 = 12;

    public static final int TYPE_100 = 100;

    public static final int TYPE_20201 = 20201;

    public static final int TYPE_20202 = 20202;

    public static final int TYPE_20203 = 20203;

    public static final int TYPE_20204 = 20204;

    public static final int TYPE_20205 = 20205;

    public static final int TYPE_20206 = 20206;

    public static final int TYPE_20207 = 20207;

    public static final int TYPE_30000 = 30000;

    public static final int TYPE_30202 = 30202;

    public static final int TYPE_30203 = 30203;

    public static final int TYPE_1111111 = 1111111;

    /**
     * Hands this instance to EventBus's process-wide default bus. By EventBus's defaults,
     * subscribers to OrderEvent or to a supertype receive it on the thread their thread mode
     * picks, and nothing is queued in this class.
     */
    public void post() {
        EventBus.getDefault().post(this);
    }
}
