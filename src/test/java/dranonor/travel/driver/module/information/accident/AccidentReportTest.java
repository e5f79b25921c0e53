package dranonor.travel.driver.module.information.accident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.shadows.ShadowToast;
import dranonor.travel.view.refreshview.ExRefreshView;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.oss.AliOss;

/** I6 accident list, I7 report an accident with a photo, I8 accident detail. */
// The same shadow classes as the cleaning test: one sandbox serves all these test classes.
@Config(shadows = {CarCleanActivityTest.NumericAddresses.class, CarCleanActivityTest.FileDescriptors.class})
public class AccidentReportTest extends PhoneTest {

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
    public void reportWithTypeDescriptionAndPhotoIsListedAndShown() throws Exception {
        Phone.agreedAndSignedIn("13800000001");
        Phone.launch(MainActivity.class);
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        int before = server.store.list("accidents").size();
        AccidentListActivity list = Robolectric.buildActivity(AccidentListActivity.class).setup().get();
        list.findViewById(R.id.btn_new_report).performClick();
        Intent toReport = shadowOf(Phone.app()).getNextStartedActivity();
        NewAccidentReportActivity report = Robolectric.buildActivity(NewAccidentReportActivity.class, toReport).setup().get();
        TextView plate = report.findViewById(R.id.et_car_plate);
        Phone.waitUntil("the driver's car", () -> "京A12345".contentEquals(plate.getText()), 10000);

        // Type: the first option of the dialog.
        report.findViewById(R.id.tv_accident_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment types = (DialogFragment) report.getSupportFragmentManager().getFragments()
                .get(report.getSupportFragmentManager().getFragments().size() - 1);
        RecyclerView options = types.getDialog().findViewById(R.id.rcv_opts);
        tap(options, 0);
        assertEquals("机动车事故", ((TextView) report.findViewById(R.id.tv_accident_type)).getText().toString());

        ((EditText) report.findViewById(R.id.et_accident_desc)).setText("路口等红灯时被后车追尾，后保险杠受损");
        shadowOf(Looper.getMainLooper()).idle();
        report.openCamera();
        takePhoto(report, 10001, 10003);

        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) report.getSupportFragmentManager().getFragments()
                .get(report.getSupportFragmentManager().getFragments().size() - 1);
        confirm.getDialog().findViewById(R.id.btn_alert_enter).performClick();
        Phone.waitUntil("the accident report", () -> server.store.list("accidents").size() == before + 1, 20000);
        JSONObject saved = server.store.list("accidents").getJSONObject(0);
        assertEquals(10, saved.getIntValue("accidentType"));
        JSONArray photos = saved.getJSONArray("sysPhotos");
        assertEquals(1, photos.size());
        assertNotNull(uploaded(photos.getJSONObject(0).getString("filePath")));
        Phone.waitUntil("the report screen closed", report::isFinishing, 5000);

        // The list reloads and its item opens the detail.
        RecyclerView items = ((ExRefreshView) list.findViewById(R.id.refresh_view)).getRecyclerView();
        Phone.waitUntil("the listed report", () -> rows(items) == before + 1, 10000);
        AccidentReportDetailActivity.start(list, saved.getString("id"));
        AccidentReportDetailActivity detail = Phone.nextScreen(AccidentReportDetailActivity.class);
        TextView desc = detail.findViewById(R.id.et_accident_desc);
        Phone.waitUntil("the report's detail", () -> "路口等红灯时被后车追尾，后保险杠受损".contentEquals(desc.getText()), 10000);
    }

    @Test
    public void reportNeedsTypeThenTenCharactersThenAPhoto() {
        Phone.agreedAndSignedIn("13800000001");
        Phone.launch(MainActivity.class);
        NewAccidentReportActivity report = Robolectric.buildActivity(NewAccidentReportActivity.class).setup().get();
        int before = server.store.list("accidents").size();

        submit(report);
        assertEquals("请选择事故类型", ShadowToast.getTextOfLatestToast());

        report.findViewById(R.id.tv_accident_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(shownDialog(report).getDialog().findViewById(R.id.rcv_opts), 3);
        assertEquals("其他", ((TextView) report.findViewById(R.id.tv_accident_type)).getText().toString());

        ((EditText) report.findViewById(R.id.et_accident_desc)).setText("追尾九个字事故描述");
        submit(report);
        assertEquals("事故描述字数不足，最少10个字", ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.et_accident_desc)).setText("追尾十个字的事故描述");
        submit(report);
        assertEquals("请上传事故现场照片", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.list("accidents").size());
    }

    private static void submit(NewAccidentReportActivity report) {
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DialogFragment shownDialog(NewAccidentReportActivity report) {
        java.util.List<android.support.v4.app.Fragment> fragments = report.getSupportFragmentManager().getFragments();
        return (DialogFragment) fragments.get(fragments.size() - 1);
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
