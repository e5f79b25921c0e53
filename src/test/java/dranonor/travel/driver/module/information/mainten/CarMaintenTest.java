/*
 * Covers car maintenance bookings made from the list screen. book drives the new-booking form
 * through mileage, the date dialog, one camera photo via the photo helper and the confirm dialog,
 * and each test waits for the new "upkeeps" entry in the server's store. The tests then check the
 * reservations badge count, cancel a pending booking from its detail screen, or edit a stored
 * record into a processed one and open it from the records tab. shownDialog finds dialog fragments
 * however deeply they are nested.
 */
package dranonor.travel.driver.module.information.mainten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static dranonor.travel.driver.module.information.Photos.rows;
import static dranonor.travel.driver.module.information.Photos.takePhoto;
import static dranonor.travel.driver.module.information.Photos.tap;
import static dranonor.travel.driver.module.information.Photos.uploaded;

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
import dranonor.travel.view.refreshview.ExRefreshView;
import org.robolectric.shadows.ShadowDialog;
import android.app.Dialog;
import dranonor.travel.driver.module.main.MainActivity;

/** Maintenance list with its unread badge, book maintenance, view and cancel a booking. */
// The photo helper's shadow classes: one sandbox serves all these test classes.
@Config(shadows = {Photos.NumericAddresses.class, Photos.FileDescriptors.class})
public class CarMaintenTest extends PhoneTest {

    @Before
    public void phoneWithCameraAndPictures() {
        // Runs before each test because book's photo step needs both the camera and pictures.
        Photos.cameraAndPictures();
    }

    @Test
    public void bookingWithMileageDateAndPhotoIsSavedAndBadged() throws Exception {
        CarMaintenListActivity list = signedInList();
        // Taken before booking so the wait looks for exactly one more row.
        int before = server.store.list("upkeeps").size();
        book(list);
        Phone.waitUntil("the booking", () -> server.store.list("upkeeps").size() == before + 1, 20000);
        JSONObject saved = server.store.list("upkeeps").getJSONObject(0);
        // The mileage typed as text in the form is stored as the number 12345 under kilometres.
        assertEquals(12345, saved.getIntValue("kilometres"));
        JSONArray photos = saved.getJSONArray("sysPhotos");
        assertEquals(1, photos.size());
        // uploaded resolves the photo's filePath to the stored upload, so a non-null result means
        // the file itself reached the server.
        assertNotNull(uploaded(photos.getJSONObject(0).getString("filePath")));

        // Back on the list the reservations tab counts the new booking among the unread ones.
        int unread = 0;
        // Counts every booking with readStatus 0 instead of assuming only the new one is unread,
        // so older unread bookings are included. For example, two stored unread bookings plus the
        // new one give "3".
        for (int i = 0; i < server.store.list("upkeeps").size(); i++) {
            unread += server.store.list("upkeeps").getJSONObject(i).getIntValue("readStatus") == 0 ? 1 : 0;
        }
        String expected = String.valueOf(unread);
        // A freshly built list is needed because the earlier list was created before the booking
        // existed.
        list = Robolectric.buildActivity(CarMaintenListActivity.class).setup().get();
        TextView badge = badge(list);
        // contentEquals compares the badge's CharSequence directly. The badge must also be
        // visible, not just hold the number.
        Phone.waitUntil("the unread badge", () -> expected.contentEquals(badge.getText()) && badge.getVisibility() == android.view.View.VISIBLE, 10000);
    }

    @Test
    public void pendingBookingCanBeCancelled() throws Exception {
        CarMaintenListActivity list = signedInList();
        int before = server.store.list("upkeeps").size();
        book(list);
        Phone.waitUntil("the booking", () -> server.store.list("upkeeps").size() == before + 1, 20000);
        // Entry 0 is taken as the new booking; its id is what the detail screen loads.
        String id = server.store.list("upkeeps").getJSONObject(0).getString("id");

        CarMaintenDetailActivity.start(list, id, 0);
        CarMaintenDetailActivity detail = Phone.nextScreen(CarMaintenDetailActivity.class);
        TextView plate = detail.findViewById(R.id.tv_car_plate);
        // The plate appearing shows the detail has loaded before cancel is pressed.
        Phone.waitUntil("the booking's detail", () -> "京A12345".contentEquals(plate.getText()), 10000);
        detail.findViewById(R.id.btn_cancel).performClick();
        // Idling commits the confirm dialog fragment so shownDialog can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = shownDialog(detail.getSupportFragmentManager());
        // The cancel is sent only after the dialog's confirming button is pressed.
        confirm.getDialog().findViewById(R.id.btn_alert_enter).performClick();
        // The wait treats status 2 as the cancelled state in the store.
        Phone.waitUntil("the cancelled booking", () -> server.store.list("upkeeps").getJSONObject(0).getIntValue("status") == 2, 10000);
        // isShown is false when the button or any of its parents is hidden, so either way of
        // removing it passes.
        Phone.waitUntil("the closed booking without its cancel button", () -> !detail.findViewById(R.id.btn_cancel).isShown(), 5000);
    }

    @Test
    public void processedRecordOpensFromTheRecordsTab() throws Exception {
        CarMaintenListActivity list = signedInList();
        int before = server.store.list("upkeeps").size();
        book(list);
        Phone.waitUntil("the booking", () -> server.store.list("upkeeps").size() == before + 1, 20000);
        // The service centre records the maintenance.
        JSONObject record = server.store.list("upkeeps").getJSONObject(0);
        // Setting these fields makes the booking processed, with a result, a next mileage and an
        // expiry for the detail screen to show.
        record.put("status", 1);
        record.put("upkeepRemark", "更换机油机滤");
        record.put("nextMileage", "17345");
        // 180 days in milliseconds is 180 × 24 × 3600 × 1000 = 15,552,000,000. The L keeps the
        // product in long; in int it would overflow past about 2.1 billion.
        record.put("expirationTime", System.currentTimeMillis() + 180L * 24 * 3600 * 1000);

        list = Robolectric.buildActivity(CarMaintenListActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) list.findViewById(R.id.vpg_list)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Fragment index 1 is taken as the records tab, matching the pager position just selected.
        android.support.v4.app.Fragment recordsTab = list.getSupportFragmentManager().getFragments().get(1);
        RecyclerView records = ((ExRefreshView) recordsTab.getView().findViewById(R.id.refresh_view)).getRecyclerView();
        // Waiting for more than zero rows lets the tab's own load finish before tapping.
        Phone.waitUntil("the records", () -> rows(records) > 0, 10000);
        tap(records, 0);
        CarMaintenDetailActivity detail = Phone.nextScreen(CarMaintenDetailActivity.class);
        // The mileage comes from the booking and the next mileage from the edited record, each
        // shown with the kilometre suffix.
        assertEquals("12345公里", ((TextView) detail.findViewById(R.id.tv_mainten_miles)).getText().toString());
        assertEquals("更换机油机滤", ((TextView) detail.findViewById(R.id.tv_mainten_result_type)).getText().toString());
        assertEquals("17345公里", ((TextView) detail.findViewById(R.id.tv_mainten_pre_miles)).getText().toString());
    }

    private static CarMaintenListActivity signedInList() {
        Phone.agreedAndSignedIn("13800000001");
        // The main screen is launched first, as in a real start.
        Phone.launch(MainActivity.class);
        // Drains the queue of started intents so later getNextStartedActivity calls only see what
        // the test triggers. The loop body is empty because each call removes one intent.
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        return Robolectric.buildActivity(CarMaintenListActivity.class).setup().get();
    }

    /** Books from the list: mileage, a date from the picker, one photo from the camera, confirm. */
    private static void book(CarMaintenListActivity list) throws Exception {
        list.findViewById(R.id.btn_new_report).performClick();
        // The form is built from the intent the list's button started, so it receives whatever
        // extras the list set.
        NewCarMaintenActivity form = Robolectric.buildActivity(NewCarMaintenActivity.class,
                shadowOf(Phone.app()).getNextStartedActivity()).setup().get();
        TextView plate = form.findViewById(R.id.et_car_plate);
        // Waits for the driver's car plate to come from the server before filling in the form.
        Phone.waitUntil("the driver's car", () -> "京A12345".contentEquals(plate.getText()), 10000);
        ((EditText) form.findViewById(R.id.et_mainten_miles)).setText("12345");

        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_mainten_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is confirmed without changing its value, so only the format of the default
        // date is checked.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.dialog_confirm_button).performClick();
        TextView date = form.findViewById(R.id.tv_mainten_time);
        // Requires a four-digit year and two-digit month and day, separated by dashes.
        assertTrue(date.getText().toString(), date.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));

        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView images = form.findViewById(R.id.rcv_imgs);
        // The long form leaves the photo grid below the small test screen: lay it out in view.
        int exactly = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY);
        images.measure(exactly, exactly);
        images.layout(0, 0, 1000, 1000);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is found through the fragment tree, whether the activity or a nested
        // fragment showed it.
        DialogFragment choose = shownDialog(form.getSupportFragmentManager());
        choose.getDialog().findViewById(R.id.btn_take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        takePhoto(form, 10001, 10003);

        shadowOf(Looper.getMainLooper()).idle();
        // Submitting opens a confirm dialog, and the booking is sent only once that dialog is
        // accepted.
        form.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = shownDialog(form.getSupportFragmentManager());
        confirm.getDialog().findViewById(R.id.btn_alert_enter).performClick();
    }

    /** The dialog on screen, also when a screen's fragment showed it. */
    private static DialogFragment shownDialog(android.support.v4.app.FragmentManager fm) {
        java.util.List<android.support.v4.app.Fragment> fragments = fm.getFragments();
        // Searches from the most recently added fragment backwards, so the latest dialog wins. A
        // fragment that isn't a dialog has its child fragments searched recursively.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment) {
                return (DialogFragment) fragments.get(i);
            }
            DialogFragment inner = shownDialog(fragments.get(i).getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        // Returns null when no dialog exists anywhere in the tree; callers then fail on getDialog.
        return null;
    }

    /** The reservations tab's badge (the first tab of the list's tab strip). */
    private static TextView badge(CarMaintenListActivity list) {
        // getTabAt(0) gives the first tab's view, and the badge is looked up inside it by id.
        com.ogaclejapan.smarttablayout.SmartTabLayout tabs = list.findViewById(R.id.stl_tabs);
        return tabs.getTabAt(0).findViewById(R.id.badge);
    }
}
