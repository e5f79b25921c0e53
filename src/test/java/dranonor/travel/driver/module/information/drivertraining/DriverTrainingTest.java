/*
 * Exercises adding a training record from the hub. openForm walks the hub, the training list and
 * the list's add button to reach the form, and fill and pick enter the title, hours and the date
 * and time combos. A valid save stores a new "trainings" entry, which then appears in a freshly
 * built list. An end time before the start time is refused with a toast, and nothing is stored.
 * Each test signs in again inside openForm, so the tests don't depend on each other's order.
 */
package dranonor.travel.driver.module.information.drivertraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.information.PerfectInformationActivity;
import dranonor.travel.driver.module.information.drivertraining.drivertraining.DriverTrainingActivity;
import dranonor.travel.driver.module.information.drivertraining.newtraining.NewTrainingActivity;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelCombo;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;
import dranonor.travel.view.HeadView;

/** Training list, add training (from the information hub). */
public class DriverTrainingTest extends PhoneTest {

    @Test
    public void addedTrainingIsSavedAndListed() {
        NewTrainingActivity form = openForm();
        fill(form, "安全驾驶培训", "3");
        // An hour of -1 tells pick that the date combo has no time dialog. Month index 5 displays
        // as 06 because DatePickerDialog counts months from zero.
        pick(form.findViewById(R.id.clc_training_date), 2026, 5, 1, -1, -1);
        pick(form.findViewById(R.id.clc_start_time), 2026, 5, 1, 9, 0);
        pick(form.findViewById(R.id.clc_end_time), 2026, 5, 1, 12, 0);
        // Confirms the combo's display format: the zero-based month is shifted up by one, and the
        // hour and minute follow the date.
        assertEquals("2026-06-01 09:00", ((CustomLabelCombo) form.findViewById(R.id.clc_start_time)).getDisplayText());

        // The count is taken just before saving, so the wait below looks for exactly one new row
        // whatever the store already held.
        int before = server.store.list("trainings").size();
        form.findViewById(R.id.btn_save).performClick();
        Phone.waitUntil("the saved training", () -> server.store.list("trainings").size() == before + 1, 10000);
        // Entry 0 is read as the new training. The JSON string doubles as the failure message, so
        // a mismatch prints the whole record.
        JSONObject saved = server.store.list("trainings").getJSONObject(0);
        assertTrue(saved.toJSONString(), saved.toJSONString().contains("安全驾驶培训"));
        // Waiting for the form to finish shows the save path ran to its end and didn't stop
        // partway.
        Phone.waitUntil("the form closed", form::isFinishing, 5000);

        // A new list activity is built instead of reusing the one openForm passed through, so its
        // adapter loads the trainings again.
        DriverTrainingActivity list = Robolectric.buildActivity(DriverTrainingActivity.class).setup().get();
        RecyclerView items = list.findViewById(R.id.ex_refresh_view);
        // before + 1 rows means the new record is listed alongside those stored earlier.
        Phone.waitUntil("the listed training", () -> items.getAdapter().getItemCount() == before + 1, 10000);
    }

    @Test
    public void endBeforeStartIsRefused() {
        NewTrainingActivity form = openForm();
        fill(form, "服务规范培训", "2");
        pick(form.findViewById(R.id.clc_training_date), 2026, 5, 2, -1, -1);
        pick(form.findViewById(R.id.clc_start_time), 2026, 5, 2, 14, 0);
        // An end hour of 10 against a start hour of 14 on the same day is the invalid case.
        pick(form.findViewById(R.id.clc_end_time), 2026, 5, 2, 10, 0);
        int before = server.store.list("trainings").size();
        form.findViewById(R.id.btn_save).performClick();
        // The toast is read straight after the click with no wait, so the refusal must happen on
        // the click itself.
        assertEquals("时间选择有误，请重新选择！", ShadowToast.getTextOfLatestToast());
        // Idling after the refusal lets any posted save work run before the count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        // An unchanged count shows the refused form sent nothing to the server.
        assertEquals(before, server.store.list("trainings").size());
    }

    /** Hub -> training list -> its add button -> the form. */
    private static NewTrainingActivity openForm() {
        // Stores consent and a signed-in driver, so the hub opens without going through the launch
        // and login screens.
        Phone.agreedAndSignedIn("13800000001");
        PerfectInformationActivity hub = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        hub.findViewById(R.id.rl_driver_training).performClick();
        DriverTrainingActivity list = Phone.nextScreen(DriverTrainingActivity.class);
        ((HeadView) list.findViewById(R.id.head_view)).getRightTextView().performClick();
        return Phone.nextScreen(NewTrainingActivity.class);
    }

    private static void fill(NewTrainingActivity form, String title, String hours) {
        ((CustomLabelEditView) form.findViewById(R.id.cle_custom_title)).getText().append(title);
        ((CustomLabelEditView) form.findViewById(R.id.cle_tranining_count)).getText().append(hours);
        // Reading the hours back checks that the field kept the appended digits.
        assertEquals(hours, ((CustomLabelEditView) form.findViewById(R.id.cle_tranining_count)).getText().toString());
    }

    /** The combo's date picker, then its time picker when it has one (hour -1: none). */
    private static void pick(CustomLabelCombo combo, int year, int month, int day, int hour, int minute) {
        // Idles first so earlier clicks and dialogs have settled before this combo is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        combo.performClick();
        // The cast fails loudly if the click opened something other than a date dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets a combo that also takes a time show its time dialog before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        if (hour >= 0) {
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(hour, minute);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
