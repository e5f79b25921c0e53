/*
 * A stateless static entry that turns one parsed push into an EventBus post. handlePush rejects
 * content with no opCode, logs the code and order uuid, then switches on the code. The order codes
 * share a single OrderEvent, the two dispatch codes become a DispatchEvent whose text getText
 * chooses, and a system message is rebuilt as JSON and stored through the running SocketService.
 * Posts go to the default EventBus, so delivery depends only on who is registered there; unknown
 * codes are logged and dropped.
 */
package dranonor.travel.driver.socket;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

import dranonor.travel.driver.event.DispatchEvent;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.utils.Logger;

/**
 * 长连接推送的分发：把推送内容按 opCode 转成 EventBus 事件。
 * <ul>
 * <li>20201 新订单播报（抢单）、20202 系统派单、20206 改派/指派订单：DutyPresenter 接收并弹出订单</li>
 * <li>20203 订单状态变化、20205 订单已改派给其他司机：行程中各页面按订单uuid接收</li>
 * <li>30202 抢单成功、30203 抢单失败：OrderPopupPresenter 接收</li>
 * <li>20204 调度信息变化（刷新调度，附带提示文字）、20207 不在运营区域：DispatchEvent 2、3</li>
 * <li>30401 系统消息：交给 SocketService 保存</li>
 * </ul>
 * Order events carry the whole SocketPushContent as data and the opCode as type.
 */
public class SocketPushUtil {

    private static final String TAG = "SocketPushUtil";

    /**
     * No instances; everything is static.
     */
    private SocketPushUtil() {
    }

    public static void handlePush(SocketPushContent content) {
        // Both checks come before the unboxing below, which would throw on a null opCode.
        if (content == null || content.opCode == null) {
            Logger.e(TAG, "-----> 推送内容缺少opCode，忽略");
            return;
        }
        int opCode = content.opCode;
        Logger.d(TAG, "-----> 处理推送：opCode = " + opCode + " orderUuid = " + content.orderUuid);
        switch (opCode) {
            case SocketPushType.PUSH_TYPE_20201:
            case SocketPushType.PUSH_TYPE_20202:
            case SocketPushType.PUSH_TYPE_20203:
            case SocketPushType.PUSH_TYPE_20205:
            case SocketPushType.PUSH_TYPE_20206:
            case SocketPushType.PUSH_TYPE_30202:
            case SocketPushType.PUSH_TYPE_30203:
                EventBus.getDefault().post(new OrderEvent(opCode, content));
                break;

            case SocketPushType.PUSH_TYPE_20204:
                // 调度信息变化：刷新调度页与首页，有提示文字时显示
                EventBus.getDefault().post(new DispatchEvent(DispatchEvent.TYPE_2, getText(content)));
                break;

            case SocketPushType.PUSH_TYPE_20207:
                // 不在运营区域：提示司机查看运营区域
                EventBus.getDefault().post(new DispatchEvent(DispatchEvent.TYPE_3, getText(content)));
                break;

            case SocketPushType.PUSH_TYPE_30401:
                // 系统消息：保存到消息列表。The channel clients hand the raw push text to
                // SocketService.saveMessage themselves; this path only has the parsed content, so
                // its alert becomes the message content.
                SocketService service = SocketService.getInstance();
                // With no service instance available, the system message is not stored.
                if (service != null) {
                    JSONObject message = new JSONObject();
                    message.put("title", content.title);
                    message.put("content", content.alert);
                    message.put("report", content.report);
                    message.put("orderUuid", content.orderUuid);
                    service.saveMessage(message.toJSONString(), content.pushUuid);
                }
                break;

            default:
                Logger.e(TAG, "-----> 未知的推送类型：" + opCode);
                break;
        }
    }

    /**
     * The report text wins over the alert when it is non-empty, as for stored messages.
     */
    private static String getText(SocketPushContent content) {
        // Example: report "" with alert "A" gives "A", and report "R" gives "R" whatever the
        // alert; when both are empty the alert, possibly null, is returned.
        return TextUtils.isEmpty(content.report) ? content.alert : content.report;
    }
}
