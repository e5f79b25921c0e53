/*
 * Exercises the home page's duty buttons against the test backend, whose per-driver record both
 * steers the answers and shows the outcome. Each test starts from an off-duty main screen with its
 * startup screens drained, taps on duty a second after the last tap, then checks the record's
 * onDuty flag. Three tests set flags on the shared record to get a face check, an error answer or
 * a car conflict. They undo those flags in finally, so later tests see the plain driver.
 */
package dranonor.travel.driver.module.main.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.face.FaceCheckActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.main.showarea.SensorEventHelper;
import dranonor.travel.driver.module.main.showarea.ShowAreaActivity;
import dranonor.travel.driver.widget.NotAreaDialog;

/** Going on and off duty from the home page, the face check and the out-of-area answer. */
public class DutyFragmentTest extends PhoneTest {

    /**
     * Drains the screens the app started on its own, so the waits below see only what the duty tap
     * starts.
     */
    private static MainActivity mainOnHome() {
        MainActivity main = Phone.homeOffDuty();
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
            // prompts the app raised on its own start
        }
        return main;
    }

    private static void tapOnDuty(MainActivity main) throws InterruptedException {
        Thread.sleep(1100); // the duty buttons drop a second tap within a second
        main.findViewById(R.id.tv_on_duty).performClick();
    }

    @Test
    public void goOnDutyThenOffDuty() throws Exception {
        MainActivity main = mainOnHome();
        // The backend's live record, so onDuty read later is the server's current state.
        JSONObject driver = server.store.driverByPhone("13800000001");
        TextView on = main.findViewById(R.id.tv_on_duty);
        View off = main.findViewById(R.id.tv_off_duty);
        // Off duty, the off button is hidden.
        assertEquals(View.GONE, off.getVisibility());

        tapOnDuty(main);
        // The on button's text turns to the listening string once the server has accepted.
        Phone.waitUntil("listening", () -> main.getString(R.string.duty_listening).contentEquals(on.getText()), 5000);
        assertTrue(driver.getBooleanValue("onDuty"));
        assertEquals(View.VISIBLE, off.getVisibility());

        // Waits out the one-second tap guard again before tapping off.
        Thread.sleep(1100);
        off.performClick();
        Phone.waitUntil("off duty", () -> main.getString(R.string.duty_on).contentEquals(on.getText()), 5000);
        assertFalse(driver.getBooleanValue("onDuty"));
        assertEquals(View.GONE, off.getVisibility());
    }

    @Test
    public void driverAskedForAFaceGoesOnDutyThroughTheFaceCheck() throws Exception {
        JSONObject driver = server.store.driverByPhone("13800000001");
        // These flags make the backend ask for a face check on the on-duty request.
        driver.put("needFace", true);
        driver.put("faceUploaded", true);
        try {
            MainActivity main = mainOnHome();
            tapOnDuty(main);
            // The face check starts only after the server's answer, so the queue is polled first.
            Phone.waitUntil("the face check", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 5000);
            FaceCheckActivity face = Phone.nextScreen(FaceCheckActivity.class);
            SurfaceView preview = face.findViewById(R.id.sfv_preview);
            // The fake surface is not created on its own, so each registered callback is told it
            // was created.
            for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
                c.surfaceCreated(preview.getHolder());
            }
            face.findViewById(R.id.tv_catch).performClick();
            android.hardware.Camera camera = org.robolectric.util.ReflectionHelpers.getField(face, "camera");
            android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
            // A frame of width × height × 3/2 bytes, the size of a 12-bit-per-pixel preview frame;
            // for example, a 640×480 preview gives 460,800 bytes.
            shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
            Phone.waitUntil("the face check to close", face::isFinishing, 10000);
            assertTrue(driver.getBooleanValue("onDuty"));
        } finally {
            // Restores the shared record, including turning the driver off duty.
            driver.remove("needFace");
            driver.remove("faceUploaded");
            driver.put("onDuty", false);
        }
    }

    @Test
    public void outsideTheServiceAreaOffersTheAreaMapWithItsFence() throws Exception {
        JSONObject driver = server.store.driverByPhone("13800000001");
        // The backend answers the on-duty request with this error object.
        driver.put("dutyError", JSONObject.parseObject("{\"code\":20006,\"msg\":\"您不在运营区域内\"}"));
        try {
            MainActivity main = mainOnHome();
            tapOnDuty(main);
            Phone.waitUntil("the out-of-area dialog", () -> ShadowDialog.getLatestDialog() instanceof NotAreaDialog, 5000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog shows the server's msg text.
            assertEquals("您不在运营区域内", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
            dialog.findViewById(R.id.btn_show_area).performClick();
            ShowAreaActivity area = Phone.nextScreen(ShowAreaActivity.class);
            // Opening the area map leaves the driver off duty.
            assertFalse(driver.getBooleanValue("onDuty"));
            // The operating fence of the service area is drawn on the map.
            com.amap.api.maps.MapView map = area.findViewById(R.id.map_view);
            // Polls until the area's fence is drawn as a circle.
            Phone.waitUntil("the service area", () -> !map.getMap().getCircles().isEmpty(), 10000);
            // The fence is the first circle, with radius 50000 within 0.1.
            assertEquals(50000, map.getMap().getCircles().get(0).getRadius(), 0.1);
            // The phone moves: the map's first fix is kept as the driver's position.
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(39.91);
            here.setLongitude(116.40);
            here.setTime(System.currentTimeMillis());
            // Delivers the fix to the location listeners registered with LocationManager.
            shadowOf((LocationManager) Phone.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            UserRepository user = Application.getAppComponent().userRepository();
            Phone.waitUntil("the fix kept", () -> user.getLatLng() != null, 5000);
            assertEquals(39.91, user.getLatLng().latitude, 1e-6);
            // The driver's marker, first put at the stored position, moves to the fix.
            assertTrue(map.getMap().getMapScreenMarkers().stream()
                    .anyMatch(marker -> Math.abs(marker.getPosition().latitude - 39.91) < 1e-6));
            // Leaving the map lets go of the compass that turns the marker.
            SensorManager sensors = (SensorManager) area.getSystemService(Context.SENSOR_SERVICE);
            assertTrue(shadowOf(sensors).getListeners().stream().anyMatch(l -> l instanceof SensorEventHelper));
            // commitNow removes the fragment synchronously, so the listener check can follow at
            // once.
            area.getSupportFragmentManager().beginTransaction().remove(area.getSupportFragmentManager().getFragments().get(0)).commitNow();
            assertFalse(shadowOf(sensors).getListeners().stream().anyMatch(l -> l instanceof SensorEventHelper));
        } finally {
            driver.remove("dutyError");
        }
    }

    @Test
    public void carInUseByAnotherDriverIsTakenOverAfterTheHandOver() throws Exception {
        JSONObject driver = server.store.driverByPhone("13800000001");
        // With this message set, the backend reports the car as in use by another driver on the
        // on-duty request.
        driver.put("carInUse", "同车司机正在出车，您仍要使用同一车辆出车吗？");
        try {
            MainActivity main = mainOnHome();
            tapOnDuty(main);
            Phone.waitUntil("the conflict dialog", () -> ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog
                    && "出车冲突".equals(((cn.pedant.SweetAlert.SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()), 5000);
            // The dialog appears before any on-duty state is stored.
            assertFalse(driver.getBooleanValue("onDuty"));
            // Confirming the conflict is what puts the driver on duty, as the wait below checks.
            ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
            TextView on = main.findViewById(R.id.tv_on_duty);
            Phone.waitUntil("listening", () -> main.getString(R.string.duty_listening).contentEquals(on.getText()), 5000);
            assertTrue(driver.getBooleanValue("onDuty"));
        } finally {
            driver.remove("carInUse");
            // Restores the record for later tests.
            driver.put("onDuty", false);
        }
    }
}
