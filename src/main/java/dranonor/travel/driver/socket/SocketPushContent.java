/*
 * Parsed content of a PUSH message; SocketClient acknowledges pushUuid and routes on opCode.
 */
package dranonor.travel.driver.socket;

public class SocketPushContent {
    public Integer opCode;
    public String appId;
    public String pushUuid;
    public String orderUuid;
    public String report;
    public String to;
    public String title;
    public String alert;
    public SocketData data;
}
