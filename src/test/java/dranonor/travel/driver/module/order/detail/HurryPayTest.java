/*
 * Tests the detail screen's text reminder to pay. unpaidOrder takes an order to a confirmed fare
 * and sets canHurryPay on it. Each test taps "短信催款". With 1 the reminder is sent, the stored flag
 * becomes 2 and the button turns into a disabled "已短信催款". With 0 only a toast explains, and the
 * flag stays 0.
 */
package dranonor.travel.driver.module.order.detail;

import static dranonor.travel.driver.module.order.Orders.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.module.order.Orders;

/** A text reminder ("短信催款") to the passenger of an unpaid order, from its detail screen. */
@Config(qualifiers = "w360dp-h800dp")
public class HurryPayTest extends PhoneTest {

    /**
     * An order of driver 13800000001 taken to a confirmed, unpaid fare; canHurryPay is the
     * backend's verdict on whether the passenger may be reminded yet (1 yes, 0 not yet).
     */
    private static String unpaidOrder(int canHurryPay) {
        JSONObject o = Orders.created(new HashMap<>());
        // No end address and no fee items; grabbed supplies the uuid that confirmed takes.
        Orders.confirmed(Orders.grabbed(o), 5.0, null, new HashMap<>());
        o.put("canHurryPay", canHurryPay);
        return o.getString("uuid");
    }

    @Test
    public void reminderIsSentOnceAndTheButtonSaysSo() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = unpaidOrder(1);
        OrderDetailActivity detail = Orders.tapInDetail(uuid, "短信催款");
        View root = detail.getWindow().getDecorView();
        // A stored flag of 2 marks the reminder as sent; the test polls for it before looking at
        // the label.
        Phone.waitUntil("the reminder", () -> server.store.order(uuid).getIntValue("canHurryPay") == 2, 10000);
        Phone.waitUntil("the sent label", () -> withText(root, "已短信催款") != null, 5000);
        assertEquals("已短信催款", ShadowToast.getTextOfLatestToast());
        // The same text is both the toast and the label, and the label's view must be disabled so
        // a second reminder cannot be sent.
        assertFalse(withText(root, "已短信催款").isEnabled());
    }

    @Test
    public void tooEarlyReminderOnlyExplains() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = unpaidOrder(0);
        Orders.tapInDetail(uuid, "短信催款");
        // Read straight after the tap with no wait, so this toast is shown during the click
        // itself.
        assertEquals("超过6小时后可短信催款", ShadowToast.getTextOfLatestToast());
        Phone.waitUntil("a moment", () -> true, 1000);
        // The flag is still 0 after the wait, so no reminder request changed it.
        assertEquals(0, server.store.order(uuid).getIntValue("canHurryPay"));
    }
}
