/*
 * Binds a car to driver 13800000003 by plate, once from settings and once from the after-login
 * path. Each test snapshots the driver record before it runs and restores it afterwards, because
 * binding writes vehicleNo into the shared store. bind() picks the prefix on SelectBelongDialog's
 * wheels, types the digits and submits. From settings the screen just finishes. From login, an
 * unknown plate keeps the screen open and a known plate opens main.
 */
package dranonor.travel.driver.module.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.main.mine.MineActivity;
import dranonor.travel.driver.module.main.mine.setting.SettingActivity;
import dranonor.travel.view.wheel.hh.WheelView;

/** A substitute driver (13800000003) binds a car by its plate. */
public class SelectCarTest extends PhoneTest {

    private static final String PHONE = "13800000003";
    private Map<String, Object> saved;

    @Before
    public void keepDriver() {
        // A shallow copy of the record's entries; nested values are still shared with the store.
        saved = new HashMap<>(server.store.driverByPhone(PHONE));
    }

    @After
    public void restoreDriver() {
        JSONObject driver = server.store.driverByPhone(PHONE);
        // Clearing first removes keys added during the test, not just overwrites the saved ones.
        driver.clear();
        driver.putAll(saved);
    }

    /** Picks 京 + the second wheel's item, types the rest of the plate and submits. */
    private static void bind(SelectCarActivity screen, int letter, String rest) {
        // The idle before submit turns ButterKnife clicks back on after the dialog clicks. The
        // idle after submit runs the work the press posted.
        screen.findViewById(R.id.tv_belong).performClick();
        SelectBelongDialog dialog = (SelectBelongDialog) ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheel2)).setCurrentItem(letter);
        dialog.findViewById(R.id.tv_sure).performClick();
        ((EditText) screen.findViewById(R.id.ed_input)).setText(rest);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindCarFromSettings() {
        Phone.agreedAndSignedIn(PHONE);
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // the profile the page asks for on opening, which is kept as the local driver
        TextView name = mine.findViewById(R.id.tv_driver_name);
        // The name appears only after the profile request returns. Waiting for it makes sure the
        // profile is there before settings are opened.
        Phone.waitUntil("the profile", () -> "王师傅".contentEquals(name.getText()), 10000);
        mine.findViewById(R.id.rl_setting).performClick();
        SettingActivity setting = Phone.nextScreen(SettingActivity.class);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.layout_car).getVisibility());
        setting.findViewById(R.id.layout_car).performClick();

        SelectCarActivity select = Phone.nextScreen(SelectCarActivity.class);
        // Submit starts disabled while no plate has been entered.
        assertFalse(select.findViewById(R.id.btn_submit).isEnabled());
        bind(select, 1, "67890");
        assertEquals("京B", ((TextView) select.findViewById(R.id.tv_belong)).getText().toString());
        Phone.waitUntil("the binding", select::isFinishing, 10000);
        assertEquals("车辆绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("京B67890", server.store.driverByPhone(PHONE).getString("vehicleNo"));
        assertEquals("京B67890", Application.getAppComponent().userRepository().getUserInfoFromLocal().vehicleNo);
        // Nothing new is started: opened from settings, the page only finishes.
        assertTrue(shadowOf(Phone.app()).peekNextStartedActivity() == null);
    }

    @Test
    public void unknownPlateStaysThenKnownPlateAfterLoginOpensMain() {
        Phone.agreedAndSignedIn(PHONE);
        // FROM_LOGIN makes a successful bind open the main screen.
        Intent intent = new Intent(Phone.app(), SelectCarActivity.class).putExtra("FROM", SelectCarActivity.FROM_LOGIN);
        SelectCarActivity select = Robolectric.buildActivity(SelectCarActivity.class, intent).setup().get();
        // Index 0 with 00000 gives a plate the server refuses. String.valueOf keeps the poll from
        // calling equals on a null toast text.
        bind(select, 0, "00000");
        Phone.waitUntil("the server's refusal", () -> "车辆不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
        assertFalse(select.isFinishing());

        ((EditText) select.findViewById(R.id.ed_input)).setText("12345");
        // Only the digits were retyped, so the prefix chosen in bind() stays.
        select.findViewById(R.id.btn_submit).performClick();
        Phone.waitUntil("the main screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        Phone.nextScreen(MainActivity.class);
        assertTrue(select.isFinishing());
    }
}
