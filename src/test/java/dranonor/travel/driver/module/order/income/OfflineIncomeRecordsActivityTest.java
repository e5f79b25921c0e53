/*
 * Checks the offline income records screen against the server's store. The screen is opened from a
 * MineActivity built by Robolectric. Its rows are read from the adapter behind the ExRefreshView's
 * RecyclerView, not from the laid-out views. One test checks the plate label, that every row's
 * finish time matches a paid order's pay time, and that the amount label equals the rows' sum to
 * two decimals. The other test makes eleven cash-paid orders, scrolls to the end and checks that a
 * second page arrives without repeats.
 */
package dranonor.travel.driver.module.order.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.OfflinePayRecord;
import dranonor.travel.driver.module.main.mine.MineActivity;
import dranonor.travel.driver.module.order.Orders;
import dranonor.travel.view.refreshview.ExRefreshView;

/** The offline income records (passengers' payments the driver received), and their paging. */
@Config(qualifiers = "w360dp-h800dp")
public class OfflineIncomeRecordsActivityTest extends PhoneTest {

    /** The records screen as the mine page's "线下收入" entry opens it. */
    private static OfflineIncomeRecordsActivity openRecords() {
        // setup() takes the mine page through create, start and resume, so it can serve as the
        // context that starts the records screen.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        OfflineIncomeRecordsActivity.start(mine);
        return Phone.nextScreen(OfflineIncomeRecordsActivity.class);
    }

    private static List<OfflinePayRecord> shown(OfflineIncomeRecordsActivity screen) {
        RecyclerView list = ((ExRefreshView) screen.findViewById(R.id.rfv_records)).getRecyclerView();
        // Reading the adapter's data counts every loaded record, including rows that are scrolled
        // out of view.
        return ((OfflineIncomeRecordsActivity.RecordAdapter) list.getAdapter()).getData();
    }

    @Test
    public void paidOrderShowsWithThePlateAndTotal() {
        Phone.agreedAndSignedIn("13800000001");
        JSONObject order = Orders.paidInCash(3.0);
        OfflineIncomeRecordsActivity screen = openRecords();
        Phone.waitUntil("the records", () -> !shown(screen).isEmpty(), 10000);
        assertEquals("京A12345", ((TextView) screen.findViewById(R.id.tv_plate_no)).getText().toString());
        // Each record is one of the driver's paid orders (the stand-in lists them oldest first).
        Set<Long> paid = new HashSet<>();
        for (JSONObject o : server.store.ordersOf("d0001")) {
            // Orders at mainStatus 40 are the paid ones; their payTime is the key each record's
            // finish time must match.
            if (o.getIntValue("mainStatus") == 40) {
                paid.add(o.getLong("payTime"));
            }
        }
        assertTrue(paid.contains(order.getLong("payTime")));
        double total = 0;
        for (OfflinePayRecord r : shown(screen)) {
            // The amount label must equal the sum of exactly the loaded rows, formatted with %.2f;
            // a single 3.0 row gives "3.00".
            total += Double.parseDouble(r.getOrderAmount());
            assertTrue(paid.contains(r.getFinishTime()));
        }
        assertEquals(String.format("%.2f", total), ((TextView) screen.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void loadMoreBringsTheNextPage() {
        Phone.agreedAndSignedIn("13800000001");
        // Eleven orders are one more than a first page of ten, so a second page must exist.
        for (int i = 0; i < 11; i++) {
            Orders.paidInCash(3.0);
        }
        OfflineIncomeRecordsActivity screen = openRecords();
        Phone.waitUntil("the first page", () -> shown(screen).size() == 10, 10000);
        RecyclerView list = ((ExRefreshView) screen.findViewById(R.id.rfv_records)).getRecyclerView();
        // Scrolling far past the end lands on the list's bottom, which is what triggers the load
        // of the next page.
        list.scrollBy(0, 100000);
        Phone.waitUntil("the second page", () -> shown(screen).size() > 10, 10000);
        Set<Long> times = new HashSet<>();
        for (OfflinePayRecord r : shown(screen)) {
            // HashSet.add returns false on a repeated finish time, which catches a page appended
            // twice or two overlapping pages.
            assertTrue("a record shown twice", times.add(r.getFinishTime()));
        }
    }
}
