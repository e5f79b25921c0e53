/*
 * Runs the listening self-check for a signed-in driver who is not on duty, with location
 * permission granted and the GPS provider enabled beforehand. The screen is reached by Mine, then
 * the help centre, then the check. The test follows the button label from idle, to checking, to
 * the re-check label. It then expects the first two status rows normal and only the third, on-duty
 * status, abnormal, with its explanation and the overall notice shown.
 */
package dranonor.travel.driver.module.main.mine.help.check;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.mine.MineActivity;
import dranonor.travel.driver.module.main.mine.help.HelpCenterActivity;

/** The listening self-check of a driver who is off duty. */
public class ListenerCheckActivityTest extends PhoneTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offDutyDriverIsToldToGoOnDuty() {
        // Grants permission and enables GPS before any screen is built, so the check sees them
        // from its first run.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) Phone.app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Phone.agreedAndSignedIn("13800000001");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        tap(mine, R.id.rl_helper_center);
        HelpCenterActivity help = Phone.nextScreen(HelpCenterActivity.class);
        tap(help, R.id.rl_listener_check);
        ListenerCheckActivity check = Phone.nextScreen(ListenerCheckActivity.class);
        // The result panel stays hidden until a check has run.
        assertEquals(View.GONE, check.findViewById(R.id.layout_result).getVisibility());

        tap(check, R.id.tv_check);
        // After one looper idle the label already reads as checking, before the check has
        // finished.
        assertEquals("检测中", text(check, R.id.tv_check));
        // Allows up to 15 seconds, longer than the other waits, and ends only when the label turns
        // to the re-check text.
        Phone.waitUntil("the check to end", () -> "重新检测".equals(text(check, R.id.tv_check)), 15000);
        assertEquals("正常", text(check, R.id.tvStatus1));
        assertEquals("正常", text(check, R.id.tvStatus2));
        assertEquals("异常", text(check, R.id.tvStatus3));
        assertEquals(View.VISIBLE, check.findViewById(R.id.layout_result).getVisibility());
        assertEquals("出车状态", text(check, R.id.tv_result3));
        assertEquals("您当前未出车，出车后才能听单", text(check, R.id.tv_content3));
        // Only the failing third row shows its explanation; the first row's explanation stays
        // GONE.
        assertEquals(View.GONE, check.findViewById(R.id.tv_content1).getVisibility());
        assertEquals("检测发现异常，请按提示处理后重新检测", text(check, R.id.tv_result_notice));
    }
}
