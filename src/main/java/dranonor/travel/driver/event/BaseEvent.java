/*
 * Holds an int type code and up to three untyped payload slots for the event classes that extend
 * it. Each constructor sets the slots it is not given to null, so receivers must cast and
 * null-check data, extra and extraTwo before use.
 */
package dranonor.travel.driver.event;

/**
 * 基类
 */
public abstract class BaseEvent{
    public final int type;
    public final Object data;
    public final Object extra;
    public final Object extraTwo;

    public BaseEvent(int type) {
        this.type = type;
        this.data = null;
        this.extra = null;
        this.extraTwo = null;
    }

    public BaseEvent(int type, Object data) {
        this.type = type;
        this.data = data;
        this.extra = null;
        this.extraTwo = null;
    }

    public BaseEvent(int type, Object data, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
        this.extraTwo = null;
    }

    public BaseEvent(int type, Object data, Object extra, Object extraTwo) {
        this.type = type;
        this.data = data;
        this.extra = extra;
        this.extraTwo = extraTwo;
    }
}
