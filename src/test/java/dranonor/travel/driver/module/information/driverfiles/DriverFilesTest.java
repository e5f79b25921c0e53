package dranonor.travel.driver.module.information.driverfiles;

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
import org.robolectric.shadows.ShadowDialog;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelCombo;

/** I17 the driver's file: shown in the hub, edited with a new licence photo and saved. */
// The same shadow classes as the cleaning test: one sandbox serves all these test classes.
@Config(shadows = {CarCleanActivityTest.NumericAddresses.class, CarCleanActivityTest.FileDescriptors.class})
public class DriverFilesTest extends PhoneTest {

    @Before
    public void phoneWithCamera() {
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void editedAddressAndNewLicencePhotoAreSaved() throws Exception {
        PerfectInformationActivity hub = hub();
        CustomLabelCombo phone = hub.findViewById(R.id.clc_driver_phone);
        Phone.waitUntil("the driver's file", () -> "13800000001".equals(phone.getDisplayText()), 10000);

        shootInto(hub, R.id.iv_drive_card);
        CustomLabelEditView address = hub.findViewById(R.id.cle_id_address);
        address.getText().replace(0, address.getText().length(), "北京市朝阳区建国路1号");
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(R.id.btn_save).performClick();

        Phone.waitUntil("the saved file", () -> server.store.find("drivers", "mobile", "13800000001").getJSONObject("info") != null
                && server.store.find("drivers", "mobile", "13800000001").getJSONObject("info").getString("licencePic") != null, 20000);
        JSONObject info = server.store.find("drivers", "mobile", "13800000001").getJSONObject("info");
        assertEquals("北京市朝阳区建国路1号", info.getString("address"));
        assertNotNull(server.storedFile(storedUrlKey(info.getString("licencePic"))));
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
