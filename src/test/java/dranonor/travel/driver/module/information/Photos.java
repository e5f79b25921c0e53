package dranonor.travel.driver.module.information;

import static org.junit.Assert.assertEquals;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.util.ReflectionHelpers;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.information.camera.CustomCameraActivity;
import dranonor.travel.driver.module.information.car.CarCleanPhotoActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.oss.AliOss;
import dranonor.travel.driver.socket.utils.InfoUtils;

/**
 * What the tests of the screens that take photos share: the phone's camera and media store, the
 * camera and watermark screens' steps, the files hub, and the shadows their test classes name in
 * {@code @Config(shadows = {Photos.NumericAddresses.class, Photos.FileDescriptors.class})}.
 */
public final class Photos {

    private Photos() {
    }

    /** A back camera the app may use. */
    public static void camera() {
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** The camera, a position for the watermark, the media store and the photo store for uploads. */
    public static void cameraAndPictures() {
        camera();
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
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

    /** The app's start, then the main screen's left title button: the driver's and vehicle files. */
    public static PerfectInformationActivity hub() {
        Phone.agreedAndSignedIn("13800000001");
        MainActivity main = Phone.launch(MainActivity.class);
        Phone.waitUntil("the push channel's sign-in", () -> InfoUtils.getInstance().getCarUuid() != null, 10000);
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        main.findViewById(R.id.btn_title_left).performClick();
        PerfectInformationActivity hub = Phone.nextScreen(PerfectInformationActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /** Taps a file photo, picks "拍照", shoots; the hub hands the camera's result on to its page. Returns the picture. */
    public static File shootInto(PerfectInformationActivity hub, int photo) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shoot(hub, 1);
    }

    /** Shoots on the camera screen the asking screen opened, confirms the watermarked copy. */
    public static void takePhoto(Activity asking, int cameraCode, int watermarkCode) throws Exception {
        shoot(asking, cameraCode);
        Intent toWatermark = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(CarCleanPhotoActivity.class.getName(), toWatermark.getComponent().getClassName());
        CarCleanPhotoActivity photo = Robolectric.buildActivity(CarCleanPhotoActivity.class, toWatermark).setup().get();
        Phone.waitUntil("the watermarked photo", () -> ReflectionHelpers.getField(photo, "mWatermarkImage") != null, 10000);
        photo.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        result(asking, watermarkCode, shadowOf(photo).getResultIntent());
    }

    /** Shoots on the camera screen the asking screen opened and hands the picture back. */
    private static File shoot(Activity asking, int cameraCode) throws Exception {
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
        File picture = new File(shot.getData().getPath());
        writeJpeg(picture);
        result(asking, cameraCode, shot);
        return picture;
    }

    /** Hands a screen's OK result back to the screen that asked, under the asking request code. */
    public static void result(Activity to, int requestCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(Activity.class, to, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    public static void writeJpeg(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The uploaded photo's bytes in the stand-in's photo store, null when it has none. */
    public static byte[] uploaded(String path) throws Exception {
        byte[] bytes = Phone.backend().storedFile(path);
        if (bytes == null) {
            bytes = Phone.backend().storedFile("demo-bucket/" + path);
        }
        return bytes;
    }

    /** The photo store's key of a photo's address. */
    public static String storedUrlKey(String url) {
        return url.substring(url.indexOf("/oss/") + 5);
    }

    /** The rows a list shows (its adapter's data, without the load-more footer). */
    public static int rows(RecyclerView list) {
        if (!(list.getAdapter() instanceof dranonor.travel.adapter.SuperAdapter)) {
            return 0;
        }
        java.util.List<?> data = ((dranonor.travel.adapter.SuperAdapter<?>) list.getAdapter()).getData();
        return data == null ? 0 : data.size();
    }

    /** A finger's tap on the list item at the position. */
    public static void tap(RecyclerView list, int position) {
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
