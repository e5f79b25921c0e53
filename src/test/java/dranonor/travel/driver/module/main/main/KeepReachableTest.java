/*
 * Checks that the duty label follows the network state. network replaces the shadow
 * ConnectivityManager's active network with a connected Wi-Fi entry or null, then broadcasts
 * CONNECTIVITY_ACTION so the app's receivers react. The driver starts on duty with location
 * permissions granted. Once the socket service exists, the looper clock moves by one heartbeat and
 * the test waits for the push channel. The label must then read duty_listening, switch to
 * duty_connecting when the network goes, and return when it comes back.
 */
package dranonor.travel.driver.module.main.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.socket.SocketService;

/** The app keeps its push channel open and shows a lost network on the duty button until it is back. */
public class KeepReachableTest extends PhoneTest {

    private static void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) Phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reports no network at all; when up is true, the entry is a
        // connected Wi-Fi network.
        NetworkInfo info = up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(cm).setActiveNetworkInfo(info);
        // Setting the shadow's value alone raises no event; this broadcast tells receivers that
        // the connection changed.
        Phone.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void pushChannelOpensAndALostNetworkShowsOnTheDutyButton() throws Exception {
        // Granted before launch, so that going on duty at start-up doesn't wait on a permission
        // request.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The driver is already on duty, so the label should reach duty_listening without any tap.
        server.store.driverByPhone("13800000001").put("onDuty", true);
        try {
            Phone.agreedAndSignedIn("13800000001");
            MainActivity main = Phone.launch(MainActivity.class);
            Phone.waitUntil("the push service", () -> SocketService.getInstance() != null, 5000);
            // One heartbeat interval of looper time lets the service run its scheduled connect
            // before the channel is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SocketService.getInstance().getHeartbeatInterval()));
            waitForPushChannel();

            TextView on = main.findViewById(R.id.tv_on_duty);
            Phone.waitUntil("listening", () -> main.getString(R.string.duty_listening).contentEquals(on.getText()), 5000);
            network(false);
            Phone.waitUntil("the lost network", () -> main.getString(R.string.duty_connecting).contentEquals(on.getText()), 5000);
            network(true);
            Phone.waitUntil("the network back", () -> main.getString(R.string.duty_listening).contentEquals(on.getText()), 5000);
        } finally {
            // Reset in finally so later tests start off duty even if a wait failed.
            server.store.driverByPhone("13800000001").put("onDuty", false);
        }
    }
}
