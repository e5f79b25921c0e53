package dranonor.travel.driver.module.information.carfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;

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
import dranonor.travel.driver.module.information.PerfectInformationActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.socket.utils.InfoUtils;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import org.robolectric.shadows.ShadowDialog;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;

/** I18 the vehicle file: shown on the hub's second page, edited with a new plate photo and saved. */
// The same shadow classes as the cleaning test: one sandbox serves all these test classes.
@Config(shadows = {CarCleanActivityTest.NumericAddresses.class, CarCleanActivityTest.FileDescriptors.class})
public class CarFilesTest extends PhoneTest {

    @Before
    public void phoneWithCamera() {
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void vehicleFileIsShownEditedAndSaved() throws Exception {
        PerfectInformationActivity hub = hub();
        ((ViewPager) hub.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        CustomLabelEditView plate = hub.findViewById(R.id.cle_vehicle_no);
        Phone.waitUntil("the vehicle file", () -> "京A12345".equals(plate.getText().toString()), 10000);

        shootInto(hub, R.id.iv_vehicle_plate);
        CustomLabelEditView colour = hub.findViewById(R.id.cle_drivercard_color);
        colour.getText().replace(0, colour.getText().length(), "白色");
        shadowOf(Looper.getMainLooper()).idle();
        // Both pages are in the pager: the vehicle page's own save button.
        for (android.support.v4.app.Fragment page : hub.getSupportFragmentManager().getFragments()) {
            if (page instanceof CarFilesFragment) {
                page.getView().findViewById(R.id.btn_save).performClick();
            }
        }

        String carUuid = server.store.find("drivers", "mobile", "13800000001").getString("vehicleUuid");
        Phone.waitUntil("the saved vehicle file", () -> server.store.find("vehicles", "uuid", carUuid).getString("platePic") != null, 20000);
        JSONObject car = server.store.find("vehicles", "uuid", carUuid);
        assertEquals("白色", car.getString("vehicleColor"));
        assertNotNull(server.storedFile(storedUrlKey(car.getString("platePic"))));
    }

    /** Taps a file photo, picks "拍照", shoots; the hub hands the camera's result on to its page. */
    private static void shootInto(PerfectInformationActivity hub, int photo) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent toCamera = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(CustomCameraActivity.class.getName(), toCamera.getComponent().getClassName());
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class, toCamera).setup().get();
        Camera device = ReflectionHelpers.getField(camera, "camera");
        camera.findViewById(R.id.iv_photo_aca).performClick();
        shadowOf(device).invokeAutoFocusCallback(true, device);
        Intent shot = shadowOf(camera).getResultIntent();
        writeJpeg(new File(shot.getData().getPath()));
        result(hub, 1, shot);
    }

    /** The app's start, then the main screen's left title button. */
    private static PerfectInformationActivity hub() {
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

    private static String storedUrlKey(String url) {
        return url.substring(url.indexOf("/oss/") + 5);
    }

    /** Hands a screen's OK result back to the screen that asked, under the asking request code. */
    private static void result(Activity to, int requestCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(Activity.class, to, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    private static void writeJpeg(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
