/*
 * Runs the address-change flow against the app's real screens in a Robolectric test. The first
 * test saves a history address and opens an ongoing trip, then taps the trip's target label. It
 * checks that the change screen lists history, answers a failed search and writes a picked row
 * back onto the trip. The second test starts the change screen alone, follows its city label into
 * CitiesActivity, confirms a wheel choice and hands the picker's result intent back. Both tests
 * run the main looper between UI steps so that posted work has run before they assert.
 */
package dranonor.travel.driver.module.order.address;

import static dranonor.travel.driver.module.order.Orders.openTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.order.Orders;
import dranonor.travel.driver.module.order.ongoing.OrderOngoingActivity;
import dranonor.travel.driver.module.vo.AddressVO;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.view.wheel.hh.WheelView;

/** On the trip the driver changes the navigation target: current target, history, search, city. */
public class ChangeAddrTest extends PhoneTest {

    @Test
    public void aPlaceFromHistoryBecomesTheTripsTarget() {
        Phone.agreedAndSignedIn("13800000001");
        AddressVO before = new AddressVO();
        before.setAddress("北京西站");
        before.setAddressDetail("丰台区莲花池东路118号");
        before.setLat(39.8946);
        before.setLng(116.3220);
        // Saved before the trip opens, so this address shows as the second history row, after the
        // "首都机场T3航站楼" entry.
        before.save();
        OrderOngoingActivity trip = openTrip(onBoardOrder(), false);
        // tv_top_start shows the trip's current navigation target; tapping it opens the change
        // screen, and it is where the picked address appears.
        TextView target = trip.findViewById(R.id.tv_top_start);

        target.performClick();
        ChangeAddrActivity change = Phone.nextScreen(ChangeAddrActivity.class);
        RecyclerView list = change.findViewById(R.id.recycler_view);
        // Idle so the recycler view has bound its rows before they are read by index.
        idle();
        assertEquals("首都机场T3航站楼", text(list.getChildAt(0), R.id.tv_addr));
        assertEquals("北京西站", text(list.getChildAt(1), R.id.tv_addr));

        EditText input = change.findViewById(R.id.ed_input);
        input.setText("西站");
        // Once the looper runs, the search for "西站" ends in the no-result toast.
        idle();
        assertEquals(Phone.app().getString(R.string.order_search_no_result), ShadowToast.getTextOfLatestToast());
        // The input is cleared again before the click, and row 1 is still "北京西站", as asserted
        // above.
        input.setText("");
        idle();
        list.getChildAt(1).performClick();
        idle();

        // Picking a row finishes the change screen and puts the address name on the trip's label.
        assertTrue(change.isFinishing());
        assertEquals("北京西站", target.getText().toString());
    }

    @Test
    public void theCityPickerSetsTheSearchCity() {
        Phone.agreedAndSignedIn("13800000001");
        ChangeAddrActivity change = Robolectric.buildActivity(ChangeAddrActivity.class,
                new Intent(Phone.app(), ChangeAddrActivity.class)).setup().get();
        TextView city = change.findViewById(R.id.tv_city);
        assertEquals("厦门", city.getText().toString());

        city.performClick();
        // The city tap starts the picker for a result; its recorded intent builds the picker here
        // and later routes the result back.
        Intent pick = shadowOf(change).getNextStartedActivityForResult().intent;
        CitiesActivity cities = Robolectric.buildActivity(CitiesActivity.class, pick).setup().get();
        WheelView provinces = cities.findViewById(R.id.id_province);
        assertEquals("福建", provinces.getViewAdapter().getItemText(provinces.getCurrentItem()).toString());
        assertEquals("广东", provinces.getViewAdapter().getItemText(3).toString());
        // The wheel opens on "福建"; index 0 is picked, which the result reports as "北京" for both
        // province and city.
        provinces.setCurrentItem(0);
        cities.findViewById(R.id.btn_confirm).performClick();
        // idleFor also advances the clock a second, so delayed work posted by the confirm button
        // runs before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals("北京", result.getStringExtra("PROVINCE"));
        assertEquals("北京", result.getStringExtra("CITY"));

        // Delivers the picker's result to the change screen, matched to the request by the
        // original intent; the label then shows the returned city.
        shadowOf(change).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("北京", city.getText().toString());
    }

    private static void idle() {
        // Runs every task already due on the main looper, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** An order taken through the app's OrderRepository until the passenger is on board (20400). */
    private static OrderVO onBoardOrder() {
        // Each step hands on the order it produced; only the uuid of the accepted order reaches
        // onBoard.
        return Orders.onBoard(Orders.accepted(Orders.created(new HashMap<>())).uuid);
    }
}
