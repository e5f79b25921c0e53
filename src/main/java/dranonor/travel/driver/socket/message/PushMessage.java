/*
 * Holds one pushed notice as raw JSON text; the message only stores the text and does not parse
 * it.
 */
package dranonor.travel.driver.socket.message;

import dranonor.travel.driver.socket.message.base.Message;
import dranonor.travel.driver.socket.message.base.MessageType;

/**
 * 推送消息：content 为推送内容的 JSON 文本（SocketPushContent）
 */
public class PushMessage extends Message {

    private String content;

    public PushMessage() {
        setType(MessageType.PUSH);
    }

    /**
     * Both constructors set the PUSH type; this one also stores the content as given, null
     * included.
     */
    public PushMessage(String content) {
        setType(MessageType.PUSH);
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
