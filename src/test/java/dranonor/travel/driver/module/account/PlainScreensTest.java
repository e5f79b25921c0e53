/*
 * Opens each plain screen straight from its class after signing in and checks that it is shown and
 * not finishing. The driver centre and driver info screens are also checked for the expected
 * fragment in fragment_container. The temp screen is checked for the navigation view.
 */
package dranonor.travel.driver.module.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.TempActivity;
import dranonor.travel.driver.module.account.center.DriverCenterActivity;
import dranonor.travel.driver.module.account.center.DriverCenterFragment;
import dranonor.travel.driver.module.account.info.DriverInfoActivity;
import dranonor.travel.driver.module.account.info.DriverInfoFragment;
import dranonor.travel.driver.module.guard.GuardInfoActivity;

/** The plain screens the host opens through the manifest: driver centre, driver info, guard info, navigation view. */
public class PlainScreensTest extends PhoneTest {

    /**
     * setup() runs create, start, post-create, resume and visible, so isShown() can hold. An
     * activity that finishes itself during start-up fails the isFinishing check.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.getWindow().getDecorView().isShown());
        return activity;
    }

    @Test
    public void driverCentreDriverInfoGuardInfoAndNavigationViewOpen() {
        Phone.agreedAndSignedIn("13800000001");
        AppCompatActivity center = open(DriverCenterActivity.class);
        assertTrue(center.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DriverCenterFragment);
        AppCompatActivity info = open(DriverInfoActivity.class);
        assertTrue(info.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DriverInfoFragment);
        open(GuardInfoActivity.class);
        assertNotNull(open(TempActivity.class).findViewById(R.id.navi_view));
    }
}
