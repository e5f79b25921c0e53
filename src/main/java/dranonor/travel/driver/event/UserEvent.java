/*
 * Carries a user event type and optional data; both constructors only pass their arguments on to
 * BaseEvent.
 */
package dranonor.travel.driver.event;

/**
 * 用户相关事件：1 登录成功，2 退出登录，3、4 首次登录激活流程结束（关闭流程中的页面），5 已同意用户协议（继续登录）。
 */
public class UserEvent extends BaseEvent {
    public UserEvent(int type) {
        super(type);
    }

    public UserEvent(int type, Object data) {
        super(type, data);
    }
}
