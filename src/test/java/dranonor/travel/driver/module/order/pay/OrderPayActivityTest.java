/*
 * Tests paying an unpaid order from its detail screen. Every test first confirms "收到现金支付" in the
 * detail. Without isPumping this completes the order as cash, and the detail swaps in its
 * pay-status fragment. With isPumping 1 it opens OrderPayActivity, where tapping a pay type's row
 * pays by balance or goes to WeChat or Alipay. Each outcome is checked through toasts, the sheet
 * finishing, and mainStatus and payChannel in the server's store. WXAPIFactory.setPaidForTest
 * switches WeChat's answer to paid, and it must be reset afterwards.
 */
package dranonor.travel.driver.module.order.pay;

import static dranonor.travel.driver.module.order.Orders.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.dravibex.driver.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.order.Orders;
import dranonor.travel.driver.module.order.detail.OrderDetailActivity;
import dranonor.travel.driver.module.order.detail.OrderDetailPayStatusFragment;

/**
 * Cash received on an unpaid order, or settled online on the pay sheet (balance, WeChat). A
 * phone-sized screen, where the detail's list has room below the map.
 */
@Config(qualifiers = "w360dp-h800dp")
public class OrderPayActivityTest extends PhoneTest {

    /**
     * An order of driver 13800000001 taken through the trip to a confirmed fare (unpaid, status
     * 30); isPumping 1 (created so by the stand-in) settles online on the pay sheet.
     */
    private static String unpaidOrder(Integer isPumping) {
        HashMap<String, String> fields = new HashMap<>();
        // A null isPumping leaves the field unset, which keeps the order on the plain cash path.
        if (isPumping != null) {
            fields.put("isPumping", String.valueOf(isPumping));
        }
        String uuid = Orders.grabbed(Orders.created(fields));
        // Confirming the fare of 12.0 leaves the order unpaid at mainStatus 30, which is what both
        // the cash and pay-sheet paths start from.
        Orders.confirmed(uuid, 12.0, null, new HashMap<>());
        return uuid;
    }

    /** Opens the order's detail and confirms "收到现金支付". */
    private static OrderDetailActivity confirmCash(String uuid) {
        OrderDetailActivity detail = Orders.tapInDetail(uuid, "收到现金支付");
        // The latest dialog is the confirmation the tap just raised; pressing its confirm button
        // is what sends the request.
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        return detail;
    }

    private static OrderPayActivity paySheet(String uuid) {
        confirmCash(uuid);
        OrderPayActivity pay = Phone.nextScreen(OrderPayActivity.class);
        View root = pay.getWindow().getDecorView();
        // The pay types load asynchronously, so the sheet is returned only once the "微信" row
        // exists.
        Phone.waitUntil("the pay types", () -> withText(root, "微信") != null, 10000);
        return pay;
    }

    @Test
    public void cashReceivedCompletesTheOrder() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = unpaidOrder(null);
        OrderDetailActivity detail = confirmCash(uuid);
        Phone.waitUntil("the payment", () -> server.store.order(uuid).getIntValue("mainStatus") == 40, 10000);
        // The cash path is recorded with payChannel 4, while the balance path below records 1.
        assertEquals(4, server.store.order(uuid).getIntValue("payChannel"));
        Phone.waitUntil("the paid detail", () -> "已确认收款".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
        // The detail reloads the paid order and shows its pay status.
        Phone.waitUntil("the paid status", () -> detail.getSupportFragmentManager().findFragmentById(R.id.order_container)
                instanceof OrderDetailPayStatusFragment, 10000);
    }

    /** Detail -> pay sheet -> 余额: the sheet closes and the detail, back in front, shows the order paid. */
    @Test
    public void balancePaysOnTheSheetAndTheDetailShowsItPaid() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = unpaidOrder(1);
        double before = server.store.driverByPhone("13800000001").getDoubleValue("balance");
        OrderDetailActivity detail = confirmCash(uuid);
        OrderPayActivity pay = Phone.nextScreen(OrderPayActivity.class);
        // The sheet covers the detail, which pauses as on the phone.
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        // Starting the sheet does not pause the detail here, so pause and resume are called by
        // hand; the resume is what makes the detail reload and show the payment.
        phone.callActivityOnPause(detail);
        Phone.waitUntil("the pay types", () -> withText(pay.getWindow().getDecorView(), "余额") != null, 10000);
        ((View) withText(pay.getWindow().getDecorView(), "余额").getParent()).performClick();
        Phone.waitUntil("the sheet to close", pay::isFinishing, 10000);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        phone.callActivityOnResume(detail);
        Phone.waitUntil("the paid detail", () -> withText(detail.getWindow().getDecorView(), "已支付") != null, 10000);
        JSONObject order = server.store.order(uuid);
        assertEquals(40, order.getIntValue("mainStatus"));
        assertEquals(1, order.getIntValue("payChannel"));
        double after = server.store.driverByPhone("13800000001").getDoubleValue("balance");
        // The balance loses the total fare and regains the driver's share; for example, 100 − 12 +
        // 10 gives 98.
        assertEquals(before - order.getDoubleValue("totalFare") + order.getDoubleValue("drvTotalFare"), after, 0.01);
    }

    @Test
    public void wechatStandInAnswersUnpaidAndTheOrderStaysUnpaid() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = unpaidOrder(1);
        OrderPayActivity pay = paySheet(uuid);
        ((View) withText(pay.getWindow().getDecorView(), "微信").getParent()).performClick();
        // WeChat answers through the app's WXPayEntryActivity; its stand-in answers "cancelled".
        Phone.waitUntil("WeChat's answer", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        WXPayEntryActivity entry = Phone.nextScreen(WXPayEntryActivity.class);
        // The WeChat entry activity finishes itself once it has passed on the answer.
        assertTrue(entry.isFinishing());
        Phone.waitUntil("the failure toast", () -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
        // A failed payment keeps the sheet open so another pay type can be tried.
        assertTrue(!pay.isFinishing());
        assertEquals(30, server.store.order(uuid).getIntValue("mainStatus"));
    }

    @Test
    public void alipayStandInAnswersUnpaid() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = unpaidOrder(1);
        OrderPayActivity pay = paySheet(uuid);
        ((View) withText(pay.getWindow().getDecorView(), "支付宝").getParent()).performClick();
        Phone.waitUntil("Alipay's answer", () -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
        assertTrue(!pay.isFinishing());
        assertEquals(30, server.store.order(uuid).getIntValue("mainStatus"));
    }

    @Test
    public void paidAnswerFromWechatClosesTheSheet() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = unpaidOrder(1);
        OrderPayActivity pay = paySheet(uuid);
        // The flag makes WeChat answer paid; finally resets it even if the wait throws, so later
        // tests get the default unpaid answer.
        WXAPIFactory.setPaidForTest(true);
        try {
            ((View) withText(pay.getWindow().getDecorView(), "微信").getParent()).performClick();
            Phone.waitUntil("WeChat's answer", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
            Phone.nextScreen(WXPayEntryActivity.class);
        } finally {
            WXAPIFactory.setPaidForTest(false);
        }
        // The sheet closes only after the paid answer has been handled, hence the poll.
        Phone.waitUntil("the sheet to close", pay::isFinishing, 5000);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
