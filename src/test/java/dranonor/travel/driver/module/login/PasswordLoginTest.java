/*
 * Runs the password login screen against the test backend. One test goes from an empty screen
 * through the terms and the permission page to the main screen. The other signs in as a banned
 * number and expects a ban dialog while the login screen stays open. Started screens are read from
 * Robolectric's queue of started activities, so each one a test does not check is taken off before
 * the next is looked at.
 */
package dranonor.travel.driver.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.module.login.protocol.ProtocolActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.permissionpage.PermissionPageActivity;
import dranonor.travel.utils.SP;

/** Phone + password on the login screen, the terms agreed on the way, then the main screen. */
public class PasswordLoginTest extends PhoneTest {

    @Test
    public void passwordLoginAgreesToTermsThenOpensMain() {
        // Online time stored for a state before the app restarted is cleared as the login starts.
        SP.getInstance(Phone.app()).putString("DUTY_LOG_3", "5000");
        // Setup alone must leave the state-3 total at "0", before any field is filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("0", SP.getInstance(Phone.app()).getString("DUTY_LOG_3"));
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        // The login button stays disabled until both phone and password are filled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        // Ticks the terms checkbox through its row; the idle runs pending main-looper tasks before
        // login.
        login.findViewById(R.id.ll_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();

        ProtocolActivity protocol = Phone.nextScreen(ProtocolActivity.class);
        // Agree is tapped only after the app config, which the terms come from, has loaded.
        Phone.waitUntil("the terms from the config", () -> ParseUtils.getInstance().getConfig() != null, 10000);
        protocol.findViewById(R.id.tv_agree).performClick();
        // Agreeing stores FIRST_INSTALL and starts the permission page, which this call takes off
        // the queue.
        assertTrue(SP.getInstance(Phone.app()).getBoolean("FIRST_INSTALL"));
        assertEquals(PermissionPageActivity.class.getName(),
                shadowOf(Phone.app()).getNextStartedActivity().getComponent().getClassName());

        // The main screen is started later, so the queue is peeked until it appears before
        // nextScreen takes it.
        Phone.waitUntil("the main screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        Phone.nextScreen(MainActivity.class);
        assertTrue(login.isFinishing());

        // The terms agreed on the way count at the next start: no consent dialog, straight to main.
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
            // what the main screen opened on its own
        }
        Phone.launch(MainActivity.class);
    }

    @Test
    public void bannedDriverSeesTheBanDialogAndStays() {
        // Same steps as above with the banned number; the checkbox is set directly rather than
        // through its row.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_select)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        Phone.nextScreen(ProtocolActivity.class).findViewById(R.id.tv_agree).performClick();
        shadowOf(Phone.app()).getNextStartedActivity(); // the permission page

        Phone.waitUntil("the ban dialog", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "该账号已被封禁，请联系客服".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_text)).getText().toString()), 10000);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("我知道了", ((TextView) dialog.findViewById(R.id.confirm_button)).getText().toString());
        // The login screen stays open, and nothing else was started after the dialog.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
    }
}
