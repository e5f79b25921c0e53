/*
 * Generic envelope that pairs a Header with a typed body. Both fields are plain mutable state with
 * no checks, so either stays null when the no-argument constructor is used and no setter is
 * called.
 */
package dranonor.travel.driver.client.message;

/**
 * 长连接报文：报文头 + 报文体，以 JSON 发送。
 * TCP 上每个报文前加 4 字节（大端）长度，见 NettyClient。
 *
 * @param <T> 报文体类型
 */
public class AndaMessage<T> {

    private Header header;

    private T body;

    public AndaMessage() {
    }

    public AndaMessage(Header header, T body) {
        this.header = header;
        this.body = body;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
