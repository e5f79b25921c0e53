/*
 * Covers SMS login refusals. The test copies System.out into a buffer, reads the code printed for
 * the phone, and enters either that code or a different one on the code screen. A wrong code shows
 * the server's toast and signs nobody in, while a banned number gets the ban dialog.
 * restoreConsole must run after each test because codeScreenFor replaces the process-wide
 * System.out.
 */
package dranonor.travel.driver.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.module.login.inputverifycode.VerifyCodeActivity;

/** The SMS login's refusals: a wrong SMS code shows the server's message; a banned driver sees the ban dialog. */
public class SmsLoginRefusalsTest extends PhoneTest {

    /**
     * Collects everything printed during the test so the code can be found by regex.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * Captured at construction, before codeScreenFor swaps the stream, so it is the console to
     * forward to and restore.
     */
    private final PrintStream out = System.out;

    @After
    public void restoreConsole() {
        System.setOut(out);
    }

    /** From the start to the code screen for the phone; returns the code the stand-in printed. */
    private String codeScreenFor(String phone) {
        // Each byte goes to both the real console and the buffer. write is synchronized so bytes
        // from threads printing at the same time aren't interleaved midway, and autoflush is on.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int c) {
                out.write(c);
                console.write(c);
            }
        }, true));
        // Only consent is stored, so the launch lands on the login screen.
        Phone.agreed();
        LoginActivity login = Phone.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((CheckBox) login.findViewById(R.id.cb_select)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The phone is digits only, so it adds no regex metacharacters; the group captures the
        // digits after the colon.
        Pattern pattern = Pattern.compile("code for " + phone + ": (\\d+)");
        Phone.waitUntil("the SMS code", () -> pattern.matcher(console.toString()).find(), 10000);
        // Peeking leaves the code screen's intent in place for nextScreen to consume.
        Phone.waitUntil("the code screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        // A fresh matcher re-scans the whole buffer; its first match is the code for this phone.
        Matcher m = pattern.matcher(console.toString());
        m.find();
        return m.group(1);
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndSignsNobodyIn() {
        String code = codeScreenFor("13800000001");
        VerifyCodeActivity verify = Phone.nextScreen(VerifyCodeActivity.class);
        // Takes whichever of the two values differs from the real code, so the entered code is
        // always wrong.
        String wrong = code.equals("0000") ? "1111" : "0000";
        ((EditText) verify.findViewById(R.id.verify_new)).setText(wrong);
        // Entering the digits alone sends the check, with no submit button, so the test waits for
        // the server's reply as a toast.
        Phone.waitUntil("the server's answer", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
        shadowOf(Looper.getMainLooper()).idle();
        // No new screen, an open code screen and no login together show the refusal changed
        // nothing.
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
        assertFalse(verify.isFinishing());
        assertFalse(Application.getAppComponent().userRepository().isLogin());
    }

    @Test
    public void bannedDriverSeesTheBanDialog() {
        String code = codeScreenFor("13800000002");
        VerifyCodeActivity verify = Phone.nextScreen(VerifyCodeActivity.class);
        ((EditText) verify.findViewById(R.id.verify_new)).setText(code);
        // Matches the ban title, not just the dialog type, so an unrelated alert can't satisfy the
        // wait.
        Phone.waitUntil("the ban dialog", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "该账号已被封禁，请联系客服".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_text)).getText().toString()), 10000);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("我知道了", ((TextView) dialog.findViewById(R.id.confirm_button)).getText().toString());
        // The dialog must still be open, holding the driver on the code screen.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
        // isLogin false shows the correct code of a banned number still stores no session.
        assertFalse(Application.getAppComponent().userRepository().isLogin());
    }
}
