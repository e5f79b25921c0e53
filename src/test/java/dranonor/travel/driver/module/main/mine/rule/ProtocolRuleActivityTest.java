/*
 * Enters the agreements screen from Mine's user-protocol link and taps its two rows. Each row must
 * start WebActivity with a URL under /h5/ on the stub server's API port; the first must also carry
 * the user-agreement title string as its title extra. Every tap idles the main looper, so the
 * start request is queued before nextScreen takes it.
 */
package dranonor.travel.driver.module.main.mine.rule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.mine.MineActivity;
import dranonor.travel.driver.module.web.WebActivity;

/** The agreements page opens the user agreement and the privacy policy from the remote config. */
public class ProtocolRuleActivityTest extends PhoneTest {

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreementsOpenTheConfiguredPages() {
        Phone.agreedAndSignedIn("13800000001");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        tap(mine, R.id.tv_user_protocol);
        ProtocolRuleActivity rules = Phone.nextScreen(ProtocolRuleActivity.class);
        // Both expected URLs share this prefix, built from the port the stub server serves its API
        // on.
        String base = "https://127.0.0.1:" + server.apiPort() + "/h5/";

        tap(rules, R.id.ll_user_protocol);
        WebActivity agreement = Phone.nextScreen(WebActivity.class);
        assertEquals(base + "user_agreement.html", agreement.getIntent().getStringExtra(WebActivity.EXTRA_URL));
        assertEquals(rules.getString(R.string.user_protocol), agreement.getIntent().getStringExtra(WebActivity.EXTRA_TITLE));

        // The same screen is tapped again after the agreement opened, since the test never leaves
        // it; only the second start request is read.
        tap(rules, R.id.ll_conceal_protocol);
        WebActivity privacy = Phone.nextScreen(WebActivity.class);
        assertEquals(base + "privacy_policy.html", privacy.getIntent().getStringExtra(WebActivity.EXTRA_URL));
    }
}
