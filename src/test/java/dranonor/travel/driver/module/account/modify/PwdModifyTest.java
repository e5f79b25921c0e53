/*
 * Covers the password-change screen: a valid change, two local validation failures and a server
 * refusal. fill() builds a new screen for every attempt, so the test finishes earlier screens by
 * hand. The refusal case swaps the route for one that always fails. It restores the saved route in
 * finally because later tests share the server.
 */
package dranonor.travel.driver.module.account.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.module.login.LoginActivity;
import stubserver.StubServer;

/** Change the password on PwdModifyActivity, then log in again. */
public class PwdModifyTest extends PhoneTest {

    /**
     * Types all three fields and presses confirm without idling the looper. Checks that run on the
     * click show their result before fill() returns, while server replies have to be waited for.
     */
    private static PwdModifyActivity fill(String oldPw, String newPw, String again) {
        PwdModifyActivity screen = Robolectric.buildActivity(PwdModifyActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_old_pw)).setText(oldPw);
        ((EditText) screen.findViewById(R.id.et_new_pw)).setText(newPw);
        ((EditText) screen.findViewById(R.id.et_comfig_pw)).setText(again);
        screen.findViewById(R.id.btn_confirm_change).performClick();
        return screen;
    }

    @Test
    public void changedPasswordAsksToLogInAgainAndOpensLogin() {
        Phone.agreedAndSignedIn("13800000001");
        PwdModifyActivity screen = fill("123456", "abc123", "abc123");
        // The dialog appears only after the server replies. Requiring the confirm button makes
        // sure it is this dialog and not an earlier one.
        Phone.waitUntil("the log-in-again dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button) != null, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog cannot be cancelled, so the only way on is the confirm button.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.dialog_confirm_button).performClick();

        Phone.waitUntil("the login screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        Phone.nextScreen(LoginActivity.class);
        assertTrue(screen.isFinishing());
        assertFalse(Application.getAppComponent().userRepository().isLogin());
        // The change also clears this driver's token in the server store.
        assertNull(server.store.driverByPhone("13800000001").getString("token"));
    }

    @Test
    public void localChecksAndServerRefusalEachShowOneMessage() {
        Phone.agreedAndSignedIn("13800000001");
        // abc12 is refused locally with hint3. Then abc123 with a different confirmation is
        // refused with new_cofirm_different. Neither message needs a server reply.
        PwdModifyActivity screen = fill("123456", "abc12", "abc12");
        assertEquals(screen.getString(R.string.hint3), ShadowToast.getTextOfLatestToast());
        screen.finish();
        screen = fill("123456", "abc123", "abc124");
        assertEquals(screen.getString(R.string.new_cofirm_different), ShadowToast.getTextOfLatestToast());
        screen.finish();

        // Kept so that finally can put the original handler back.
        StubServer.Route upd = route("token/user/pwd/upd");
        server.route("token/user/pwd/upd", c -> {
            throw new StubServer.Fail(20000, "原密码错误");
        });
        try {
            // Counted first, so that exactly one more toast shows the refusal produced a single
            // message.
            int before = ShadowToast.shownToastCount();
            fill("999999", "abc123", "abc123");
            Phone.waitUntil("the server's refusal", () -> ShadowToast.shownToastCount() > before, 10000);
            long shown = System.currentTimeMillis();
            // Waits half a second after the first toast, so a second message, if one is shown,
            // would be caught by the count check.
            Phone.waitUntil("a moment for a second message", () -> System.currentTimeMillis() - shown > 500, 2000);
            assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
            assertEquals(before + 1, ShadowToast.shownToastCount());
            assertTrue(Application.getAppComponent().userRepository().isLogin());
        } finally {
            server.route("token/user/pwd/upd", upd);
        }
    }
}
