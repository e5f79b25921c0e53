/*
 * Tests cancelling an order from its detail screen. Each test takes an order to the waiting state,
 * taps the detail's cancel button and waits until the cancel screen lists its reasons. One test
 * picks a reason and submits, then checks the toast, the stored mainStatus and the saved reason.
 * The other submits with nothing picked and checks the prompt and the unchanged subStatus.
 */
package dranonor.travel.driver.module.order.cancel;

import static dranonor.travel.driver.module.order.Orders.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.order.Orders;

/** Cancelling an order with a reason, from its detail screen (a phone-sized screen). */
@Config(qualifiers = "w360dp-h800dp")
public class OrderCancelActivityTest extends PhoneTest {

    /** An order of driver 13800000001 whose driver has arrived and waits for the passenger (20300). */
    private static String waitingOrder() {
        String uuid = Orders.taken();
        // Moves the taken order on to the arrived-and-waiting state, which is what the asserts at
        // the end expect.
        Orders.waiting(uuid);
        return uuid;
    }

    /** The detail's "取消订单" button, scrolled to as the driver does; the cancel screen it opens. */
    private static OrderCancelActivity openCancel(String uuid) {
        Orders.tapInDetail(uuid, "取消订单");
        OrderCancelActivity cancel = Phone.nextScreen(OrderCancelActivity.class);
        // The reasons load after the screen opens, so the test polls up to 10 s for one reason's
        // text before returning.
        Phone.waitUntil("the reasons", () -> withText(cancel.getWindow().getDecorView(), "乘客未到上车点") != null, 10000);
        return cancel;
    }

    @Test
    public void chosenReasonCancelsTheOrder() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = waitingOrder();
        OrderCancelActivity cancel = openCancel(uuid);
        // the heading tells the rule of the order's free waiting time (5 minutes), the driver having just arrived
        TextView heading = cancel.findViewById(R.id.tv_tag);
        Phone.waitUntil("the heading", () -> "在上车点等待乘客满5分钟后取消不计责任，现在取消将计为司机有责取消".contentEquals(heading.getText()), 10000);
        ((View) withText(cancel.getWindow().getDecorView(), "乘客未到上车点").getParent()).performClick();
        cancel.findViewById(R.id.btn_submit).performClick();
        // The cancel request completes asynchronously, so finishing is polled before the toast and
        // the stored order are read.
        Phone.waitUntil("the cancel screen to close", cancel::isFinishing, 10000);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        JSONObject order = server.store.order(uuid);
        // mainStatus 90 together with the stored reason shows the request reached the server with
        // the chosen row.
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
        // subStatus still 20300 shows no cancel request changed the order.
        assertEquals(20300, server.store.order(uuid).getIntValue("subStatus"));
    }
}
