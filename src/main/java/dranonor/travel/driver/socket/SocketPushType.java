/*
 * Integer opCode values for push content; SocketClient stores a push whose opCode equals
 * PUSH_TYPE_30401 through SocketService and hands every other push to SocketPushUtil.
 */
package dranonor.travel.driver.socket;

public class SocketPushType {
    public static final int PUSH_TYPE_20201 = 20201;
    public static final int PUSH_TYPE_20202 = 20202;
    public static final int PUSH_TYPE_20203 = 20203;
    public static final int PUSH_TYPE_20204 = 20204;
    public static final int PUSH_TYPE_20205 = 20205;
    public static final int PUSH_TYPE_20206 = 20206;
    public static final int PUSH_TYPE_20207 = 20207;

    public static final int PUSH_TYPE_30202 = 30202;
    public static final int PUSH_TYPE_30203 = 30203;
    public static final int PUSH_TYPE_30401 = 30401;
}
