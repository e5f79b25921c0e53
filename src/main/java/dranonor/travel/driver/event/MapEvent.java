/*
 * A map event that offers every BaseEvent constructor, so all three payload slots can be filled.
 * Its type codes come in groups 1–7, 101–107, 201–206, 901–902 and 1000–1001, and they are unique
 * only within this class.
 */
package dranonor.travel.driver.event;

public class MapEvent extends BaseEvent {
    public MapEvent(int type) {
        super(type);
    }

    public MapEvent(int type, Object data) {
        super(type, data);
    }

    public MapEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }

    /**
     * Only this constructor and OrderEvent's four-argument one fill extraTwo, so a sender that
     * needs a third payload must use one of them.
     */
    public MapEvent(int type, Object data, Object extra, Object extraTwo) {
        super(type, data, extra, extraTwo);
    }

    /**
     * Type 1 has the same number as type 1 in the other event classes, so subscribers tell them
     * apart by event class.
     */
    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;

    public static final int TYPE_4 = 4;

    public static final int TYPE_5 = 5;

    public static final int TYPE_6 = 6;

    public static final int TYPE_7 = 7;


    public static final int TYPE_1000 = 1000;

    public static final int TYPE_1001 = 1001;

    public static final int TYPE_101 = 101;

    public static final int TYPE_102 = 102;

    public static final int TYPE_103 = 103;


    public static final int TYPE_104 = 104;

    public static final int TYPE_105 = 105;


    public static final int TYPE_106 = 106;

    public static final int TYPE_107 = 107;


    public static final int TYPE_201 = 201;

    public static final int TYPE_202 = 202;

    public static final int TYPE_203 = 203;

    public static final int TYPE_204 = 204;

    public static final int TYPE_205 = 205;

    public static final int TYPE_206 = 206;

    public static final int TYPE_901 = 901;

    public static final int TYPE_902 = 902;
}
