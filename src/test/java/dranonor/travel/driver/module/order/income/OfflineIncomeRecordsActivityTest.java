package dranonor.travel.driver.module.order.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.entity.OfflinePayRecord;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.module.main.mine.MineActivity;
import dranonor.travel.view.refreshview.ExRefreshView;

/** R8: the offline income records (passengers' payments the driver received), and their paging. */
@Config(qualifiers = "w360dp-h800dp")
public class OfflineIncomeRecordsActivityTest extends PhoneTest {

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

    /** An order of driver 13800000001 taken through the trip and paid in cash. */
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
        orders.reqArrive(uuid, 3.0, 0, null).toBlocking().first();
        orders.confirmFare(params).toBlocking().first();
        orders.completeOrder(uuid).toBlocking().first();
        return o;
    }

    /** The records screen as the mine page's "线下收入" entry opens it. */
    private static OfflineIncomeRecordsActivity openRecords() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        OfflineIncomeRecordsActivity.start(mine);
        return Phone.nextScreen(OfflineIncomeRecordsActivity.class);
    }

    private static List<OfflinePayRecord> shown(OfflineIncomeRecordsActivity screen) {
        RecyclerView list = ((ExRefreshView) screen.findViewById(R.id.rfv_records)).getRecyclerView();
        return ((OfflineIncomeRecordsActivity.RecordAdapter) list.getAdapter()).getData();
    }

    @Test
    public void paidOrderShowsWithThePlateAndTotal() {
        Phone.agreedAndSignedIn("13800000001");
        JSONObject order = cashPaidOrder();
        OfflineIncomeRecordsActivity screen = openRecords();
        Phone.waitUntil("the records", () -> !shown(screen).isEmpty(), 10000);
        assertEquals("京A12345", ((TextView) screen.findViewById(R.id.tv_plate_no)).getText().toString());
        // Each record is one of the driver's paid orders (the stand-in lists them oldest first).
        Set<Long> paid = new HashSet<>();
        for (JSONObject o : server.store.ordersOf("d0001")) {
            if (o.getIntValue("mainStatus") == 40) {
                paid.add(o.getLong("payTime"));
            }
        }
        assertTrue(paid.contains(order.getLong("payTime")));
        double total = 0;
        for (OfflinePayRecord r : shown(screen)) {
            total += Double.parseDouble(r.getOrderAmount());
            assertTrue(paid.contains(r.getFinishTime()));
        }
        assertEquals(String.format("%.2f", total), ((TextView) screen.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void loadMoreBringsTheNextPage() {
        Phone.agreedAndSignedIn("13800000001");
        for (int i = 0; i < 11; i++) {
            cashPaidOrder();
        }
        OfflineIncomeRecordsActivity screen = openRecords();
        Phone.waitUntil("the first page", () -> shown(screen).size() == 10, 10000);
        RecyclerView list = ((ExRefreshView) screen.findViewById(R.id.rfv_records)).getRecyclerView();
        list.scrollBy(0, 100000);
        Phone.waitUntil("the second page", () -> shown(screen).size() > 10, 10000);
        Set<Long> times = new HashSet<>();
        for (OfflinePayRecord r : shown(screen)) {
            assertTrue("a record shown twice", times.add(r.getFinishTime()));
        }
    }
}
