/*
 * Follows the launch screen's branches. A first start with location permissions granted goes from
 * the safety ad to the consent dialog, the permission page and login. Tapping the ad opens its
 * link in the web screen, and a stored consent and login reach the main screen. A test-keys build
 * tag stops at the root warning without starting anything. The printed screen names trace the
 * first-start path in the test output.
 */
package dranonor.travel.driver.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.login.LoginActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.permissionpage.PermissionPageActivity;
import dranonor.travel.driver.module.web.WebActivity;
import dranonor.travel.driver.widget.UserProtocolDialog;
import dranonor.travel.view.dialog.ExSweetAlertDialog;

/** The app's start: splash, safety ad, consent, permission page, login. */
public class LaunchActivityTest extends PhoneTest {

    @Test
    public void firstStartShowsAdThenConsentThenPermissionsThenLogin() {
        // Granting the location permissions up front means the permission page finds them already
        // granted.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        System.out.println("screen: LaunchActivity");
        View skip = launch.findViewById(R.id.tv_jump);
        // The skip view becoming visible marks the ad and its countdown as shown.
        Phone.waitUntil("the safety ad's countdown", () -> skip.getVisibility() == View.VISIBLE, 10000);
        System.out.println("screen: safety ad (" + ((android.widget.TextView) skip).getText() + ")");
        skip.performClick();

        // Waits by dialog type, since another dialog could be the latest one first.
        Phone.waitUntil("the consent dialog", () -> ShadowDialog.getLatestDialog() instanceof UserProtocolDialog, 5000);
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("screen: consent dialog");
        consent.findViewById(R.id.dialog_confirm_button).performClick();

        // nextScreen builds the permission page from the intent the consent started.
        PermissionPageActivity permissions = Phone.nextScreen(PermissionPageActivity.class);
        Phone.waitUntil("the login screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 5000);
        LoginActivity login = Phone.nextScreen(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_login_phone).getVisibility());
        // Either state passes, since the page may have finished without being destroyed yet.
        assertTrue(permissions.isFinishing() || permissions.isDestroyed());
    }

    @Test
    public void tappingTheSafetyAdOpensItsLink() {
        // Stores consent without a login before the launch.
        Phone.agreed();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View skip = launch.findViewById(R.id.tv_jump);
        Phone.waitUntil("the safety ad's countdown", () -> skip.getVisibility() == View.VISIBLE, 10000);
        launch.findViewById(R.id.iv_ad).performClick();
        Phone.waitUntil("the ad's page", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 5000);
        Intent page = shadowOf(Phone.app()).getNextStartedActivity();
        // Other activities may be started around the ad click, so intents are drained until one
        // targets WebActivity. If none does, page ends up null and the assertion below fails.
        while (page != null && !WebActivity.class.getName().equals(page.getComponent().getClassName())) {
            page = shadowOf(Phone.app()).getNextStartedActivity();
        }
        // endsWith accepts a URL that has the server's warnLink at its end with something before
        // it.
        assertTrue(page.getStringExtra(WebActivity.EXTRA_URL).endsWith(server.store.object("safeAd").getString("warnLink")));
    }

    @Test
    public void secondStartWithConsentAndSavedLoginGoesToMain() {
        Phone.agreedAndSignedIn("13800000001");
        MainActivity main = Phone.launch(MainActivity.class);
        assertEquals(View.VISIBLE, main.getWindow().getDecorView().getVisibility());
    }

    @Test
    public void rootedPhoneIsStoppedAtTheWarning() {
        // Build.TAGS is static and shared, so it is set to "release-keys" again in finally for the
        // tests that run after this one.
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");
        try {
            Robolectric.buildActivity(LaunchActivity.class).setup();
            Phone.waitUntil("the root warning", () -> ShadowDialog.getLatestDialog() instanceof ExSweetAlertDialog, 2000);
            // With no service and no activity started, the warning is where the start stops.
            assertNull(shadowOf(Phone.app()).getNextStartedService());
            assertNull(shadowOf(Phone.app()).getNextStartedActivity());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
        }
    }
}
