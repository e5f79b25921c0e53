/*
 * Shows, edits and saves the vehicle file on the hub's second page. The test waits for the
 * driver's plate, shoots a new plate photo through the hub, changes the colour and taps that
 * page's save button. It then reads the vehicle record linked from the driver record and checks
 * the colour and that the plate photo's bytes were stored.
 */
package dranonor.travel.driver.module.information.carfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static dranonor.travel.driver.module.information.Photos.hub;
import static dranonor.travel.driver.module.information.Photos.shootInto;
import static dranonor.travel.driver.module.information.Photos.storedUrlKey;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.module.information.Photos;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.information.PerfectInformationActivity;
import android.support.v4.view.ViewPager;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;

/** The vehicle file: shown on the hub's second page, edited with a new plate photo and saved. */
// The photo helper's shadow classes: one sandbox serves all these test classes.
@Config(shadows = {Photos.NumericAddresses.class, Photos.FileDescriptors.class})
public class CarFilesTest extends PhoneTest {

    @Before
    public void phoneWithCamera() {
        // Only the camera is set up here; no media store, location fix or photo store reset.
        Photos.camera();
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
        // replace() swaps the whole text, whatever the field held.
        colour.getText().replace(0, colour.getText().length(), "白色");
        shadowOf(Looper.getMainLooper()).idle();
        // Both pages are in the pager: the vehicle page's own save button.
        for (android.support.v4.app.Fragment page : hub.getSupportFragmentManager().getFragments()) {
            if (page instanceof CarFilesFragment) {
                page.getView().findViewById(R.id.btn_save).performClick();
            }
        }

        // The vehicle is found through the driver's vehicleUuid; the wait ends once platePic is
        // set, and it allows up to 20000 ms for the upload and save.
        String carUuid = server.store.find("drivers", "mobile", "13800000001").getString("vehicleUuid");
        Phone.waitUntil("the saved vehicle file", () -> server.store.find("vehicles", "uuid", carUuid).getString("platePic") != null, 20000);
        JSONObject car = server.store.find("vehicles", "uuid", carUuid);
        assertEquals("白色", car.getString("vehicleColor"));
        // platePic holds an address; its key after "/oss/" must have stored bytes.
        assertNotNull(server.storedFile(storedUrlKey(car.getString("platePic"))));
    }
}
