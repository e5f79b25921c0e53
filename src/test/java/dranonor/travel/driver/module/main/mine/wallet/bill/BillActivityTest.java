/*
 * Checks which parameters the bill screen sends to token/user/bill/list and what it shows, by
 * recording each request's params ahead of the store's own handler. An income bill of 88.5 is put
 * at the head of the bills list and a withdrawal of 100 is made through the user repository. The
 * screen is then opened from the wallet and switched from month to week, then to the income and
 * spending tabs. Each switch must add exactly one request, and the waits count on those indexes.
 */
package dranonor.travel.driver.module.main.mine.wallet.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.module.main.mine.wallet.MyWalletActivity;
import dranonor.travel.driver.util.Navigate;
import stubserver.StubServer;

/** The wallet's bills by month and by week, all, income only or spending only. */
public class BillActivityTest extends PhoneTest {

    /** Puts a recorder in front of the stand-in's bill list; returns the original route. */
    private static StubServer.Route record(List<Map<String, String>> requests) {
        StubServer.Route original = route("token/user/bill/list");
        server.route("token/user/bill/list", c -> {
            // Copies the params when the call arrives, so later changes to the request's map
            // cannot alter what was recorded.
            requests.add(new java.util.HashMap<>(c.params));
            return original.handle(c);
        });
        return original;
    }

    @Test
    public void billsLoadByMonthThenWeekAndFilterIncomeAndSpending() throws Exception {
        JSONObject income = new JSONObject();
        income.put("driverUuid", "d0001");
        income.put("money", 88.5);
        income.put("remark", "订单收入");
        income.put("type", 1);
        income.put("createTime", System.currentTimeMillis());
        server.store.list("bills").add(0, income);
        // A copy-on-write list lets the wait conditions read size() while the route appends.
        List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
        StubServer.Route original = record(requests);
        try {
            Phone.agreedAndSignedIn("13800000001");
            // a withdrawal of 100, as the wallet's form sends it
            HashMap<String, String> cash = new HashMap<>();
            cash.put("cash", "100.0");
            cash.put("collectAccount", "6222020200112233445");
            cash.put("accountBank", "招商银行");
            // toBlocking().first() waits for the withdrawal to finish before the wallet opens, so
            // the spending tab has a bill of -100 to show.
            Application.getAppComponent().userRepository().withdrawal(cash).toBlocking().first();
            Navigate.openBalance(Phone.app());
            MyWalletActivity wallet = Phone.nextScreen(MyWalletActivity.class);
            wallet.findViewById(R.id.rl_bill).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            BillActivity bills = Phone.nextScreen(BillActivity.class);
            RecyclerView list = bills.findViewById(R.id.recycler_view);
            Phone.waitUntil("the month's bills", () -> list.getAdapter().getItemCount() > 0, 10000);
            // LocalDate.toString() gives yyyy-MM-dd, so the first seven characters are year and
            // month, the form the month request sends as start.
            String month = LocalDate.now().toString().substring(0, 7);
            // The first load is by month (dateType 2) over all types (type 0).
            assertEquals("2", requests.get(0).get("dateType"));
            assertEquals(month, requests.get(0).get("start"));
            assertEquals("0", requests.get(0).get("type"));

            bills.findViewById(R.id.tv_switch).performClick();
            // Counting requests keeps the wait from passing on the month's items, which are still
            // in the list.
            Phone.waitUntil("the week's bills", () -> requests.size() == 2 && list.getAdapter().getItemCount() > 0, 10000);
            Map<String, String> week = requests.get(1);
            assertEquals("1", week.get("dateType"));
            // A week runs from start to start plus six days, seven days inclusive.
            assertEquals(LocalDate.parse(week.get("start")).plusDays(6).toString(), week.get("end"));

            ((TabLayout) bills.findViewById(R.id.tab)).getTabAt(1).select();
            Phone.waitUntil("the income bills", () -> requests.size() == 3 && list.getAdapter().getItemCount() > 0, 10000);
            assertEquals("1", requests.get(2).get("type"));
            // Changing the tab keeps the week range chosen before.
            assertEquals("1", requests.get(2).get("dateType"));
            assertTrue(((BillActivity) bills).adapter.getItem(0).money > 0);

            ((TabLayout) bills.findViewById(R.id.tab)).getTabAt(2).select();
            Phone.waitUntil("the spending bills", () -> requests.size() == 4 && list.getAdapter().getItemCount() > 0, 10000);
            assertEquals("2", requests.get(3).get("type"));
            assertEquals("提现", bills.adapter.getItem(0).getRemark());
            // The withdrawal made above, listed as a negative amount.
            assertEquals(-100.0, bills.adapter.getItem(0).money, 0.001);
        } finally {
            // Restores the store's route even when an assertion fails.
            server.route("token/user/bill/list", original);
        }
    }
}
