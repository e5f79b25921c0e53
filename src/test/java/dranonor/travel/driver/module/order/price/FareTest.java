/*
 * Drives the fare screens for an order that has reached arrival, against the in-process test
 * server whose order store the tests read and change directly. Each test signs a driver in and
 * builds an arrived order through the Orders helpers. It then starts PriceCheckActivity,
 * PriceInputActivity or PriceDetailActivity with the extras the helpers below set. The test acts
 * through the slide or a click, then checks both the stored order on the server and the next
 * activity the app started. Replies arrive off the test thread, so every check on loaded data
 * first polls with Phone.waitUntil.
 */
package dranonor.travel.driver.module.order.price;

import static dranonor.travel.driver.module.order.Orders.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.AddressEntity;
import dranonor.travel.driver.module.order.Orders;
import dranonor.travel.driver.module.order.complete.OrderCompleteActivity;
import dranonor.travel.driver.module.order.detail.OrderDetailActivity;
import dranonor.travel.driver.module.order.ongoing.OrderOngoingActivity;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.view.HeadView;

/** The fare after arrival (20500): confirm with extra fees, enter by hand or resume, breakdown. */
public class FareTest extends PhoneTest {

    /** The metered fare plus road and parking fees is confirmed by the slide: 30100 and the finish screen. */
    @Test
    public void extraFeesAreAddedAndTheSlideConfirmsTheFare() {
        Phone.agreedAndSignedIn("13800000001");
        OrderVO order = arrivedOrder(12.0);
        PriceCheckActivity check = Robolectric.buildActivity(PriceCheckActivity.class, intent(PriceCheckActivity.class, order)).setup().get();
        TextView amount = check.findViewById(R.id.tv_amount);
        // The fare is loaded asynchronously after setup, so the test polls until the amount is
        // filled in; 28.00 is the metered fare the test server gives for the 12 km trip.
        Phone.waitUntil("the metered fare", () -> amount.getText().length() > 0, 5000);
        assertEquals("28.00", amount.getText().toString());

        ((TextView) check.findViewById(R.id.et_road_fare)).setText("10");
        ((TextView) check.findViewById(R.id.et_parking_fare)).setText("5");
        // The total is recomputed as the fee fields change, before any slide: 28.00 metered + 10
        // road + 5 parking = 43.00.
        assertEquals("43.00", amount.getText().toString());

        slide(check.findViewById(R.id.slide_view));
        // A started activity marks the end of the confirm round trip; peek leaves the intent in
        // place so nextScreen below can still take it.
        Phone.waitUntil("the finish screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 5000);
        // The order as the server now holds it, so the status and fare checked are what the
        // confirm request wrote.
        JSONObject stored = server.store.order(order.uuid);
        assertEquals(30100, stored.getIntValue("subStatus"));
        assertEquals(43.0, stored.getDoubleValue("totalFare"), 0.001);
        Phone.nextScreen(OrderCompleteActivity.class);
        assertTrue(check.isFinishing());
    }

    /** The confirmation is refused (the order was closed meanwhile): the message, then the order's own page. */
    @Test
    public void aRefusedConfirmationLeavesForTheOrdersPage() {
        Phone.agreedAndSignedIn("13800000001");
        OrderVO order = arrivedOrder(12.0);
        PriceCheckActivity check = Robolectric.buildActivity(PriceCheckActivity.class, intent(PriceCheckActivity.class, order)).setup().get();
        TextView amount = check.findViewById(R.id.tv_amount);
        Phone.waitUntil("the metered fare", () -> amount.getText().length() > 0, 5000);
        // The server's copy is closed after the screen has loaded its fare, so the screen still
        // offers the slide but the server refuses the confirmation.
        server.store.order(order.uuid).put("mainStatus", 90);
        server.store.order(order.uuid).put("subStatus", 90100);

        slide(check.findViewById(R.id.slide_view));
        Phone.waitUntil("the order's page", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 5000);
        assertEquals("订单状态已变更，请刷新", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity takes the intent off the queue, unlike the peek used while
        // waiting.
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(Phone.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(check.isFinishing());
    }

    /** A by-hand fare (fareType 2) is typed (one decimal kept) and sent by the slide; the fare screen confirms it. */
    @Test
    public void aFareEnteredByHandIsSentAndConfirmed() {
        Phone.agreedAndSignedIn("13800000001");
        HashMap<String, String> byHand = new HashMap<>();
        byHand.put("fareType", "2");
        OrderVO order = arrivedOrder(12.0, byHand);
        PriceInputActivity input = Robolectric.buildActivity(PriceInputActivity.class, intent(PriceInputActivity.class, order)).setup().get();
        View slide = input.findViewById(R.id.slide_view);

        // Sliding with the price field empty only shows the prompt toast; the server's total stays
        // at the metered 28.0, proving nothing was sent.
        slide(slide);
        assertEquals("请输入应收车费", ShadowToast.getTextOfLatestToast());
        assertEquals(28.0, server.store.order(order.uuid).getDoubleValue("totalFare"), 0.001);

        EditText price = input.findViewById(R.id.et_price);
        price.setText("35.55");
        // The field keeps one decimal by dropping the rest, not by rounding: 35.55 becomes 35.5,
        // where rounding would give 35.6.
        assertEquals("35.5", price.getText().toString());
        slide(slide);
        Phone.waitUntil("the fare screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 5000);
        JSONObject stored = server.store.order(order.uuid);
        assertEquals(35.5, stored.getDoubleValue("totalFare"), 0.001);
        // Sending a typed fare stores it but leaves the order at 20500; only the check screen's
        // slide moves it to 30100.
        assertEquals(20500, stored.getIntValue("subStatus"));
        PriceCheckActivity check = Phone.nextScreen(PriceCheckActivity.class);
        assertTrue(input.isFinishing());

        TextView amount = check.findViewById(R.id.tv_amount);
        // The check screen loads the stored fare and shows it with two decimals, 35.5 as 35.50.
        Phone.waitUntil("the typed fare", () -> "35.50".contentEquals(amount.getText()), 5000);
        slide(check.findViewById(R.id.slide_view));
        Phone.waitUntil("the finish screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 5000);
        // The assertions read through the object fetched earlier, so they pass only because the
        // store changes that same object rather than replacing it.
        assertEquals(30100, stored.getIntValue("subStatus"));
        assertEquals(35.5, stored.getDoubleValue("totalFare"), 0.001);
        // the driver's share (0.8) of the typed fare
        OrderCompleteActivity done = Phone.nextScreen(OrderCompleteActivity.class);
        // 35.5 × 0.8 = 28.40, shown with two decimals.
        assertEquals("28.40", ((TextView) done.findViewById(R.id.tv_amount)).getText().toString());
    }

    /** The header's back button resumes the trip (20400) and reopens the trip screen. */
    @Test
    public void backResumesTheTrip() {
        Phone.agreedAndSignedIn("13800000001");
        OrderVO order = arrivedOrder(12.0);
        PriceInputActivity input = Robolectric.buildActivity(PriceInputActivity.class, intent(PriceInputActivity.class, order)).setup().get();
        TextView total = input.findViewById(R.id.tv_price);
        // Only the leading digits are matched, so the check does not depend on how this screen
        // formats the decimals of the metered 28.
        Phone.waitUntil("the metered fare", () -> total.getText().toString().startsWith("28"), 5000);

        ((HeadView) input.findViewById(R.id.head_view)).getLeftView().performClick();
        Phone.waitUntil("the trip screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 5000);
        // The back button puts the order back to 20400 on the server before the trip screen opens.
        assertEquals(20400, server.store.order(order.uuid).getIntValue("subStatus"));
        Intent next = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(OrderOngoingActivity.class.getName(), next.getComponent().getClassName());
        // The trip screen receives the order with tempPrice set to the metered 28.0, so the fare
        // so far is carried back into the trip.
        assertEquals(28.0, ((OrderVO) next.getSerializableExtra("ORDER_VO")).tempPrice, 0.001);
        assertTrue(input.isFinishing());
    }

    /** The breakdown shows the order's total and cost items. */
    @Test
    public void breakdownShowsTheTotalAndTheCostItems() {
        Phone.agreedAndSignedIn("13800000001");
        OrderVO order = arrivedOrder(12.0);
        // The breakdown screen is started by hand with the four extras it reads.
        Intent intent = new Intent(Phone.app(), PriceDetailActivity.class);
        intent.putExtra("ORDER_UUID", order.uuid);
        intent.putExtra("CONFIG", false);
        intent.putExtra("PRICE", 27.0);
        intent.putExtra("BUSINESS_UUID", order.getBusiUuid());
        PriceDetailActivity detail = Robolectric.buildActivity(PriceDetailActivity.class, intent).setup().get();
        TextView total = detail.findViewById(R.id.tv_price);

        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        // Two rows are expected once the cost items arrive; the mileage item is the second row.
        Phone.waitUntil("the cost items", () -> rows.getChildCount() == 2, 5000);
        // The total expected is 28.00 although PRICE was 27.0, so the shown total does not come
        // from that extra.
        assertEquals("28.00元", total.getText().toString());
        assertEquals("里程费（12.0公里）", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_tag)).getText().toString());
        // The mileage item is 18.00 for the 12.0 km, out of the 28.00 total.
        assertEquals("18.00", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_value)).getText().toString());
    }

    /** An order taken through the app's OrderRepository from acceptance to arrival after km of trip. */
    private static OrderVO arrivedOrder(double km) {
        return arrivedOrder(km, new HashMap<>());
    }

    /** The same, for an order created with these stand-in fields (Store.createOrder). */
    private static OrderVO arrivedOrder(double km, HashMap<String, String> fields) {
        AddressEntity there = new AddressEntity("北京市", "首都机场T3航站楼", "顺义区首都机场", "");
        // The order goes from created to accepted to arrived, each step taking the uuid of the
        // last, and ends at the given destination after km of trip.
        return Orders.arrived(Orders.accepted(Orders.created(fields)).uuid, km, there);
    }

    /** The screen's intent as its start/launch method builds it. */
    private static Intent intent(Class<?> screen, OrderVO order) {
        Intent intent = new Intent(Phone.app(), screen);
        // ORDER_UUID and PARAMS are the keys both fare screens read: the order's uuid and the
        // whole serialized order.
        intent.putExtra("ORDER_UUID", order.uuid);
        intent.putExtra("PARAMS", order);
        return intent;
    }
}
