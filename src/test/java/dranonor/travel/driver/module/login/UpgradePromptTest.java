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

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.pedant.SweetAlert.SweetAlertDialog;
import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.UpgradeManager;
import stubserver.StubServer;

/** L5: the login screen checks the version; a forced or optional update prompt; the APK comes from the server. */
public class UpgradePromptTest extends PhoneTest {

    private static final byte[] APK = "stand-in apk bytes".getBytes();
    private StubServer.Route check;

    @Before
    public void keepRoute() {
        Map<String, StubServer.Route> routes = ReflectionHelpers.getField(server, "routes");
        check = routes.get("common/version/check");
        server.storeFile("apk/driver-2.0.0.apk", APK);
    }

    @After
    public void restoreRoute() {
        server.route("common/version/check", check);
    }

    /** The server offers version 2.0.0, forced (used = false) or optional. */
    private static void offerUpdate(boolean optional) {
        server.route("common/version/check", c -> {
            com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject();
            o.put("update", true);
            o.put("used", optional);
            o.put("updTitle", "发现新版本 2.0.0");
            o.put("updContent", "修复已知问题");
            o.put("updUrl", c.base + "/apk/driver-2.0.0.apk");
            o.put("fileSize", APK.length);
            return o;
        });
    }

    private static SweetAlertDialog prompt() {
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(LoginActivity.class).setup();
        Phone.waitUntil("the update prompt", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog, 10000);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void forcedUpdateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        offerUpdate(false);
        shadowOf(Phone.app().getPackageManager()).setCanRequestPackageInstalls(true);
        SweetAlertDialog dialog = prompt();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_button).getVisibility());
        dialog.findViewById(R.id.confirm_button).performClick();

        Intent home = shadowOf(Phone.app()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        Phone.waitUntil("the installer", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        Intent installer = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        File apk = UpgradeManager.getInstance().getApkFile(Phone.app());
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void optionalUpdateCanBePostponedAndNoInstallPermissionOpensSettings() {
        offerUpdate(true);
        SweetAlertDialog dialog = prompt();
        dialog.findViewById(R.id.cancel_button).performClick();
        Phone.waitUntil("the prompt to close", () -> !dialog.isShowing(), 5000);
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
        assertFalse(UpgradeManager.getInstance().isDownloading());

        SweetAlertDialog again = prompt();
        assertTrue(again.isShowing());
        again.findViewById(R.id.confirm_button).performClick();
        Intent settings = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertFalse(UpgradeManager.getInstance().isDownloading());
    }
}
