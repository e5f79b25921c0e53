/*
 * Acknowledgement body that carries only the uuid of the received push, so the server can match
 * this reply to that push.
 */
package dranonor.travel.driver.client.message.body;

/**
 * 推送应答（301）：告知服务端该推送已收到
 */
public class RespPush {

    private String pushUuid;

    public RespPush() {
    }

    public RespPush(String pushUuid) {
        this.pushUuid = pushUuid;
    }

    public String getPushUuid() {
        return pushUuid;
    }

    public void setPushUuid(String pushUuid) {
        this.pushUuid = pushUuid;
    }
}
