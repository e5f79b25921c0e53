/*
 * Signs in, goes from Mine to settings, taps exit and confirms in the SweetAlertDialog, then waits
 * for the login screen to be started. It checks four effects. The user repository reports signed
 * out, the stub store's driver record has no token left, and both the settings and Mine screens
 * are finishing.
 */
package dranonor.travel.driver.module.main.mine.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.module.login.LoginActivity;
import dranonor.travel.driver.module.main.mine.MineActivity;

/** Mine -> Settings -> log out -> confirm: the server session ends, the local one is cleared, login opens. */
public class LogoutTest extends PhoneTest {

    @Test
    public void logoutFromSettingsEndsSessionAndOpensLogin() {
        Phone.agreedAndSignedIn("13800000001");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.rl_setting).performClick();
        SettingActivity setting = Phone.nextScreen(SettingActivity.class);

        setting.findViewById(R.id.tv_exit).performClick();
        // The latest dialog must be the confirmation the exit tap raised, and it must be a
        // SweetAlertDialog for the confirm_button lookup to work.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SweetAlertDialog);
        dialog.findViewById(R.id.confirm_button).performClick();

        // Logout ends asynchronously, so the test polls for a queued start; peek leaves the intent
        // for nextScreen to check as LoginActivity.
        Phone.waitUntil("the login screen", () -> org.robolectric.Shadows.shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        Phone.nextScreen(LoginActivity.class);
        assertFalse(Application.getAppComponent().userRepository().isLogin());
        // The server-side record keeps no token once the session is ended.
        assertNull(server.store.driverByPhone("13800000001").getString("token"));
        assertTrue(setting.isFinishing());
        assertTrue(mine.isFinishing());
    }
}
