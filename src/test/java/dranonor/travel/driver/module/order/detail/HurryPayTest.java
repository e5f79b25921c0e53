package dranonor.travel.driver.module.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import dranonor.travel.driver.util.Navigate;

/** R2: a text reminder ("短信催款") to the passenger of an unpaid order, from its detail screen. */
@Config(qualifiers = "w360dp-h800dp")
public class HurryPayTest extends PhoneTest {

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

    /**
     * An order of driver 13800000001 taken to a confirmed, unpaid fare; canHurryPay is the
     * backend's verdict on whether the passenger may be reminded yet (1 yes, 0 not yet).
     */
    private static String unpaidOrder(int canHurryPay) {
        JSONObject o = server.store.createOrder(server.store.driverByPhone("13800000001"), new HashMap<>());
        String uuid = o.getString("uuid");
        OrderRepository orders = Application.getAppComponent().orderRepository();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", uuid);
        orders.reqGrab(params).toBlocking().first();
        orders.reqPickUpPas(uuid).toBlocking().first();
        orders.reqDepart(uuid).toBlocking().first();
        orders.reqGeton(uuid).toBlocking().first();
        orders.reqArrive(uuid, 5.0, 0, null).toBlocking().first();
        orders.confirmFare(params).toBlocking().first();
        o.put("canHurryPay", canHurryPay);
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

    private static OrderDetailActivity openDetail(String uuid) {
        Navigate.openOrderDetail(Phone.app(), uuid, null);
        OrderDetailActivity detail = Phone.nextScreen(OrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        Phone.waitUntil("the reminder button", () -> withText(root, "短信催款") != null, 10000);
        return detail;
    }

    @Test
    public void reminderIsSentOnceAndTheButtonSaysSo() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = unpaidOrder(1);
        OrderDetailActivity detail = openDetail(uuid);
        View root = detail.getWindow().getDecorView();
        withText(root, "短信催款").performClick();
        Phone.waitUntil("the reminder", () -> server.store.order(uuid).getIntValue("canHurryPay") == 2, 10000);
        Phone.waitUntil("the sent label", () -> withText(root, "已短信催款") != null, 5000);
        assertEquals("已短信催款", ShadowToast.getTextOfLatestToast());
        assertFalse(withText(root, "已短信催款").isEnabled());
    }

    @Test
    public void tooEarlyReminderOnlyExplains() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = unpaidOrder(0);
        OrderDetailActivity detail = openDetail(uuid);
        withText(detail.getWindow().getDecorView(), "短信催款").performClick();
        assertEquals("超过6小时后可短信催款", ShadowToast.getTextOfLatestToast());
        Phone.waitUntil("a moment", () -> true, 1000);
        assertEquals(0, server.store.order(uuid).getIntValue("canHurryPay"));
    }
}
