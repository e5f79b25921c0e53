/*
 * Checks the bill screen against one cash-paid order. The test navigates to OrderBillActivity and
 * waits for its count and list. It then drives the date selector, which opens in its own window
 * and is found by scanning every root view. Wheels are moved by synthetic taps at their top edge,
 * and the filter text is compared with dates computed from today. Three passes check month mode
 * moved a year back, a day range with both ends moved, and day mode confirmed unchanged.
 */
package dranonor.travel.driver.module.order.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.annotation.Config;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.BillItemEntity;
import dranonor.travel.driver.module.order.Orders;
import dranonor.travel.driver.util.NavUtils;
import dranonor.travel.view.refreshview.ExRefreshView;

/** The earnings bill of the month, then of a month and of a day range set on the selector's wheels (a phone-sized screen). */
@Config(qualifiers = "w360dp-h800dp")
public class OrderBillActivityTest extends PhoneTest {

    /** An order of driver 13800000001 taken through the trip and paid in cash: the driver's income. */
    private static JSONObject cashPaidOrder() {
        return Orders.paidInCash(20.0);
    }

    /** A view with this id in any window shown (the selector is its own window). */
    private static View inWindows(int id) {
        // The selector's views are not in the activity's hierarchy, so the lookup walks every root
        // view registered with WindowManagerGlobal.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View found = windows.getRootView(name).findViewById(id);
            // isShown drops matches whose view or ancestors are not visible; the first visible
            // match wins, and null means none.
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
        // The count text stays empty until the bills arrive, so the test polls for it for up to 10
        // s.
        Phone.waitUntil("the bills", () -> count.getText().length() > 0, 10000);
        // At first the filter shows the current month as year年month月.
        assertTrue(((TextView) bill.findViewById(R.id.tv_filter_datetime)).getText().toString().matches("\\d{4}年\\d{1,2}月"));
        ExRefreshView bills = bill.findViewById(R.id.srl_bills);
        BillItemEntity first = ((OrderBillActivity.BillAdapter) bills.getRecyclerView().getAdapter()).getData().get(0);
        // The first bill's money must equal the order's drvTotalFare within 0.001, and the
        // empty-state view must be gone.
        assertEquals(order.getDoubleValue("drvTotalFare"), first.money, 0.001);
        assertEquals(View.GONE, bill.findViewById(R.id.ll_bill_default).getVisibility());

        TextView filter = bill.findViewById(R.id.tv_filter_datetime);
        LocalDate today = LocalDate.now();
        filter.performClick();
        // Height must also be above 0: tapTop aims at the wheel's own width and edge, which needs
        // a laid-out wheel.
        Phone.waitUntil("the selector", () -> inWindows(R.id.year) != null && inWindows(R.id.year).getHeight() > 0, 5000);
        tapTop(inWindows(R.id.year));
        inWindows(R.id.dialog_confirm_button).performClick();
        // Pattern M has no zero padding, matching the filter's own format one year back.
        String month = today.minusYears(1).format(DateTimeFormatter.ofPattern("yyyy年M月"));
        Phone.waitUntil("the month a year back", () -> month.contentEquals(filter.getText()), 5000);

        filter.performClick();
        Phone.waitUntil("the selector", () -> inWindows(R.id.cb_filter_type) != null, 5000);
        ((CheckBox) inWindows(R.id.cb_filter_type)).setChecked(false);
        // The first year tap moves the start date back a year; ll_end then selects the end date
        // for the second tap.
        tapTop(inWindows(R.id.year));
        inWindows(R.id.ll_end).performClick();
        // Idle so the switch to the end date is applied before its year wheel is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tapTop(inWindows(R.id.year));
        inWindows(R.id.dialog_confirm_button).performClick();
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy年M月d日");
        // Expected: from seven days before today to today, each one year back, because both ends
        // were moved from the last-week default.
        String range = today.minusDays(7).minusYears(1).format(day) + " 至 " + today.minusYears(1).format(day);
        Phone.waitUntil("the range the wheels set", () -> range.contentEquals(filter.getText()), 5000);

        // Day mode confirmed as it opens takes the last week it shows.
        filter.performClick();
        Phone.waitUntil("the selector", () -> inWindows(R.id.cb_filter_type) != null, 5000);
        ((CheckBox) inWindows(R.id.cb_filter_type)).setChecked(false);
        inWindows(R.id.dialog_confirm_button).performClick();
        String week = today.minusDays(7).format(day) + " 至 " + today.format(day);
        Phone.waitUntil("the last week", () -> week.contentEquals(filter.getText()), 5000);
    }

    /** A tap at the top of a wheel moves it one item back. */
    private static void tapTop(View wheel) {
        // Down and up share one timestamp and sit at y = 1, the top edge, centred horizontally,
        // with no meta state.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, 1, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, 1, 0));
    }
}
