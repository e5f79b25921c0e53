package dranonor.travel.driver.module.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Polyline;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.module.order.ongoing.OrderOngoingActivity;
import dranonor.travel.driver.util.Navigate;

/** R1: an order's detail screen with its route track on the map, and setting off from it (a phone-sized screen). */
@Config(qualifiers = "w360dp-h800dp")
public class OrderDetailActivityTest extends PhoneTest {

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

    /** A passenger's order that the signed-in driver 13800000001 grabbed through the app's repository. */
    private static String takenOrder() {
        JSONObject order = server.store.createOrder(server.store.driverByPhone("13800000001"), new HashMap<>());
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", order.getString("uuid"));
        Application.getAppComponent().orderRepository().reqGrab(params).toBlocking().first();
        return order.getString("uuid");
    }

    @Test
    public void detailShowsTheOrderAndDrawsItsTrack() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = takenOrder();
        OrderRepository orders = Application.getAppComponent().orderRepository();
        orders.reqPickUpPas(uuid).toBlocking().first();
        // Positions the phone uploaded on the way (the push channel's 500 messages become the track).
        JSONArray track = new JSONArray();
        for (int i = 0; i < 3; i++) {
            JSONObject p = new JSONObject();
            p.put("lat", 39.90 + i * 0.01);
            p.put("lng", 116.40 + i * 0.01);
            p.put("positionTime", System.currentTimeMillis());
            track.add(p);
        }
        server.store.order(uuid).put("track", track);

        Navigate.openOrderDetail(Phone.app(), uuid, null);
        OrderDetailActivity detail = Phone.nextScreen(OrderDetailActivity.class);
        Phone.waitUntil("the order's status", () -> detail.andaOrderFragment != null && detail.andaOrderFragment.viewHolder != null
                && "去接乘客".contentEquals(detail.andaOrderFragment.viewHolder.mTvStatus.getText()), 10000);
        TextureMapView map = detail.findViewById(R.id.map_view);
        Phone.waitUntil("the track", () -> !map.getMap().getPolylines().isEmpty(), 10000);
        Polyline line = map.getMap().getPolylines().get(0);
        assertEquals(3, line.getPoints().size());
        assertEquals(39.92, line.getPoints().get(2).latitude, 1e-6);
    }

    private static View withText(View v, String text) {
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

    @Test
    public void setOffFromTheDetailOpensTheTrip() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = takenOrder();
        Navigate.openOrderDetail(Phone.app(), uuid, null);
        OrderDetailActivity detail = Phone.nextScreen(OrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        Phone.waitUntil("the set-off button", () -> {
            RecyclerView list = root.findViewById(R.id.recycler_view);
            if (list != null) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return withText(root, "出发去接乘客") != null;
        }, 10000);
        withText(root, "出发去接乘客").performClick();
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Phone.waitUntil("the trip screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        assertEquals(20200, server.store.order(uuid).getIntValue("subStatus"));
        Phone.nextScreen(OrderOngoingActivity.class);
        assertTrue(detail.isFinishing());
    }
}
