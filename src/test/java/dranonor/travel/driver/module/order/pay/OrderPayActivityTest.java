package dranonor.travel.driver.module.order.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import org.junit.After;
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
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.module.order.detail.OrderDetailActivity;
import dranonor.travel.driver.module.order.detail.OrderDetailPayStatusFragment;
import dranonor.travel.driver.util.Navigate;

/**
 * R3: cash received on an unpaid order, or settled online on the pay sheet (balance, WeChat). A
 * phone-sized screen, where the detail's list has room below the map.
 */
@Config(qualifiers = "w360dp-h800dp")
public class OrderPayActivityTest extends PhoneTest {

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

    /** An order of driver 13800000001 taken through the trip to a confirmed fare (unpaid, status 30). */
    private static String unpaidOrder(Integer isPumping) {
        JSONObject o = server.store.createOrder(server.store.driverByPhone("13800000001"), new HashMap<>());
        if (isPumping != null) {
            o.put("isPumping", isPumping);
        }
        String uuid = o.getString("uuid");
        OrderRepository orders = Application.getAppComponent().orderRepository();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", uuid);
        orders.reqGrab(params).toBlocking().first();
        orders.reqPickUpPas(uuid).toBlocking().first();
        orders.reqDepart(uuid).toBlocking().first();
        orders.reqGeton(uuid).toBlocking().first();
        orders.reqArrive(uuid, 12.0, 0, null).toBlocking().first();
        orders.confirmFare(params).toBlocking().first();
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

    /** Opens the order's detail and confirms "收到现金支付". */
    private static OrderDetailActivity confirmCash(String uuid) {
        Navigate.openOrderDetail(Phone.app(), uuid, null);
        OrderDetailActivity detail = Phone.nextScreen(OrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // The buttons follow the header in the list: scroll down to them, as the driver does.
        Phone.waitUntil("the cash button", () -> {
            RecyclerView list = root.findViewById(R.id.recycler_view);
            if (list != null) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return withText(root, "收到现金支付") != null;
        }, 10000);
        withText(root, "收到现金支付").performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        return detail;
    }

    private static OrderPayActivity paySheet(String uuid) {
        confirmCash(uuid);
        OrderPayActivity pay = Phone.nextScreen(OrderPayActivity.class);
        View root = pay.getWindow().getDecorView();
        Phone.waitUntil("the pay types", () -> withText(root, "微信") != null, 10000);
        return pay;
    }

    @Test
    public void cashReceivedCompletesTheOrder() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = unpaidOrder(null);
        OrderDetailActivity detail = confirmCash(uuid);
        Phone.waitUntil("the payment", () -> server.store.order(uuid).getIntValue("mainStatus") == 40, 10000);
        assertEquals(4, server.store.order(uuid).getIntValue("payChannel"));
        Phone.waitUntil("the paid detail", () -> "已确认收款".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
        // The detail reloads the paid order and shows its pay status.
        Phone.waitUntil("the paid status", () -> detail.getSupportFragmentManager().findFragmentById(R.id.order_container)
                instanceof OrderDetailPayStatusFragment, 10000);
    }

    @Test
    public void balancePaysOnTheSheetAndClosesIt() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = unpaidOrder(1);
        double before = server.store.driverByPhone("13800000001").getDoubleValue("balance");
        OrderPayActivity pay = paySheet(uuid);
        ((View) withText(pay.getWindow().getDecorView(), "余额").getParent()).performClick();
        Phone.waitUntil("the sheet to close", pay::isFinishing, 10000);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        JSONObject order = server.store.order(uuid);
        assertEquals(40, order.getIntValue("mainStatus"));
        assertEquals(1, order.getIntValue("payChannel"));
        double after = server.store.driverByPhone("13800000001").getDoubleValue("balance");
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
        assertTrue(entry.isFinishing());
        Phone.waitUntil("the failure toast", () -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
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
        WXAPIFactory.setPaidForTest(true);
        try {
            ((View) withText(pay.getWindow().getDecorView(), "微信").getParent()).performClick();
            Phone.waitUntil("WeChat's answer", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
            Phone.nextScreen(WXPayEntryActivity.class);
        } finally {
            WXAPIFactory.setPaidForTest(false);
        }
        Phone.waitUntil("the sheet to close", pay::isFinishing, 5000);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
