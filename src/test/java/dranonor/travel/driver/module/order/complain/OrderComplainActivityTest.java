/*
 * Tests the complaint screen opened from an order's detail. openComplain taps "投诉" and waits for a
 * text that depends on the order's state: a reason for a new complaint, "您的投诉" for one already
 * made. The first test picks a reason and submits, then checks the stored complaint and that the
 * screen switches to its read-only result. The second files a complaint through the repository
 * first and checks that the screen opens straight into that view.
 */
package dranonor.travel.driver.module.order.complain;

import static dranonor.travel.driver.module.order.Orders.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.module.order.Orders;

/** Complaining about a passenger from the order's detail; a complaint made shows read-only. */
@Config(qualifiers = "w360dp-h800dp")
public class OrderComplainActivityTest extends PhoneTest {

    /** The detail's "投诉" button; the complaint screen it opens, once it shows the given text. */
    private static OrderComplainActivity openComplain(String uuid, String shown) {
        Orders.tapInDetail(uuid, "投诉");
        OrderComplainActivity complain = Phone.nextScreen(OrderComplainActivity.class);
        // The awaited text is also the wait's description.
        Phone.waitUntil(shown, () -> withText(complain.getWindow().getDecorView(), shown) != null, 10000);
        return complain;
    }

    @Test
    public void chosenReasonIsSubmittedAndShownAsDealing() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = Orders.taken();
        OrderComplainActivity complain = openComplain(uuid, "乘客迟到");
        View root = complain.getWindow().getDecorView();
        ((View) withText(root, "乘客迟到").getParent()).performClick();
        complain.findViewById(R.id.tv_submit).performClick();
        // Waits on the server's record first, then on the UI, since the screen redraws only after
        // the request returns.
        Phone.waitUntil("the complaint", () -> server.store.order(uuid).getJSONObject("complain") != null, 10000);
        assertEquals("乘客迟到", server.store.order(uuid).getJSONObject("complain").getString("contents"));
        Phone.waitUntil("the result", () -> withText(root, "您的投诉") != null, 5000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After submitting, the button is hidden, the result reads "处理中" and the other reasons
        // such as "乘客态度恶劣" are gone.
        assertEquals(View.GONE, complain.findViewById(R.id.tv_submit).getVisibility());
        assertEquals("处理中", ((TextView) complain.findViewById(R.id.tv_result)).getText().toString());
        assertNull(withText(root, "乘客态度恶劣"));
    }

    @Test
    public void existingComplaintShowsReadOnly() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = Orders.taken();
        // Filed synchronously before the detail opens, with an empty third argument, so the screen
        // finds a complaint already there.
        Application.getAppComponent().orderRepository().reqComplainOrder(uuid, "乘客未付款", "").toBlocking().first();
        OrderComplainActivity complain = openComplain(uuid, "您的投诉");
        View root = complain.getWindow().getDecorView();
        Phone.waitUntil("the complaint", () -> withText(root, "乘客未付款") != null, 5000);
        assertEquals(View.GONE, complain.findViewById(R.id.tv_submit).getVisibility());
        // No reason list either, so only the read-only view was built.
        assertNull(withText(root, "乘客迟到"));
    }
}
