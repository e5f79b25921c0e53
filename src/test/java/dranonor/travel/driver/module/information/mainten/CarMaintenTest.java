package dranonor.travel.driver.module.information.mainten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.module.information.car.CarCleanActivityTest;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.information.camera.CustomCameraActivity;
import dranonor.travel.driver.module.information.car.CarCleanPhotoActivity;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import dranonor.travel.view.refreshview.ExRefreshView;
import org.robolectric.shadows.ShadowDialog;
import android.app.Dialog;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.oss.AliOss;

/** I9 maintenance list with its unread badge, I10 book maintenance, I11 view and cancel a booking. */
// The same shadow classes as the cleaning test: one sandbox serves all these test classes.
@Config(shadows = {CarCleanActivityTest.NumericAddresses.class, CarCleanActivityTest.FileDescriptors.class})
public class CarMaintenTest extends PhoneTest {

    @Before
    public void phoneWithCameraAndPictures() {
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        AliOss.sClient = null;
        // A phone's default host name check (the JVM's own refuses every name).
        javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) Phone.app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void bookingWithMileageDateAndPhotoIsSavedAndBadged() throws Exception {
        CarMaintenListActivity list = signedInList();
        int before = server.store.list("upkeeps").size();
        book(list);
        Phone.waitUntil("the booking", () -> server.store.list("upkeeps").size() == before + 1, 20000);
        JSONObject saved = server.store.list("upkeeps").getJSONObject(0);
        assertEquals(12345, saved.getIntValue("kilometres"));
        JSONArray photos = saved.getJSONArray("sysPhotos");
        assertEquals(1, photos.size());
        assertNotNull(uploaded(photos.getJSONObject(0).getString("filePath")));

        // Back on the list the reservations tab counts the new booking among the unread ones.
        int unread = 0;
        for (int i = 0; i < server.store.list("upkeeps").size(); i++) {
            unread += server.store.list("upkeeps").getJSONObject(i).getIntValue("readStatus") == 0 ? 1 : 0;
        }
        String expected = String.valueOf(unread);
        list = Robolectric.buildActivity(CarMaintenListActivity.class).setup().get();
        TextView badge = badge(list);
        Phone.waitUntil("the unread badge", () -> expected.contentEquals(badge.getText()) && badge.getVisibility() == android.view.View.VISIBLE, 10000);
    }

    @Test
    public void pendingBookingCanBeCancelled() throws Exception {
        CarMaintenListActivity list = signedInList();
        int before = server.store.list("upkeeps").size();
        book(list);
        Phone.waitUntil("the booking", () -> server.store.list("upkeeps").size() == before + 1, 20000);
        String id = server.store.list("upkeeps").getJSONObject(0).getString("id");

        CarMaintenDetailActivity.start(list, id, 0);
        CarMaintenDetailActivity detail = Phone.nextScreen(CarMaintenDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_status);
        Phone.waitUntil("the booking's detail", () -> status.getText().toString().contains("待处理"), 10000);
        detail.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = shownDialog(detail.getSupportFragmentManager());
        confirm.getDialog().findViewById(R.id.btn_alert_enter).performClick();
        Phone.waitUntil("the cancelled booking", () -> server.store.list("upkeeps").getJSONObject(0).getIntValue("status") == 2, 10000);
    }

    @Test
    public void processedRecordOpensFromTheRecordsTab() throws Exception {
        CarMaintenListActivity list = signedInList();
        int before = server.store.list("upkeeps").size();
        book(list);
        Phone.waitUntil("the booking", () -> server.store.list("upkeeps").size() == before + 1, 20000);
        // The service centre records the maintenance.
        JSONObject record = server.store.list("upkeeps").getJSONObject(0);
        record.put("status", 1);
        record.put("upkeepRemark", "更换机油机滤");
        record.put("nextMileage", "17345");
        record.put("expirationTime", System.currentTimeMillis() + 180L * 24 * 3600 * 1000);

        list = Robolectric.buildActivity(CarMaintenListActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) list.findViewById(R.id.vpg_list)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment recordsTab = list.getSupportFragmentManager().getFragments().get(1);
        RecyclerView records = ((ExRefreshView) recordsTab.getView().findViewById(R.id.refresh_view)).getRecyclerView();
        Phone.waitUntil("the records", () -> rows(records) > 0, 10000);
        tap(records, 0);
        CarMaintenDetailActivity detail = Phone.nextScreen(CarMaintenDetailActivity.class);
        assertEquals("12345公里", ((TextView) detail.findViewById(R.id.tv_mainten_miles)).getText().toString());
        assertEquals("更换机油机滤", ((TextView) detail.findViewById(R.id.tv_mainten_result_type)).getText().toString());
        assertEquals("17345公里", ((TextView) detail.findViewById(R.id.tv_mainten_pre_miles)).getText().toString());
    }

    private static CarMaintenListActivity signedInList() {
        Phone.agreedAndSignedIn("13800000001");
        Phone.launch(MainActivity.class);
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        return Robolectric.buildActivity(CarMaintenListActivity.class).setup().get();
    }

    /** Books from the list: mileage, a date from the picker, one photo from the camera, confirm. */
    private static void book(CarMaintenListActivity list) throws Exception {
        list.findViewById(R.id.btn_new_report).performClick();
        NewCarMaintenActivity form = Robolectric.buildActivity(NewCarMaintenActivity.class,
                shadowOf(Phone.app()).getNextStartedActivity()).setup().get();
        TextView plate = form.findViewById(R.id.et_car_plate);
        Phone.waitUntil("the driver's car", () -> "京A12345".contentEquals(plate.getText()), 10000);
        ((EditText) form.findViewById(R.id.et_mainten_miles)).setText("12345");

        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_mainten_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.dialog_confirm_button).performClick();
        TextView date = form.findViewById(R.id.tv_mainten_time);
        assertTrue(date.getText().toString(), date.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));

        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView images = form.findViewById(R.id.rcv_imgs);
        // The long form leaves the photo grid below the small test screen: lay it out in view.
        int exactly = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY);
        images.measure(exactly, exactly);
        images.layout(0, 0, 1000, 1000);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment choose = shownDialog(form.getSupportFragmentManager());
        choose.getDialog().findViewById(R.id.btn_take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        takePhoto(form, 10001, 10003);

        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = shownDialog(form.getSupportFragmentManager());
        confirm.getDialog().findViewById(R.id.btn_alert_enter).performClick();
    }

    /** The dialog on screen, also when a screen's fragment showed it. */
    private static DialogFragment shownDialog(android.support.v4.app.FragmentManager fm) {
        java.util.List<android.support.v4.app.Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment) {
                return (DialogFragment) fragments.get(i);
            }
            DialogFragment inner = shownDialog(fragments.get(i).getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The reservations tab's badge (the first tab of the list's tab strip). */
    private static TextView badge(CarMaintenListActivity list) {
        com.ogaclejapan.smarttablayout.SmartTabLayout tabs = list.findViewById(R.id.stl_tabs);
        return tabs.getTabAt(0).findViewById(R.id.badge);
    }

    /** The rows a list shows (its adapter's data, without the load-more footer). */
    private static int rows(RecyclerView list) {
        if (!(list.getAdapter() instanceof dranonor.travel.adapter.SuperAdapter)) {
            return 0;
        }
        java.util.List<?> data = ((dranonor.travel.adapter.SuperAdapter<?>) list.getAdapter()).getData();
        return data == null ? 0 : data.size();
    }

    /** A finger's tap on the item at the position. */
    private static void tap(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // A page the pager has not laid out yet: lay the list out as it would on screen.
            int exactly = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY);
            list.measure(exactly, exactly);
            list.layout(0, 0, 1000, 1000);
        }
        android.view.View item = list.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shoots on the camera screen the report opened, confirms the watermarked copy. */
    private static void takePhoto(Activity asking, int cameraCode, int watermarkCode) throws Exception {
        Intent toCamera = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(CustomCameraActivity.class.getName(), toCamera.getComponent().getClassName());
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class, toCamera).setup().get();
        Camera device = ReflectionHelpers.getField(camera, "camera");
        camera.findViewById(R.id.iv_photo_aca).performClick();
        shadowOf(device).invokeAutoFocusCallback(true, device);
        Intent shot = shadowOf(camera).getResultIntent();
        writeJpeg(new File(shot.getData().getPath()));
        result(asking, cameraCode, shot);

        Intent toWatermark = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(CarCleanPhotoActivity.class.getName(), toWatermark.getComponent().getClassName());
        CarCleanPhotoActivity photo = Robolectric.buildActivity(CarCleanPhotoActivity.class, toWatermark).setup().get();
        Phone.waitUntil("the watermarked photo", () -> ReflectionHelpers.getField(photo, "mWatermarkImage") != null, 10000);
        photo.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        result(asking, watermarkCode, shadowOf(photo).getResultIntent());
    }

    /** Hands a screen's OK result back to the screen that asked, under the asking request code. */
    private static void result(Activity to, int requestCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(Activity.class, to, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    private static byte[] uploaded(String path) {
        byte[] bytes = server.storedFile(path);
        if (bytes == null) {
            bytes = server.storedFile("demo-bucket/" + path);
        }
        return bytes;
    }

    private static void writeJpeg(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The phone's media store (Robolectric has none): entries are files with a name and type. */
    public static class MediaStoreStandIn extends ContentProvider {
        private final java.util.Map<Uri, ContentValues> entries = new java.util.HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri entry = Uri.withAppendedPath(uri, String.valueOf(entries.size() + 1));
            entries.put(entry, new ContentValues(values));
            // Streams go straight to the entry's file (Robolectric on this JDK cannot close a
            // ParcelFileDescriptor).
            File file = file(entry);
            shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(entry, () -> {
                try {
                    return new java.io.FileInputStream(file);
                } catch (IOException e) {
                    return null;
                }
            });
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(entry, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    return null;
                }
            });
            return entry;
        }

        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            ContentValues values = entries.get(uri);
            if (values == null) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE,
                    MediaStore.MediaColumns.MIME_TYPE});
            cursor.addRow(new Object[]{values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME), file(uri).length(),
                    values.getAsString(MediaStore.MediaColumns.MIME_TYPE)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
