/*
 * Tests the finish screen of a trip. An order is taken to a confirmed fare, and the screen is
 * built twice from an intent like the one OrderCompleteActivity.start makes. One button is tapped
 * each time: continue, then off duty. A DutyEvents subscriber on the default EventBus records
 * every DutyEvent type. That lets the test tell continuing, with no event, from going off duty,
 * with one event of type 2; both return to MainActivity.
 */
package dranonor.travel.driver.module.order.complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.AddressEntity;
import dranonor.travel.driver.event.DutyEvent;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.order.Orders;
import dranonor.travel.driver.module.vo.OrderVO;

/** The trip is finished: the driver's income, then on to the next order or off duty. */
public class OrderCompleteTest extends PhoneTest {

    public static class DutyEvents {
        /**
         * Event types in the order they were posted; never cleared, so the last assert sees both
         * taps' events.
         */
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(DutyEvent e) {
            types.add(e.type);
        }
    }

    @Test
    public void showsTheIncomeAndContinuesOrGoesOffDuty() {
        Phone.agreedAndSignedIn("13800000001");
        OrderVO order = confirmedOrder(12.0);
        DutyEvents duty = new DutyEvents();
        // Registered before either screen opens so no DutyEvent is missed; it is not unregistered
        // here.
        EventBus.getDefault().register(duty);

        OrderCompleteActivity done = open(order);
        // 12 km: 10 + 9 x 2 = 28 yuan, the driver's share 80 %.
        assertEquals("22.40", ((TextView) done.findViewById(R.id.tv_amount)).getText().toString());
        tap(done.findViewById(R.id.btn_continue));
        // getNextStartedActivity consumes the entry, so the second check sees only what the second
        // tap started.
        assertEquals(MainActivity.class.getName(), shadowOf(Phone.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
        assertTrue(duty.types.isEmpty());

        OrderCompleteActivity again = open(order);
        tap(again.findViewById(R.id.btn_cancel));
        assertEquals(MainActivity.class.getName(), shadowOf(Phone.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        // Exactly one event, of type 2, and only from the off-duty button.
        assertEquals(List.of(2), duty.types);
    }

    /** A tap, and the main looper run after it (ButterKnife's debounce re-enables clicks from there). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The finish screen as OrderCompleteActivity.start opens it. */
    private static OrderCompleteActivity open(OrderVO order) {
        Intent intent = new Intent(Phone.app(), OrderCompleteActivity.class);
        intent.putExtra("ORDER_UUID", order.uuid);
        // The keys must match the extras the finish screen reads; the whole OrderVO travels with
        // its uuid.
        intent.putExtra("ORDER_VO", order);
        return Robolectric.buildActivity(OrderCompleteActivity.class, intent).setup().get();
    }

    /** An order taken through the app's OrderRepository from acceptance to a confirmed fare (30100). */
    private static OrderVO confirmedOrder(double km) {
        // The trip's end address; its last field is left empty.
        AddressEntity there = new AddressEntity("北京市", "首都机场T3航站楼", "顺义区首都机场", "");
        // An empty fare map adds no fee items, so the income depends on the 12 km alone.
        return Orders.confirmed(Orders.accepted(Orders.created(new HashMap<>())).uuid, km, there, new HashMap<>());
    }
}
