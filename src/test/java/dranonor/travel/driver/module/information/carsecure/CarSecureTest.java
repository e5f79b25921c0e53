/*
 * Tests the insurance form, reached from the hub's insurance row and the list's title button. In
 * the first test, text fields and two dates picked in DatePickerDialogs save an insurance that
 * both the store and a freshly built list show. The second test checks that an end date must come
 * after the start. Helpers fill each field by appending and checking it, and pick a date by
 * setting the picker and pressing its positive button.
 */
package dranonor.travel.driver.module.information.carsecure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.information.PerfectInformationActivity;
import dranonor.travel.driver.module.information.carsecure.newsecure.NewSecureActivity;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelCombo;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;
import dranonor.travel.view.HeadView;

/** Insurance list, add insurance (from the information hub). */
public class CarSecureTest extends PhoneTest {

    @Test
    public void addedInsuranceIsSavedAndListed() {
        NewSecureActivity form = openForm();
        fill(form, "人保财险", "PDAA2026000123", "交强险", "950");
        // Months are zero-based as in Calendar: 0 is January and 11 is December, so the fields
        // read 2026-01-01 and 2026-12-31.
        pickDate(form.findViewById(R.id.clc_valide_date), 2026, 0, 1);
        pickDate(form.findViewById(R.id.clc_invalide_date), 2026, 11, 31);
        assertEquals("2026-01-01", ((CustomLabelCombo) form.findViewById(R.id.clc_valide_date)).getDisplayText());
        assertEquals("2026-12-31", ((CustomLabelCombo) form.findViewById(R.id.clc_invalide_date)).getDisplayText());

        // The count is taken before saving; the test waits for one more insurance.
        int before = server.store.list("insurances").size();
        form.findViewById(R.id.btn_save).performClick();
        Phone.waitUntil("the saved insurance", () -> server.store.list("insurances").size() == before + 1, 10000);
        // The first listed insurance is taken as the new one and must contain its policy number.
        JSONObject saved = server.store.list("insurances").getJSONObject(0);
        assertTrue(saved.toJSONString(), saved.toJSONString().contains("PDAA2026000123"));
        Phone.waitUntil("the form closed", form::isFinishing, 5000);

        // A new list screen is built so it loads the insurances afresh; its item count must grow
        // by one.
        CarSecureActivity list = org.robolectric.Robolectric.buildActivity(CarSecureActivity.class).setup().get();
        RecyclerView items = list.findViewById(R.id.ex_refresh_view);
        Phone.waitUntil("the listed insurance", () -> items.getAdapter().getItemCount() == before + 1, 10000);
    }

    /** The end's picker offers no day before the start; an end on the start's own day is refused. */
    @Test
    public void endCannotPrecedeStart() {
        NewSecureActivity form = openForm();
        fill(form, "人保财险", "PDAA2026000124", "商业险", "3200");
        pickDate(form.findViewById(R.id.clc_valide_date), 2026, 11, 31);
        form.findViewById(R.id.clc_invalide_date).performClick();
        // The end picker's minimum date is the chosen start, 2026-12-31; %tF prints it as
        // year-month-day.
        DatePickerDialog endPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.setTimeInMillis(endPicker.getDatePicker().getMinDate());
        assertEquals("2026-12-31", String.format("%tF", start));
        endPicker.dismiss();
        // The picker allows the start's own day as the end, but saving refuses it with a toast;
        // after the looper runs, the store is unchanged.
        pickDate(form.findViewById(R.id.clc_invalide_date), 2026, 11, 31);
        int before = server.store.list("insurances").size();
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("时间选择有误，请重新选择！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.store.list("insurances").size());
    }

    /** Hub -> insurance list -> its "添加" title button -> the form. */
    private static NewSecureActivity openForm() {
        Phone.agreedAndSignedIn("13800000001");
        // The hub is built directly after sign-in, without the main screen.
        PerfectInformationActivity hub = org.robolectric.Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        hub.findViewById(R.id.rl_car_secure).performClick();
        CarSecureActivity list = Phone.nextScreen(CarSecureActivity.class);
        ((HeadView) list.findViewById(R.id.head_view)).getRightTextView().performClick();
        return Phone.nextScreen(NewSecureActivity.class);
    }

    private static void fill(NewSecureActivity form, String company, String number, String type, String money) {
        text(form.findViewById(R.id.cle_secure_com), company);
        text(form.findViewById(R.id.cle_secure_no), number);
        text(form.findViewById(R.id.cle_secure_type), type);
        text(form.findViewById(R.id.cle_secure_money), money);
    }

    private static void text(CustomLabelEditView field, String value) {
        // append() adds to the existing text, so the assertion also confirms the field started
        // empty.
        field.getText().append(value);
        assertEquals(value, field.getText().toString());
    }

    private static void pickDate(CustomLabelCombo combo, int year, int month, int day) {
        // The looper runs first so the combo's click opens a new picker, taken as the latest
        // dialog; the positive button writes the set date into the combo.
        shadowOf(Looper.getMainLooper()).idle();
        combo.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
