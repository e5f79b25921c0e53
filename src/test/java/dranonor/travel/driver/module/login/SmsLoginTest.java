/*
 * Drives the SMS login from start to finish. The test types a phone number, ticks the checkbox and
 * taps login while standard output is captured. It then pulls the numeric code printed for that
 * number and types it on the code screen. Standard output is swapped only for the click and the
 * first wait, and a finally block restores it so later output prints normally. The test ends once
 * the main screen starts and the user repository reports a login.
 */
package dranonor.travel.driver.module.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.module.login.inputverifycode.VerifyCodeActivity;
import dranonor.travel.driver.module.main.MainActivity;

/** Log in with the code the stand-in prints on its console, and reach the main screen. */
public class SmsLoginTest extends PhoneTest {

    @Test
    public void codeFromTheConsoleSignsInAndOpensMain() {
        Phone.agreed();
        LoginActivity login = Phone.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((CheckBox) login.findViewById(R.id.cb_select)).setChecked(true);

        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Autoflush is on, so each printed line reaches the byte buffer at once and the polling
        // below can see it while the request is still running.
        System.setOut(new PrintStream(console, true));
        try {
            login.findViewById(R.id.btn_login).performClick();
            // Polls the captured text for the phone number for up to 10,000 ms before the stream
            // is put back.
            Phone.waitUntil("the code screen", () -> console.toString().contains("13800000001"), 10000);
        } finally {
            System.setOut(out);
        }
        // The capture is decoded as UTF-8 and the first digits after the prefix are taken as the
        // code; find fails the assertion if no such line was printed.
        Matcher code = Pattern.compile("code for 13800000001: (\\d+)")
                .matcher(new String(console.toByteArray(), StandardCharsets.UTF_8));
        assertTrue(code.find());
        Phone.waitUntil("the code screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 5000);
        VerifyCodeActivity verify = Phone.nextScreen(VerifyCodeActivity.class);

        // The code is typed only after tv_time becomes visible, so the entry lands on a screen
        // whose countdown has started.
        Phone.waitUntil("the resend countdown", () -> verify.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE, 5000);
        ((EditText) verify.findViewById(R.id.verify_new)).setText(code.group(1));
        // No button is tapped: typing the code alone is expected to move on to the main screen.
        Phone.waitUntil("the main screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        Phone.nextScreen(MainActivity.class);
        assertTrue(Application.getAppComponent().userRepository().isLogin());
    }
}
