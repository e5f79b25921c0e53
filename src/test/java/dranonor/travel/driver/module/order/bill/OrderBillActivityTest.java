package dranonor.travel.driver.module.order.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.entity.BillItemEntity;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.util.NavUtils;
import dranonor.travel.view.refreshview.ExRefreshView;

/** R7: the earnings bill of the month, then of a day range picked in the selector (a phone-sized screen). */
@Config(qualifiers = "w360dp-h800dp")
public class OrderBillActivityTest extends PhoneTest {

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

    /** An order of driver 13800000001 taken through the trip and paid in cash: the driver's income. */
    private static JSONObject cashPaidOrder() {
        JSONObject o = server.store.createOrder(server.store.driverByPhone("13800000001"), new HashMap<>());
        String uuid = o.getString("uuid");
        OrderRepository orders = Application.getAppComponent().orderRepository();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", uuid);
        orders.reqGrab(params).toBlocking().first();
        orders.reqPickUpPas(uuid).toBlocking().first();
        orders.reqDepart(uuid).toBlocking().first();
        orders.reqGeton(uuid).toBlocking().first();
        orders.reqArrive(uuid, 20.0, 0, null).toBlocking().first();
        orders.confirmFare(params).toBlocking().first();
        orders.completeOrder(uuid).toBlocking().first();
        return o;
    }

    /** A view with this id in any window shown (the selector is its own window). */
    private static View inWindows(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View found = windows.getRootView(name).findViewById(id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void monthBillShowsTheIncomeThenADayRange() {
        Phone.agreedAndSignedIn("13800000001");
        JSONObject order = cashPaidOrder();
        // The workspace's "我的流水" entry.
        NavUtils.navigate(Phone.app(), OrderBillActivity.class);
        OrderBillActivity bill = Phone.nextScreen(OrderBillActivity.class);
        TextView count = bill.findViewById(R.id.tv_order_count);
        Phone.waitUntil("the bills", () -> count.getText().length() > 0, 10000);
        assertTrue(((TextView) bill.findViewById(R.id.tv_filter_datetime)).getText().toString().matches("\\d{4}年\\d{1,2}月"));
        ExRefreshView bills = bill.findViewById(R.id.srl_bills);
        BillItemEntity first = ((OrderBillActivity.BillAdapter) bills.getRecyclerView().getAdapter()).getData().get(0);
        assertEquals(order.getDoubleValue("drvTotalFare"), first.money, 0.001);
        assertEquals(View.GONE, bill.findViewById(R.id.ll_bill_default).getVisibility());

        bill.findViewById(R.id.tv_filter_datetime).performClick();
        Phone.waitUntil("the selector", () -> inWindows(R.id.cb_filter_type) != null, 5000);
        ((CheckBox) inWindows(R.id.cb_filter_type)).setChecked(false);
        inWindows(R.id.dialog_confirm_button).performClick();
        Phone.waitUntil("the range", () -> ((TextView) bill.findViewById(R.id.tv_filter_datetime)).getText().toString().contains(" 至 "), 5000);
    }
}
