/*
 * Wraps the stub server's alarm route to record the alarmAddress each alarm request carries, and
 * opens the alarm screen twice. With no known position and no location permission, the test
 * expects "0" sent and a permission prompt shown. With permission, GPS and a current location set
 * in the user repository, it expects that address both sent and shown. The finally block restores
 * the original route for later tests.
 */
package dranonor.travel.driver.module.main.mine.onebtnalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.entity.LocationEntity;
import stubserver.StubServer;

/** The one-tap alarm sends where the driver is, or "0" with a prompt when that is unknown. */
public class OneBtnAlarmActivityTest extends PhoneTest {

    /**
     * Building the activity through setup() alone triggers the alarm; the method waits for the
     * first recorded request and returns the location text shown on screen.
     */
    private static String alarm(List<String> sent) {
        // the workspace's menu opens it
        OneBtnAlarmActivity screen = Robolectric.buildActivity(OneBtnAlarmActivity.class).setup().get();
        Phone.waitUntil("the alarm", () -> !sent.isEmpty(), 10000);
        return ((TextView) screen.findViewById(R.id.tv_my_location)).getText().toString();
    }

    @Test
    public void alarmCarriesTheAddressOrZeroWithAPrompt() throws Exception {
        StubServer.Route original = route("token/alarm/deal");
        // A copy-on-write list lets the route handler add entries while the test's wait reads the
        // list, without extra locking.
        List<String> sent = new CopyOnWriteArrayList<>();
        server.route("token/alarm/deal", c -> {
            sent.add(c.str("alarmAddress"));
            return original.handle(c);
        });
        try {
            Phone.agreedAndSignedIn("13800000001");
            // no position yet, and no location permission
            String shown = alarm(sent);
            // Only the first recorded request is examined, so a later duplicate would not change
            // the result.
            assertEquals("0", sent.get(0));
            assertTrue(shown.startsWith("您还未开启定位权限"));

            shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            shadowOf((LocationManager) Phone.app().getSystemService(Context.LOCATION_SERVICE))
                    .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            LocationEntity here = new LocationEntity();
            here.lat = 39.9;
            here.lng = 116.4;
            here.adcode = "110000";
            here.addressDetail = "北京市东城区长安街1号";
            // Only addressDetail is asserted; the coordinates and adcode just complete the
            // location entity.
            Application.getAppComponent().userRepository().setCurrentLocation(here);
            // Clearing the list keeps the first alarm's entry from satisfying the second wait at
            // once.
            sent.clear();
            shown = alarm(sent);
            assertEquals("北京市东城区长安街1号", sent.get(0));
            assertEquals("北京市东城区长安街1号", shown);
        } finally {
            server.route("token/alarm/deal", original);
        }
    }
}
