/*
 * Tests the set-off screen for an accepted order. Each test builds the order through the Orders
 * helpers and the app's repository, opens OrderBeginActivity and drags its slide view. It then
 * checks the confirm dialog, the status fields in server.store and which screen follows. The first
 * test confirms and reaches the trip screen at 20200, and the second uses canPickUp 0 so the slide
 * stays locked. In the third the stored order is changed before confirming, so the server refuses
 * and the screen stays.
 */
package dranonor.travel.driver.module.order.begin;

import static dranonor.travel.driver.module.order.Orders.openBegin;
import static dranonor.travel.driver.module.order.Orders.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.module.order.Orders;
import dranonor.travel.driver.module.order.ongoing.OrderOngoingActivity;
import dranonor.travel.driver.module.vo.OrderVO;

/** An accepted order (20100); the driver slides "出发去接乘客" and confirms: 20200 and the trip screen. */
public class OrderBeginTest extends PhoneTest {

    @Test
    public void slideAndConfirmSetsOffToThePassenger() {
        Phone.agreedAndSignedIn("13800000001");
        OrderVO order = acceptedOrder(1);
        OrderBeginActivity begin = openBegin(order);

        slide(begin.findViewById(R.id.slide_view));
        // The dialog comes up after the slide is handled, so the test polls for up to 3 s instead
        // of reading it at once.
        Phone.waitUntil("the confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog, 3000);
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        // Waiting for the started activity first means the set-off request has finished before
        // subStatus is read.
        Phone.waitUntil("the trip screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 5000);
        assertEquals(20200, server.store.order(order.uuid).getIntValue("subStatus"));
        Phone.nextScreen(OrderOngoingActivity.class);
        assertTrue(begin.isFinishing());
    }

    /** canPickUp 0 (too early for a booked trip): the slide is locked and the overlay says why. */
    @Test
    public void slideIsLockedUntilPickupIsAllowed() {
        Phone.agreedAndSignedIn("13800000001");
        OrderVO order = acceptedOrder(0);
        OrderBeginActivity begin = openBegin(order);

        slide(begin.findViewById(R.id.slide_view));
        Phone.waitUntil("a moment", () -> true, 300);
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        // The view_disable overlay covers the slide while pickup is not allowed; tapping it gives
        // the reason toast.
        begin.findViewById(R.id.view_disable).performClick();
        assertEquals("距离出发时间1小时以内，才允许操作", ShadowToast.getTextOfLatestToast());
        // Still 20100, so nothing was sent to the server.
        assertEquals(20100, server.store.order(order.uuid).getIntValue("subStatus"));
    }

    /** The order changed on the server meanwhile: the server's refusal is shown and the driver stays, slide reset. */
    @Test
    public void refusedSetOffStaysOnTheScreen() {
        Phone.agreedAndSignedIn("13800000001");
        OrderVO order = acceptedOrder(1);
        OrderBeginActivity begin = openBegin(order);
        // The passenger cancelled meanwhile.
        server.store.order(order.uuid).put("mainStatus", 90);
        // With the stored order at mainStatus 90 and subStatus 90100, the server refuses the
        // set-off request that follows.
        server.store.order(order.uuid).put("subStatus", 90100);

        slide(begin.findViewById(R.id.slide_view));
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Phone.waitUntil("the refusal", () -> "订单状态已变更，请刷新".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // No started activity and a screen that is not finishing show the driver stays put.
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
        assertFalse(begin.isFinishing());
        // Child 1 of the slide view is the dragged part; a translation of 0 means it was moved
        // back to the start.
        assertEquals(0f, ((ViewGroup) begin.findViewById(R.id.slide_view)).getChildAt(1).getTranslationX(), 0f);
    }

    /** An order created on the stand-in for the driver and accepted through the app's OrderRepository. */
    private static OrderVO acceptedOrder(int canPickUp) {
        JSONObject o = Orders.created(new HashMap<>());
        // Set on the created order before acceptance; the detail read back afterwards is what the
        // screen gets.
        o.put("canPickUp", canPickUp);
        Orders.accepted(o);
        // toBlocking().first() waits synchronously for the repository's first detail, which
        // becomes the OrderVO passed to openBegin.
        return OrderVO.createFrom(Application.getAppComponent().orderRepository().reqOrderDetail(o.getString("uuid"), true).toBlocking().first());
    }
}
