/*
 * Carries a message event type and optional data to subscribers; the type codes are plain ints
 * passed straight to BaseEvent.
 */
package dranonor.travel.driver.event;

/**
 * 消息相关事件：1 新消息（data 为要播报的文字），2 消息已清空，3 刷新工作信息，4 重要通知（data 播报并弹窗）。
 */
public class MessageEvent extends BaseEvent {
    public MessageEvent(int type) {
        super(type);
    }

    public MessageEvent(int type, Object data) {
        super(type, data);
    }
}
