/*
 * Reaches settings from Mine for a given phone number through settings(), then checks its rows.
 * Four rows start their own screens, and the car-switch row shows only for the substitute account.
 * The version screen reports up to date, while a forced update shows a dialog that Back cannot
 * dismiss, whose confirm opens the unknown-sources settings. About opens with its location row
 * visible. tap() idles the main looper so each click's start request is queued before it is read.
 */
package dranonor.travel.driver.module.main.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.account.newpwd.InnerOldPwdActivity;
import dranonor.travel.driver.module.car.SelectCarActivity;
import dranonor.travel.driver.module.main.mine.MineActivity;
import dranonor.travel.driver.module.main.mine.help.check.ListenerCheckActivity;
import dranonor.travel.driver.module.main.mine.setting.about.AboutActivity;
import dranonor.travel.driver.module.main.mine.setting.nowversion.NowVersionActivity;

/** Settings, check for update, about. */
public class SettingActivityTest extends PhoneTest {

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingActivity settings(String phone) {
        Phone.agreedAndSignedIn(phone);
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        tap(mine, R.id.rl_setting);
        return Phone.nextScreen(SettingActivity.class);
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        SettingActivity setting = settings("13800000001");
        // a driver with his own car (substitute 1) has no car to switch
        assertEquals(View.GONE, setting.findViewById(R.id.layout_car).getVisibility());
        // The two arrays are parallel: rows[i] must start screens[i], so a new row needs its class
        // at the same index.
        int[] rows = {R.id.ll_update, R.id.tv_about, R.id.tv_listener_order, R.id.tv_modify};
        Class<?>[] screens = {NowVersionActivity.class, AboutActivity.class, ListenerCheckActivity.class, InnerOldPwdActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(setting, rows[i]);
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // start its own tap caused; a row that starts nothing yields null and throws on
            // getComponent().
            Intent next = shadowOf(Phone.app()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void substituteDriverCanSwitchCar() {
        // This second seeded account is the substitute driver, for whom the car row is shown and
        // opens car selection.
        SettingActivity setting = settings("13800000003");
        assertEquals(View.VISIBLE, setting.findViewById(R.id.layout_car).getVisibility());
        tap(setting, R.id.layout_car);
        Phone.nextScreen(SelectCarActivity.class);
    }

    @Test
    public void upToDateVersionSaysSo() {
        tap(settings("13800000001"), R.id.ll_update);
        NowVersionActivity version = Phone.nextScreen(NowVersionActivity.class);
        // The version name is expected to contain " v" followed by the app's version.
        assertTrue(((TextView) version.findViewById(R.id.tv_name_version)).getText().toString().contains(" v"));
        tap(version, R.id.tv_update);
        Phone.waitUntil("the answer", () -> "已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        // the stand-in's data: version 2.0.0 is the latest and the app's own is no longer allowed
        JSONObject latest = server.store.object("version");
        // The clone is kept so the finally block can write the original values back into the
        // shared store for later tests.
        JSONObject original = (JSONObject) latest.clone();
        // Setting both codes to the same value makes the latest release also the oldest one
        // allowed.
        latest.put("versionCode", 2000000);
        latest.put("oldestCode", 2000000);
        try {
            tap(settings("13800000001"), R.id.ll_update);
            NowVersionActivity version = Phone.nextScreen(NowVersionActivity.class);
            tap(version, R.id.tv_update);
            // Matches on the record's title so that only the update dialog, not some earlier
            // SweetAlertDialog, ends the wait.
            Phone.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                    && latest.getString("title").equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()), 10000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Back is pressed on the dialog itself; it must stay showing and report not
            // cancelable.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());
            // the phone does not yet let the app install packages: its settings page opens
            shadowOf(Phone.app().getPackageManager()).setCanRequestPackageInstalls(false);
            dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
            // With package installs disallowed, confirming is expected to start an activity for
            // result from the version screen, whose action is the unknown-sources settings.
            Intent next = shadowOf(version).getNextStartedActivityForResult().intent;
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next.getAction());
        } finally {
            // putAll writes the two changed keys back to their cloned values, restoring the
            // record.
            latest.putAll(original);
        }
    }

    @Test
    public void aboutOpens() {
        tap(settings("13800000001"), R.id.tv_about);
        AboutActivity about = Phone.nextScreen(AboutActivity.class);
        assertEquals(View.VISIBLE, about.findViewById(R.id.ll_open_location).getVisibility());
    }
}
