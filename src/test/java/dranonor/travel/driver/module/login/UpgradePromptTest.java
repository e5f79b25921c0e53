/*
 * Checks the update prompt that LoginActivity raises from the server's version record. A @Before
 * copies that record and stores the APK bytes on the server. Each test then rewrites the record
 * through offerUpdate, and the @After writes the copy back, so later tests see the original
 * version. prompt launches a fresh LoginActivity and returns the first SweetAlertDialog newer than
 * the one showing before. The forced case expects a prompt that can't be dismissed and a download
 * that ends in the package installer. The optional case expects postponing to do nothing and a
 * confirm without install permission to open settings.
 */
package dranonor.travel.driver.module.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.UpgradeManager;

/** The login screen checks the version; a forced or optional update prompt; the APK comes from the server. */
public class UpgradePromptTest extends PhoneTest {

    /**
     * 18 ASCII bytes; the server serves them as the APK, and the test later compares the
     * downloaded file against them byte for byte.
     */
    private static final byte[] APK = "stand-in apk bytes".getBytes();
    private JSONObject version;

    @Before
    public void keepVersion() {
        version = (JSONObject) server.store.object("version").clone();
        server.storeFile("apk/driver-2.0.0.apk", APK);
    }

    @After
    public void restoreVersion() {
        // putAll writes each saved key back into the same object the server holds, so anything
        // already referencing the record sees the restored values.
        server.store.object("version").putAll(version);
    }

    /** The stand-in's data names version 2.0.0 the latest; the app's own (1.3.1) still allowed or not. */
    private static void offerUpdate(boolean optional) {
        JSONObject v = server.store.object("version");
        v.put("versionCode", 2000000);
        v.put("versionName", "2.0.0");
        // An oldestCode equal to versionCode leaves no older version allowed, which forces the
        // update; the lower value keeps the installed version allowed, so the prompt is optional.
        v.put("oldestCode", optional ? 1030100 : 2000000);
        v.put("title", "发现新版本 2.0.0");
        v.put("url", "/apk/driver-2.0.0.apk");
        // The declared size matches the stored bytes, 18 here.
        v.put("size", APK.length);
    }

    private static SweetAlertDialog prompt() {
        // The dialog showing before the launch is remembered, so an older SweetAlertDialog, such
        // as the first prompt when prompt() runs a second time, isn't mistaken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(LoginActivity.class).setup();
        Phone.waitUntil("the update prompt", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog, 10000);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void forcedUpdateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        offerUpdate(false);
        // Install permission is granted here, so confirming goes on to the download instead of the
        // settings screen the optional test expects.
        shadowOf(Phone.app().getPackageManager()).setCanRequestPackageInstalls(true);
        SweetAlertDialog dialog = prompt();
        assertEquals("发现新版本 2.0.0", dialog.getTitleText());
        assertFalse(shadowOf(dialog).isCancelable());
        // A forced prompt hides its cancel button, leaving confirm as the only way out.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_button).getVisibility());
        dialog.findViewById(R.id.confirm_button).performClick();

        // Confirming first starts a home-category intent, consumed here, and starts the installer
        // only after the download, which is why that one is awaited.
        Intent home = shadowOf(Phone.app()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        Phone.waitUntil("the installer", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        Intent installer = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The file the manager reports must hold exactly the bytes the server served.
        File apk = UpgradeManager.getInstance().getApkFile(Phone.app());
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void optionalUpdateCanBePostponedAndNoInstallPermissionOpensSettings() {
        offerUpdate(true);
        SweetAlertDialog dialog = prompt();
        dialog.findViewById(R.id.cancel_button).performClick();
        Phone.waitUntil("the prompt to close", () -> !dialog.isShowing(), 5000);
        // Postponing must start no screen and no download.
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
        assertFalse(UpgradeManager.getInstance().isDownloading());

        // A new LoginActivity prompts again, so a postponed optional update is offered on every
        // launch.
        SweetAlertDialog again = prompt();
        assertTrue(again.isShowing());
        again.findViewById(R.id.confirm_button).performClick();
        // No install permission is granted in this test, so confirming opens the unknown-sources
        // settings and no download begins.
        Intent settings = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertFalse(UpgradeManager.getInstance().isDownloading());
    }
}
