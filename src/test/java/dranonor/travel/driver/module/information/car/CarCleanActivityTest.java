package dranonor.travel.driver.module.information.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.net.InetAddresses;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.util.ReflectionHelpers;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.information.camera.CustomCameraActivity;
import dranonor.travel.driver.oss.AliOss;
import dranonor.travel.view.HeadView;
import dranonor.travel.view.refreshview.ExRefreshView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import java.util.ArrayList;

/** I1 record a car cleaning with before/after photos; I2 take and watermark a photo. */
@Config(shadows = {CarCleanActivityTest.NumericAddresses.class, CarCleanActivityTest.FileDescriptors.class})
public class CarCleanActivityTest extends PhoneTest {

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
    public void twoWatermarkedPhotosAreUploadedAndTheCleaningRecorded() throws Exception {
        Phone.agreedAndSignedIn("13800000001");
        int before = server.store.list("cleans").size();
        CarCleanActivity clean = Robolectric.buildActivity(CarCleanActivity.class).setup().get();
        assertFalse(clean.findViewById(R.id.btn_submit).isEnabled());

        takePhoto(clean, R.id.iv_photo_before, 1, 3);
        takePhoto(clean, R.id.iv_photo_after, 2, 4);
        assertTrue(clean.findViewById(R.id.btn_submit).isEnabled());

        shadowOf(Looper.getMainLooper()).idle();
        clean.findViewById(R.id.btn_submit).performClick();
        Phone.waitUntil("the cleaning record", () -> server.store.list("cleans").size() == before + 1, 20000);
        JSONArray photos = server.store.list("cleans").getJSONObject(0).getJSONArray("sysPhotoList");
        assertEquals(2, photos.size());
        for (int i = 0; i < 2; i++) {
            String path = photos.getJSONObject(i).getString("filePath");
            assertTrue(path, path.startsWith("uat/vehicle/clean/"));
            assertNotNull("uploaded " + path, uploaded(path));
        }
        Phone.waitUntil("the photos cleared", () -> !clean.findViewById(R.id.btn_submit).isEnabled(), 5000);
    }

    @Test
    public void historyShowsTheCleaningItsPhotosAndTheirFullScreenViewer() throws Exception {
        Phone.agreedAndSignedIn("13800000001");
        int before = server.store.list("cleans").size();
        CarCleanActivity clean = Robolectric.buildActivity(CarCleanActivity.class).setup().get();
        takePhoto(clean, R.id.iv_photo_before, 1, 3);
        takePhoto(clean, R.id.iv_photo_after, 2, 4);
        shadowOf(Looper.getMainLooper()).idle();
        clean.findViewById(R.id.btn_submit).performClick();
        Phone.waitUntil("the cleaning record", () -> server.store.list("cleans").size() == before + 1, 20000);

        // I3: the title's right text opens the history, which lists the cleaning.
        shadowOf(Looper.getMainLooper()).idle();
        ((HeadView) clean.findViewById(R.id.head_view)).getRightTextView().performClick();
        CarCleanRecordsActivity records = Phone.nextScreen(CarCleanRecordsActivity.class);
        RecyclerView list = ((ExRefreshView) records.findViewById(R.id.refresh_view)).getRecyclerView();
        Phone.waitUntil("the history", () -> rows(list) == before + 1, 10000);

        // I4: its item opens the cleaning with its plate and time.
        tap(list, 0);
        CarCleanDetailActivity detail = Phone.nextScreen(CarCleanDetailActivity.class);
        TextView info = detail.findViewById(R.id.tv_info);
        Phone.waitUntil("the cleaning", () -> info.getText().toString().startsWith("京A12345 "), 10000);

        // I5: the after photo opens full screen at the second page, the uploaded picture's address.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.iv_photo_after).performClick();
        CarCleanLargePhotosActivity photos = Phone.nextScreen(CarCleanLargePhotosActivity.class);
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_page_index)).getText().toString());
        assertEquals("清洁后", ((TextView) photos.findViewById(R.id.tv_page_title)).getText().toString());
        ArrayList<LargeImageInfo> shown = photos.getIntent().getParcelableArrayListExtra(CarCleanLargePhotosActivity.EXTRA_IMAGE_LIST);
        String url = String.valueOf(shown.get(1).getUri() != null ? shown.get(1).getUri() : shown.get(1).getText());
        assertNotNull(url, server.storedFile(url.substring(url.indexOf("/oss/") + 5)));
    }

    /** The rows a list shows (its adapter's data, without the load-more footer). */
    private static int rows(RecyclerView list) {
        if (!(list.getAdapter() instanceof dranonor.travel.adapter.SuperAdapter)) {
            return 0;
        }
        java.util.List<?> data = ((dranonor.travel.adapter.SuperAdapter<?>) list.getAdapter()).getData();
        return data == null ? 0 : data.size();
    }

    /** A finger's tap on the list item at the position. */
    private static void tap(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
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

    /** Taps the empty slot, shoots on the camera screen, confirms the watermarked copy. */
    private static void takePhoto(CarCleanActivity clean, int slot, int cameraCode, int watermarkCode) throws Exception {
        // A moment between taps (ButterKnife ignores a second tap until the main looper ran).
        shadowOf(Looper.getMainLooper()).idle();
        clean.findViewById(slot).performClick();
        Intent toCamera = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(CustomCameraActivity.class.getName(), toCamera.getComponent().getClassName());
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class, toCamera).setup().get();
        Camera device = ReflectionHelpers.getField(camera, "camera");
        camera.findViewById(R.id.iv_photo_aca).performClick();
        shadowOf(device).invokeAutoFocusCallback(true, device);
        assertTrue(camera.isFinishing());
        Intent shot = shadowOf(camera).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // Robolectric's sensor gives no pixels: the picture file gets a real JPEG.
        writeJpeg(new File(shot.getData().getPath()));
        result(clean, cameraCode, shot);

        Intent toWatermark = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(CarCleanPhotoActivity.class.getName(), toWatermark.getComponent().getClassName());
        CarCleanPhotoActivity photo = Robolectric.buildActivity(CarCleanPhotoActivity.class, toWatermark).setup().get();
        Phone.waitUntil("the watermarked photo", () -> photo.mWatermarkImage != null, 10000);
        photo.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        result(clean, watermarkCode, shadowOf(photo).getResultIntent());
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

    /** Robolectric takes every host name for a numeric address; a phone tells them apart. */
    @Implements(InetAddresses.class)
    public static class NumericAddresses {
        @Implementation
        public static boolean isNumericAddress(String address) {
            return address.matches("[0-9.]+") || address.contains(":");
        }
    }

    /**
     * Closing a file descriptor under Robolectric needs java.io opened to it on this JDK; here the
     * descriptor's file is closed directly.
     */
    @Implements(ParcelFileDescriptor.class)
    public static class FileDescriptors extends ShadowParcelFileDescriptor {
        @Implementation
        @Override
        protected void close() throws IOException {
            java.io.RandomAccessFile file = ReflectionHelpers.getField(this, "file");
            if (file != null) {
                file.close();
            }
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
