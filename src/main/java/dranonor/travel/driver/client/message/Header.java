/*
 * Carries the fields shared by every long-connection message: the type code that tells the
 * receiver how to read the body, the app key, the client id and a send time. All four are plain
 * mutable values with no validation.
 */
package dranonor.travel.driver.client.message;

/**
 * 长连接报文头
 * type: 100 心跳, 200 登录, 301 推送应答, 400 查询点位, 500 上传点位, 700 同步, 800 接单/拒单应答,
 * 其余（20201-20207, 30202/30203, 30401）为服务端推送。
 */
public class Header {

    /**
     * 报文类型
     */
    private int type;

    /**
     * 应用标识
     */
    private String appKey;

    /**
     * 客户端标识（司机uuid）
     */
    private String clientId;

    /**
     * 发送时间，0 表示未设置
     */
    private long timeMillis;

    public Header() {
    }

    /**
     * Leaves timeMillis at 0, which by that field's rule means unset, so callers that need a send
     * time must call setTimeMillis afterwards.
     */
    public Header(int type, String appKey, String clientId) {
        this.type = type;
        this.appKey = appKey;
        this.clientId = clientId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
