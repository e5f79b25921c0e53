/*
 * Takes a first-time driver from the login screen through the protocol, identity, SMS code and
 * new-password screens to the welcome card and then the main screen. Each step waits for the next
 * started activity. The SMS code is not read from the server store: stdout is teed into a buffer,
 * and smsCode() scans that buffer. restore() puts stdout back and sets isFirst to 1 again, because
 * the flow clears it on the shared server.
 */
package dranonor.travel.driver.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.module.account.code.CodeActivity;
import dranonor.travel.driver.module.account.firstlogin.FirstLoginActivity;
import dranonor.travel.driver.module.account.identity.IdentityActivity;
import dranonor.travel.driver.module.account.newpwd.NewPwdActivity;
import dranonor.travel.driver.module.login.LoginActivity;
import dranonor.travel.driver.module.login.protocol.ProtocolActivity;
import dranonor.travel.driver.module.main.MainActivity;

/**
 * A first login (13800000003) goes through ID check, SMS code and a new password to the
 * welcome card with the driver and his car, and on to the main screen.
 */
public class ActivationTest extends PhoneTest {

    private static final String PHONE = "13800000003";
    /**
     * Collects every byte written to System.out during the test. It only grows and is never reset.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * The stdout in place before the test, kept so that restore() can put it back even when the
     * test fails.
     */
    private final PrintStream out = System.out;

    @After
    public void restore() {
        System.setOut(out);
        // The activation sets isFirst to 0 on the shared server. Without this reset, a later test
        // would take the ordinary login path for this number.
        server.store.driverByPhone(PHONE).put("isFirst", 1);
    }

    @Test
    public void firstLoginActivatesThroughIdCodeAndNewPasswordToTheWelcomeCard() {
        // Autoflush is on, so each printed line reaches the buffer at once and smsCode() can see
        // it while the test is polling.
        System.setOut(new PrintStream(new Tee(out, console), true));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        // A ButterKnife click turns clicks off until the looper runs again. The idle after ticking
        // the box is what lets the login click register.
        login.findViewById(R.id.ll_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        Phone.nextScreen(ProtocolActivity.class).findViewById(R.id.tv_agree).performClick();
        // Pops and discards the permission page, so the wait below looks at the screen started
        // after it.
        shadowOf(Phone.app()).getNextStartedActivity(); // the permission page
        Phone.waitUntil("the identity screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);

        IdentityActivity identity = Phone.nextScreen(IdentityActivity.class);
        assertEquals(PHONE, ((EditText) identity.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) identity.findViewById(R.id.et_id)).setText("110101199001011234");
        identity.findViewById(R.id.tv_next).performClick();
        Phone.waitUntil("the code screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);

        CodeActivity code = Phone.nextScreen(CodeActivity.class);
        // The code is sent asynchronously, so the test polls the captured output until a matching
        // line appears.
        Phone.waitUntil("the SMS code", () -> smsCode() != null, 10000);
        ((EditText) code.findViewById(R.id.code_input)).setText(smsCode());
        // Typing the code submits it by itself; no button is pressed.
        Phone.waitUntil("the new password screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);

        NewPwdActivity newPwd = Phone.nextScreen(NewPwdActivity.class);
        // Login, identity and code have all finished by now, so going back cannot return into the
        // flow.
        assertTrue(identity.isFinishing() && code.isFinishing() && login.isFinishing());
        ((EditText) newPwd.findViewById(R.id.et_new_pwd)).setText("654321");
        newPwd.findViewById(R.id.btn_submit).performClick();
        Phone.waitUntil("the welcome card", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        FirstLoginActivity card = Phone.nextScreen(FirstLoginActivity.class);
        assertTrue(newPwd.isFinishing());
        assertEquals(0, server.store.driverByPhone(PHONE).getIntValue("isFirst"));
        assertEquals("王师傅", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("京C24680", ((TextView) card.findViewById(R.id.tv_car_number)).getText().toString());
        assertEquals("蓝色•比亚迪", ((TextView) card.findViewById(R.id.tv_car_info)).getText().toString());
        card.findViewById(R.id.tv_relogin).performClick();
        Phone.nextScreen(MainActivity.class);
        // The temporary driver held during activation is cleared once the welcome card leads on to
        // main.
        assertNull(Application.getAppComponent().userRepository().getTempDriverEntity());
    }

    private String smsCode() {
        // Keeps the last match, so a code printed later wins over an earlier one. Returns null
        // while no matching line has been printed.
        Matcher m = Pattern.compile("code for " + PHONE + ": (\\d+)").matcher(console.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * Copies each byte to both streams in the same order. Only write(int) is overridden, so the
     * array writes from OutputStream pass through it one byte at a time.
     */
    private static final class Tee extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }
    }
}
