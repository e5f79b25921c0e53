/*
 * Test helpers for orders of driver 13800000001. An order is created in the backend store and then
 * moved through its states by the app's own OrderRepository, each call blocking on the RxJava
 * result. The state helpers form a chain in which each first runs the step before it, so arrived()
 * on a freshly grabbed order goes through setOff, waiting and onBoard. Other helpers open the
 * order screens with the extras the app reads, find views by their text, and drag a slide with
 * synthetic touches.
 */
package dranonor.travel.driver.module.order;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.entity.AddressEntity;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.module.order.begin.OrderBeginActivity;
import dranonor.travel.driver.module.order.detail.OrderDetailActivity;
import dranonor.travel.driver.module.order.ongoing.OrderOngoingActivity;
import dranonor.travel.driver.module.order.ongoing.OrderViewModel;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.ViewModelProviders;
import stubserver.Store;

/**
 * What the order tests share: orders of driver 13800000001 created on the stand-in and taken on,
 * step by step, through the app's OrderRepository; the order screens as the app opens them; views
 * found by their text; the slide the driver drags.
 */
public final class Orders {

    /**
     * No instances; every member is static.
     */
    private Orders() {
    }

    private static Store store() {
        // Phone.backend() may throw a checked exception. Wrapping it lets callers and lambdas use
        // store() without a throws clause.
        try {
            return Phone.backend().store;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static OrderRepository repository() {
        // Taken from the app's component, so the calls run the app's own request code.
        return Application.getAppComponent().orderRepository();
    }

    /** A new order of driver 13800000001, created on the stand-in with these fields (Store.createOrder). */
    public static JSONObject created(Map<String, String> fields) {
        // Always for the driver with phone 13800000001. Fields beyond those given are left to
        // Store.createOrder.
        return store().createOrder(store().driverByPhone("13800000001"), fields);
    }

    /** The order grabbed, as an offer is (20100); its uuid. */
    public static String grabbed(JSONObject order) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", order.getString("uuid"));
        // toBlocking().first() waits for the grab reply. The reply itself is dropped and only the
        // uuid is returned.
        repository().reqGrab(params).toBlocking().first();
        return order.getString("uuid");
    }

    /** A new order of driver 13800000001, grabbed (20100); its uuid. */
    public static String taken() {
        // An empty field map takes whatever defaults createOrder sets.
        return grabbed(created(new HashMap<>()));
    }

    /** The order accepted, as an assigned order is (operateCode 1, 20100). */
    public static OrderVO accepted(JSONObject order) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", order.getString("uuid"));
        params.put("operateCode", "1");
        // The acceptance reply is turned into an OrderVO, the type openBegin and openTrip take.
        return OrderVO.createFrom(repository().acceptOrder(params).toBlocking().first());
    }

    /** The taken order set off to the passenger (20200). */
    public static OrderVO setOff(String uuid) {
        return OrderVO.createFrom(repository().reqPickUpPas(uuid).toBlocking().first());
    }

    /** The taken order set off, its driver then waiting at the pickup (20300). */
    public static OrderVO waiting(String uuid) {
        // This step and those below each first run the previous one, so they expect an order that
        // has only been grabbed. Calling two of them on one order repeats the earlier requests.
        setOff(uuid);
        return OrderVO.createFrom(repository().reqDepart(uuid).toBlocking().first());
    }

    /** The taken order on to the passenger on board (20400). */
    public static OrderVO onBoard(String uuid) {
        waiting(uuid);
        return OrderVO.createFrom(repository().reqGeton(uuid).toBlocking().first());
    }

    /** The taken order on to its arrival at there (null: its destination) after km of trip (20500). */
    public static OrderVO arrived(String uuid, double km, AddressEntity there) {
        onBoard(uuid);
        // km and there go straight to reqArrive, with 0 as its third argument.
        return OrderVO.createFrom(repository().reqArrive(uuid, km, 0, there).toBlocking().first());
    }

    /** The taken order arrived, then its fare confirmed with these fields: unpaid (30100). */
    public static OrderVO confirmed(String uuid, double km, AddressEntity there, HashMap<String, String> fare) {
        arrived(uuid, km, there);
        // Adds orderUuid to the caller's map, so the map passed in is changed.
        fare.put("orderUuid", uuid);
        return OrderVO.createFrom(repository().confirmFare(fare).toBlocking().first());
    }

    /** A new order of driver 13800000001 grabbed, taken through km of trip and paid in cash: the driver's income. */
    public static JSONObject paidInCash(double km) {
        JSONObject order = created(new HashMap<>());
        String uuid = grabbed(order);
        // An empty fare map and a null address mean arrival at the destination with no extra fare
        // fields.
        confirmed(uuid, km, null, new HashMap<>());
        // The JSON returned is the order as created, not re-read from the store after completion.
        repository().completeOrder(uuid).toBlocking().first();
        return order;
    }

    /** A view in this one's tree that shows the text; null when none. */
    public static View withText(View v, String text) {
        // Searches depth first in child order, checking the view itself before its children, and
        // the first match wins. contentEquals compares the CharSequence, so styled text matches by
        // its characters.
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

    /**
     * Opens the order's detail as the app does and taps this button of it; the buttons follow the
     * header in the list: scrolls down to them, as the driver does. Returns the detail.
     */
    public static OrderDetailActivity tapInDetail(String uuid, String button) {
        // Opened through Navigate with the application context; the new activity is then taken by
        // Phone.nextScreen.
        Navigate.openOrderDetail(Phone.app(), uuid, null);
        OrderDetailActivity detail = Phone.nextScreen(OrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        Phone.waitUntil("the button " + button, () -> {
            RecyclerView list = root.findViewById(R.id.recycler_view);
            if (list != null) {
                // Scrolling to the last item on each poll makes the list bind its bottom rows,
                // where the buttons follow the header.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return withText(root, button) != null;
        }, 10000);
        // Looked up once more after the wait, and the view that shows the text is the one clicked.
        withText(root, button).performClick();
        return detail;
    }

    /** The screen of an accepted order as Navigate opens it. */
    public static OrderBeginActivity openBegin(OrderVO order) {
        Intent intent = new Intent(Phone.app(), OrderBeginActivity.class);
        intent.putExtra("ORDER_UUID", order.uuid);
        intent.putExtra("ORDER_VO", order);
        // The intent carries both the uuid and the OrderVO, under the keys the app reads.
        OrderBeginActivity begin = Robolectric.buildActivity(OrderBeginActivity.class, intent).setup().get();
        Phone.waitUntil("the order loaded", () -> true, 500);
        return begin;
    }

    /** The trip screen as Navigate.openOrderOngoing opens it, reporting the trip or not. */
    public static OrderOngoingActivity openTrip(OrderVO order, boolean report) {
        Intent intent = new Intent(Phone.app(), OrderOngoingActivity.class);
        intent.putExtra("ORDER_UUID", order.uuid);
        intent.putExtra("ORDER_VO", order);
        intent.putExtra("REPORT", report);
        OrderOngoingActivity trip = Robolectric.buildActivity(OrderOngoingActivity.class, intent).setup().get();
        // Passes once the view model's live data holds an OrderVO other than the one passed in,
        // which shows the order was loaded afresh.
        Phone.waitUntil("the order shown", () -> ViewModelProviders.getViewModelProvider(trip).get(OrderViewModel.class).getOrderLiveData().getValue() != order, 10000);
        return trip;
    }

    /** Drags the slide's thumb from its left end to the right end. */
    public static void slide(View slide) {
        long t = SystemClock.uptimeMillis();
        // The touches run along the vertical middle.
        float y = slide.getHeight() / 2f;
        // Down at x 20, near the left end, then a move and an up at the full width, e.g. 600 on a
        // 600-pixel slide, each 50 ms after the last.
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slide.getWidth(), y, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slide.getWidth(), y, 0));
    }
}
