/*
 * Exercises an order's detail screen on a phone-sized screen. The first test sets an order off and
 * writes a three-point track into the server's stored order. It then opens the detail through
 * Navigate and polls until the fragment shows the status and the map holds a polyline built from
 * that track. The second test taps the set-off button inside the detail and confirms the dialog.
 * It then checks the server's sub-status, that the trip screen starts and that the detail
 * finishes. Both tests need the driver signed in before any order is made.
 */
package dranonor.travel.driver.module.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Polyline;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.order.Orders;
import dranonor.travel.driver.module.order.ongoing.OrderOngoingActivity;
import dranonor.travel.driver.util.Navigate;

/** An order's detail screen with its route track on the map, and setting off from it (a phone-sized screen). */
@Config(qualifiers = "w360dp-h800dp")
public class OrderDetailActivityTest extends PhoneTest {

    @Test
    public void detailShowsTheOrderAndDrawsItsTrack() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = Orders.taken();
        Orders.setOff(uuid);
        // Positions the phone uploaded on the way (the push channel's 500 messages become the track).
        JSONArray track = new JSONArray();
        // Each point is 0.01 degrees further north and east, giving latitudes 39.90, 39.91 and
        // 39.92; the last of these is asserted below.
        for (int i = 0; i < 3; i++) {
            JSONObject p = new JSONObject();
            p.put("lat", 39.90 + i * 0.01);
            p.put("lng", 116.40 + i * 0.01);
            p.put("positionTime", System.currentTimeMillis());
            track.add(p);
        }
        // The track goes straight into the server's stored order after set-off, so the detail
        // reads it when it loads.
        server.store.order(uuid).put("track", track);

        Navigate.openOrderDetail(Phone.app(), uuid, null);
        OrderDetailActivity detail = Phone.nextScreen(OrderDetailActivity.class);
        // The fragment and its view holder appear asynchronously, and the null checks keep the
        // poll from throwing before they exist.
        Phone.waitUntil("the order's status", () -> detail.andaOrderFragment != null && detail.andaOrderFragment.viewHolder != null
                && "去接乘客".contentEquals(detail.andaOrderFragment.viewHolder.mTvStatus.getText()), 10000);
        TextureMapView map = detail.findViewById(R.id.map_view);
        Phone.waitUntil("the track", () -> !map.getMap().getPolylines().isEmpty(), 10000);
        Polyline line = map.getMap().getPolylines().get(0);
        // One polyline carries all three written points; point 2 is 39.90 + 2 × 0.01 = 39.92.
        assertEquals(3, line.getPoints().size());
        assertEquals(39.92, line.getPoints().get(2).latitude, 1e-6);
    }

    @Test
    public void setOffFromTheDetailOpensTheTrip() {
        Phone.agreedAndSignedIn("13800000001");
        String uuid = Orders.taken();
        OrderDetailActivity detail = Orders.tapInDetail(uuid, "出发去接乘客");
        // The tap only raises a confirmation dialog, and nothing reaches the server until its
        // confirm button is pressed.
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Phone.waitUntil("the trip screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        // The order must already be at the set-off sub-status (20200) when the trip screen is
        // started.
        assertEquals(20200, server.store.order(uuid).getIntValue("subStatus"));
        Phone.nextScreen(OrderOngoingActivity.class);
        assertTrue(detail.isFinishing());
    }
}
