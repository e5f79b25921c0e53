/*
 * Base of every push-channel message: each subclass fixes its type in its constructors, while
 * clientUuid stays null until a sender sets it.
 */
package dranonor.travel.driver.socket.message.base;

/**
 * 消息基类：消息类型与客户端标识。JSON 中 type 为 MessageType 的名称。
 */
public class Message {

    private MessageType type;

    /**
     * 客户端标识（司机uuid）
     */
    private String clientUuid;

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }
}
