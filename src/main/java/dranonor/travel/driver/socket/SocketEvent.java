/*
 * Event identified by an integer code with up to three optional data payloads, built on BaseEvent;
 * the CODE_ constants name codes only by their numeric values.
 */
package dranonor.travel.driver.socket;

import dranonor.travel.driver.event.BaseEvent;

public class SocketEvent extends BaseEvent {

    public static final int CODE_800 = 800;
    public static final int CODE_1000 = 1000;

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_201 = 201;

    public static final int CODE_9000 = 9000;
    public static final int CODE_9001 = 9001;

    /**
     * Each constructor passes its arguments straight to the matching BaseEvent constructor.
     */
    public SocketEvent(int code) {
        super(code);
    }

    public SocketEvent(int code, Object data) {
        super(code, data);
    }

    public SocketEvent(int code, Object data, Object data2) {
        super(code, data, data2);
    }

    public SocketEvent(int code, Object data, Object data2, Object data3) {
        super(code, data, data2, data3);
    }
}
