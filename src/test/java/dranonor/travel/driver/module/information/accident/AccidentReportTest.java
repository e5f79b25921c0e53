/*
 * Drives the accident screens against the test server's store. The first test submits a report
 * with a chosen type, a description and one camera photo, then checks that it is saved with the
 * photo uploaded, appears in the list and opens in its detail. The second test submits step by
 * step and checks that each missing field is refused with its own toast and that nothing is saved.
 * Photos supplies the camera, media store and photo store in setup, and its tap and takePhoto
 * helpers drive the type dialog and the camera and watermark screens.
 */
package dranonor.travel.driver.module.information.accident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static dranonor.travel.driver.module.information.Photos.rows;
import static dranonor.travel.driver.module.information.Photos.takePhoto;
import static dranonor.travel.driver.module.information.Photos.tap;
import static dranonor.travel.driver.module.information.Photos.uploaded;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.module.information.Photos;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.shadows.ShadowToast;
import dranonor.travel.view.refreshview.ExRefreshView;
import dranonor.travel.driver.module.main.MainActivity;

/** Accident list, report an accident with a photo, accident detail. */
// The photo helper's shadow classes: one sandbox serves all these test classes.
@Config(shadows = {Photos.NumericAddresses.class, Photos.FileDescriptors.class})
public class AccidentReportTest extends PhoneTest {

    // Runs before each test, so every test starts with the camera, a location fix, the media store
    // and a cleared photo store client.
    @Before
    public void phoneWithCameraAndPictures() {
        Photos.cameraAndPictures();
    }

    @Test
    public void reportWithTypeDescriptionAndPhotoIsListedAndShown() throws Exception {
        Phone.agreedAndSignedIn("13800000001");
        Phone.launch(MainActivity.class);
        // Empties the started-intent queue, so the next intent read is the one the new-report
        // button fires.
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        // The count is taken first because the store may already hold accidents; the test later
        // waits for exactly one more.
        int before = server.store.list("accidents").size();
        AccidentListActivity list = Robolectric.buildActivity(AccidentListActivity.class).setup().get();
        list.findViewById(R.id.btn_new_report).performClick();
        Intent toReport = shadowOf(Phone.app()).getNextStartedActivity();
        NewAccidentReportActivity report = Robolectric.buildActivity(NewAccidentReportActivity.class, toReport).setup().get();
        TextView plate = report.findViewById(R.id.et_car_plate);
        // The plate fills in after the driver's car loads, so the test waits for it before using
        // the form.
        Phone.waitUntil("the driver's car", () -> "京A12345".contentEquals(plate.getText()), 10000);

        // Type: the first option of the dialog.
        report.findViewById(R.id.tv_accident_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The type picker is a DialogFragment; the last fragment in the manager is the one just
        // shown.
        DialogFragment types = (DialogFragment) report.getSupportFragmentManager().getFragments()
                .get(report.getSupportFragmentManager().getFragments().size() - 1);
        RecyclerView options = types.getDialog().findViewById(R.id.rcv_opts);
        tap(options, 0);
        assertEquals("机动车事故", ((TextView) report.findViewById(R.id.tv_accident_type)).getText().toString());

        ((EditText) report.findViewById(R.id.et_accident_desc)).setText("路口等红灯时被后车追尾，后保险杠受损");
        shadowOf(Looper.getMainLooper()).idle();
        report.openCamera();
        // openCamera() is called directly; takePhoto then returns the camera's result under
        // request code 10001 and the watermark's under 10003.
        takePhoto(report, 10001, 10003);

        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting shows a confirmation dialog fragment, and its enter button sends the report.
        DialogFragment confirm = (DialogFragment) report.getSupportFragmentManager().getFragments()
                .get(report.getSupportFragmentManager().getFragments().size() - 1);
        confirm.getDialog().findViewById(R.id.btn_alert_enter).performClick();
        // Allows up to 20000 ms for the photo upload and the save.
        Phone.waitUntil("the accident report", () -> server.store.list("accidents").size() == before + 1, 20000);
        // The first listed accident is taken as the new one; choosing the first type option stores
        // accidentType 10, and the single photo's path must have stored bytes.
        JSONObject saved = server.store.list("accidents").getJSONObject(0);
        assertEquals(10, saved.getIntValue("accidentType"));
        JSONArray photos = saved.getJSONArray("sysPhotos");
        assertEquals(1, photos.size());
        assertNotNull(uploaded(photos.getJSONObject(0).getString("filePath")));
        Phone.waitUntil("the report screen closed", report::isFinishing, 5000);

        // The list reloads and its item opens the detail.
        RecyclerView items = ((ExRefreshView) list.findViewById(R.id.refresh_view)).getRecyclerView();
        // The list screen reloads once the report is sent; its row count leaves out the load-more
        // footer.
        Phone.waitUntil("the listed report", () -> rows(items) == before + 1, 10000);
        // Opens the detail directly with the saved id rather than through the list row.
        AccidentReportDetailActivity.start(list, saved.getString("id"));
        AccidentReportDetailActivity detail = Phone.nextScreen(AccidentReportDetailActivity.class);
        TextView desc = detail.findViewById(R.id.et_accident_desc);
        Phone.waitUntil("the report's detail", () -> "路口等红灯时被后车追尾，后保险杠受损".contentEquals(desc.getText()), 10000);
    }

    @Test
    public void reportNeedsTypeThenTenCharactersThenAPhoto() {
        Phone.agreedAndSignedIn("13800000001");
        Phone.launch(MainActivity.class);
        // This screen is built without an intent from the list.
        NewAccidentReportActivity report = Robolectric.buildActivity(NewAccidentReportActivity.class).setup().get();
        int before = server.store.list("accidents").size();

        // The checks run in order: type first, then a description of at least ten characters, then
        // a photo. Each submit stops at the first one missing.
        submit(report);
        assertEquals("请选择事故类型", ShadowToast.getTextOfLatestToast());

        report.findViewById(R.id.tv_accident_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 3 is the fourth option.
        tap(shownDialog(report).getDialog().findViewById(R.id.rcv_opts), 3);
        assertEquals("其他", ((TextView) report.findViewById(R.id.tv_accident_type)).getText().toString());

        ((EditText) report.findViewById(R.id.et_accident_desc)).setText("追尾九个字事故描述");
        // A nine-character description fails the length check; the ten-character text below passes
        // it, so the photo check is reached.
        submit(report);
        assertEquals("事故描述字数不足，最少10个字", ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.et_accident_desc)).setText("追尾十个字的事故描述");
        submit(report);
        assertEquals("请上传事故现场照片", ShadowToast.getTextOfLatestToast());
        // None of the refused submits stored anything.
        assertEquals(before, server.store.list("accidents").size());
    }

    private static void submit(NewAccidentReportActivity report) {
        // The looper runs before the tap so a tap straight after another is not ignored, and after
        // it so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DialogFragment shownDialog(NewAccidentReportActivity report) {
        // The most recently shown dialog is the last fragment in the manager.
        java.util.List<android.support.v4.app.Fragment> fragments = report.getSupportFragmentManager().getFragments();
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }
}
