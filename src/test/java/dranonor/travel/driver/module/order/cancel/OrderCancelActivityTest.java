package dranonor.travel.driver.module.order.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.module.order.detail.OrderDetailActivity;
import dranonor.travel.driver.util.Navigate;

/** R4: cancelling an order with a reason, from its detail screen (a phone-sized screen). */
@Config(qualifiers = "w360dp-h800dp")
public class OrderCancelActivityTest extends PhoneTest {

    /** Closes the orders left under way or unpaid, so that the driver gets offers again in later tests. */
    @After
    public void closeLeftOrders() {
        for (JSONObject o : server.store.ordersOf("d0001")) {
            if (o.getIntValue("mainStatus") == 20 || o.getIntValue("mainStatus") == 30) {
                o.put("mainStatus", 90);
                o.put("subStatus", 90301);
            }
        }
    }

    /** An order of driver 13800000001 whose driver has arrived and waits for the passenger (20300). */
    private static String waitingOrder() {
        JSONObject o = server.store.createOrder(server.store.driverByPhone("13800000001"), new HashMap<>());
        String uuid = o.getString("uuid");
        OrderRepository orders = Application.getAppComponent().orderRepository();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", uuid);
        orders.reqGrab(params).toBlocking().first();
        orders.reqPickUpPas(uuid).toBlocking().first();
        orders.reqDepart(uuid).toBlocking().first();
        return uuid;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The detail's "取消订单" button, scrolled to as the driver does; the cancel screen it opens. */
    private static OrderCancelActivity openCancel(String uuid) {
        Navigate.openOrderDetail(Phone.app(), uuid, null);
        OrderDetailActivity detail = Phone.nextScreen(OrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        Phone.waitUntil("the cancel button", () -> {
            RecyclerView list = root.findViewById(R.id.recycler_view);
            if (list != null) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return withText(root, "取消订单") != null;
        }, 10000);
        withText(root, "取消订单").performClick();
        OrderCancelActivity cancel = Phone.nextScreen(OrderCancelActivity.class);
        Phone.waitUntil("the reasons", () -> withText(cancel.getWindow().getDecorView(), "乘客未到上车点") != null, 10000);
        return cancel;
    }

    @Test
    public void chosenReasonCancelsTheOrder() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = waitingOrder();
        OrderCancelActivity cancel = openCancel(uuid);
        ((View) withText(cancel.getWindow().getDecorView(), "乘客未到上车点").getParent()).performClick();
        cancel.findViewById(R.id.btn_submit).performClick();
        Phone.waitUntil("the cancel screen to close", cancel::isFinishing, 10000);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        JSONObject order = server.store.order(uuid);
        assertEquals(90, order.getIntValue("mainStatus"));
        assertEquals("乘客未到上车点", order.getString("cancelReason"));
    }

    @Test
    public void noReasonChosenKeepsTheOrder() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = waitingOrder();
        OrderCancelActivity cancel = openCancel(uuid);
        cancel.findViewById(R.id.btn_submit).performClick();
        // ButterKnife takes clicks again once the main looper has run (its flag is static).
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertTrue(!cancel.isFinishing());
        assertEquals(20300, server.store.order(uuid).getIntValue("subStatus"));
    }
}
