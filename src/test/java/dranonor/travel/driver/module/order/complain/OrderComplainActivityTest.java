package dranonor.travel.driver.module.order.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
import dranonor.travel.driver.module.order.detail.OrderDetailActivity;
import dranonor.travel.driver.util.Navigate;

/** R5: complaining about a passenger from the order's detail; a complaint made shows read-only. */
@Config(qualifiers = "w360dp-h800dp")
public class OrderComplainActivityTest extends PhoneTest {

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

    /** A new order of driver 13800000001, grabbed through the app's repository. */
    private static String takenOrder() {
        JSONObject o = server.store.createOrder(server.store.driverByPhone("13800000001"), new HashMap<>());
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", o.getString("uuid"));
        Application.getAppComponent().orderRepository().reqGrab(params).toBlocking().first();
        return o.getString("uuid");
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

    /** The detail's "投诉" button; the complaint screen it opens, once it shows the given text. */
    private static OrderComplainActivity openComplain(String uuid, String shown) {
        Navigate.openOrderDetail(Phone.app(), uuid, null);
        OrderDetailActivity detail = Phone.nextScreen(OrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        Phone.waitUntil("the complain button", () -> {
            RecyclerView list = root.findViewById(R.id.recycler_view);
            if (list != null) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return withText(root, "投诉") != null;
        }, 10000);
        withText(root, "投诉").performClick();
        OrderComplainActivity complain = Phone.nextScreen(OrderComplainActivity.class);
        Phone.waitUntil(shown, () -> withText(complain.getWindow().getDecorView(), shown) != null, 10000);
        return complain;
    }

    @Test
    public void chosenReasonIsSubmittedAndShownAsDealing() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = takenOrder();
        OrderComplainActivity complain = openComplain(uuid, "乘客迟到");
        View root = complain.getWindow().getDecorView();
        ((View) withText(root, "乘客迟到").getParent()).performClick();
        complain.findViewById(R.id.tv_submit).performClick();
        Phone.waitUntil("the complaint", () -> server.store.order(uuid).getJSONObject("complain") != null, 10000);
        assertEquals("乘客迟到", server.store.order(uuid).getJSONObject("complain").getString("contents"));
        Phone.waitUntil("the result", () -> withText(root, "您的投诉") != null, 5000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, complain.findViewById(R.id.tv_submit).getVisibility());
        assertEquals("处理中", ((TextView) complain.findViewById(R.id.tv_result)).getText().toString());
        assertNull(withText(root, "乘客态度恶劣"));
    }

    @Test
    public void existingComplaintShowsReadOnly() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = takenOrder();
        Application.getAppComponent().orderRepository().reqComplainOrder(uuid, "乘客未付款", "").toBlocking().first();
        OrderComplainActivity complain = openComplain(uuid, "您的投诉");
        View root = complain.getWindow().getDecorView();
        Phone.waitUntil("the complaint", () -> withText(root, "乘客未付款") != null, 5000);
        assertEquals(View.GONE, complain.findViewById(R.id.tv_submit).getVisibility());
        assertNull(withText(root, "乘客迟到"));
    }
}
