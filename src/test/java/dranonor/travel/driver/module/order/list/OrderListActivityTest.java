/*
 * Tests the driver's order list, reached from the home screen's trips entry. Any system-page
 * intents the main screen queues are drained first, so the next started activity is the app's own.
 * One test loads eleven orders and scrolls to page two, then checks no uuid appears twice. The
 * other opens the filter popup, which lives in its own window and is searched across all window
 * roots. It picks the unpaid filter, checks that only unpaid orders remain, and then taps that
 * order's row to open its detail.
 */
package dranonor.travel.driver.module.order.list;

import static dranonor.travel.driver.module.order.Orders.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.order.Orders;
import dranonor.travel.driver.module.order.detail.OrderDetailActivity;
import dranonor.travel.driver.module.vo.OrderSummaryVO;

/** My orders, filtered to unpaid; a row opens its order (a phone-sized screen). */
@Config(qualifiers = "w360dp-h800dp")
public class OrderListActivityTest extends PhoneTest {

    /** A new order of driver 13800000001, taken through the app's repository to a confirmed, unpaid fare. */
    private static String unpaidOrder() {
        String uuid = Orders.taken();
        // Confirming the fare of 8.0 leaves the order unpaid, while the plain taken order stays
        // outside the unpaid filter.
        Orders.confirmed(uuid, 8.0, null, new HashMap<>());
        return uuid;
    }

    private static List<String> shownUuids(OrderListFragment list) {
        List<String> out = new ArrayList<>();
        for (OrderSummaryVO vo : list.adapter.getData()) {
            out.add(vo.uuid);
        }
        return out;
    }

    /**
     * The next screen of the app the phone was asked to start, after leaving the system pages the
     * main screen asks for (battery optimisation) as the driver would.
     */
    private static Intent nextAppScreen() {
        Intent next;
        // Started intents with no component are system pages; they are consumed one by one. The
        // result is the first app intent, left queued for Phone.nextScreen, or null once the queue
        // is empty.
        while ((next = shadowOf(Phone.app()).peekNextStartedActivity()) != null && next.getComponent() == null) {
            shadowOf(Phone.app()).getNextStartedActivity();
        }
        return next;
    }

    /** A view with this text in any window shown (the filter is a popup window). */
    private static View inWindows(String text) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // The search walks every root view name and returns the first view whose text matches, or
        // null when no window has it.
        for (String name : windows.getViewRootNames()) {
            View found = withText(windows.getRootView(name), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** My orders, as the home screen's trips entry opens them. */
    private static OrderListActivity openMyOrders() {
        MainActivity main = Phone.launch(MainActivity.class);
        // The poll covers the entry not being inflated yet, since a click on a missing view would
        // throw.
        Phone.waitUntil("the trips entry", () -> main.findViewById(R.id.ll_trip) != null, 5000);
        main.findViewById(R.id.ll_trip).performClick();
        Phone.waitUntil("my orders", () -> nextAppScreen() != null, 5000);
        return Phone.nextScreen(OrderListActivity.class);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        Phone.agreedAndSignedIn("13800000001");
        for (int i = 0; i < 11; i++) {
            // Eleven orders against pages of ten force a second page.
            Orders.taken();
        }
        OrderListActivity screen = openMyOrders();
        OrderListFragment list = screen.orderListFragment;
        Phone.waitUntil("the first page", () -> shownUuids(list).size() == 10, 10000);
        list.mRefresh.getRecyclerView().scrollBy(0, 100000);
        Phone.waitUntil("the second page", () -> shownUuids(list).size() > 10, 10000);
        // The list and its set are the same size only if no uuid was appended twice.
        assertEquals(shownUuids(list).size(), new HashSet<>(shownUuids(list)).size());
    }

    @Test
    public void unpaidFilterShowsOnlyUnpaidOrdersAndARowOpensItsDetail() {
        Phone.agreedAndSignedIn("13800000001");
        String taken = Orders.taken();
        String unpaid = unpaidOrder();
        OrderListActivity screen = openMyOrders();
        OrderListFragment list = screen.orderListFragment;
        // Both orders must be shown before the filter is applied, so that the taken order
        // vanishing later proves the filter worked and not a slow load.
        Phone.waitUntil("the orders", () -> shownUuids(list).contains(taken) && shownUuids(list).contains(unpaid), 10000);

        screen.findViewById(R.id.ll_filter_order).performClick();
        Phone.waitUntil("the filter", () -> inWindows("未支付") != null, 5000);
        ((View) inWindows("未支付").getParent()).performClick();
        assertEquals("未支付", ((TextView) screen.findViewById(R.id.tv_filter_text)).getText().toString());
        Phone.waitUntil("the unpaid orders", () -> !shownUuids(list).contains(taken), 10000);
        assertTrue(shownUuids(list).contains(unpaid));
        for (String uuid : shownUuids(list)) {
            // Every order kept by the unpaid filter must be stored by the server with payStatus
            // 200.
            assertEquals(200, server.store.order(uuid).getIntValue("payStatus"));
        }

        RecyclerView rows = list.mRefresh.getRecyclerView();
        // Adapter positions count the header rows first, so the data index is shifted; with one
        // header, data index 0 is position 1.
        int at = shownUuids(list).indexOf(unpaid) + list.adapter.getHeaderCount();
        rows.scrollToPosition(at);
        // findViewHolderForAdapterPosition returns null until the scrolled-to row is laid out,
        // hence the poll.
        Phone.waitUntil("the row", () -> rows.findViewHolderForAdapterPosition(at) != null, 5000);
        rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.layout_order).performClick();
        Phone.waitUntil("the detail", () -> nextAppScreen() != null, 10000);
        OrderDetailActivity detail = Phone.nextScreen(OrderDetailActivity.class);
        // The detail must be opened for the tapped order, passed as the ORDER_UUID extra.
        assertEquals(unpaid, detail.getIntent().getStringExtra("ORDER_UUID"));
        assertFalse(detail.isFinishing());
    }
}
