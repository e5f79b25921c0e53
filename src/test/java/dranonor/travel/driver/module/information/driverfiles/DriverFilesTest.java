/*
 * Drives the driver's file page of the hub through the shared photo helpers and checks the result
 * in the test backend's store. Both tests sign in as the same driver, wait for the loaded file,
 * shoot a licence photo and save. One expects the edited address and the uploaded photo to be
 * stored. The other deletes the shot first and expects an error toast with nothing stored.
 */
package dranonor.travel.driver.module.information.driverfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static dranonor.travel.driver.module.information.Photos.hub;
import static dranonor.travel.driver.module.information.Photos.shootInto;
import static dranonor.travel.driver.module.information.Photos.storedUrlKey;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.module.information.Photos;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.information.PerfectInformationActivity;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelCombo;

/** The driver's file: shown in the hub, edited with a new licence photo and saved. */
// The photo helper's shadow classes: one sandbox serves all these test classes.
@Config(shadows = {Photos.NumericAddresses.class, Photos.FileDescriptors.class})
public class DriverFilesTest extends PhoneTest {

    @Before
    public void phoneWithCamera() {
        // Grants the permissions and registers the back camera that the camera screen opened by
        // shootInto uses.
        Photos.camera();
    }

    @Test
    public void editedAddressAndNewLicencePhotoAreSaved() throws Exception {
        PerfectInformationActivity hub = hub();
        CustomLabelCombo phone = hub.findViewById(R.id.clc_driver_phone);
        // Waits until the page shows the signed-in number, so the edits below are made on the
        // loaded file.
        Phone.waitUntil("the driver's file", () -> "13800000001".equals(phone.getDisplayText()), 10000);

        shootInto(hub, R.id.iv_drive_card);
        CustomLabelEditView address = hub.findViewById(R.id.cle_id_address);
        // Replaces the whole text, so any loaded address is overwritten rather than appended to.
        address.getText().replace(0, address.getText().length(), "北京市朝阳区建国路1号");
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(R.id.btn_save).performClick();

        // Polls for up to 20000 ms until the stored info exists and holds a licencePic.
        Phone.waitUntil("the saved file", () -> server.store.find("drivers", "mobile", "13800000001").getJSONObject("info") != null
                && server.store.find("drivers", "mobile", "13800000001").getJSONObject("info").getString("licencePic") != null, 20000);
        JSONObject info = server.store.find("drivers", "mobile", "13800000001").getJSONObject("info");
        assertEquals("北京市朝阳区建国路1号", info.getString("address"));
        // storedUrlKey keeps what follows "/oss/"; for example, "x/oss/a/b.jpg" gives "a/b.jpg",
        // the key the upload was stored under.
        assertNotNull(server.storedFile(storedUrlKey(info.getString("licencePic"))));
    }

    @Test
    public void aPhotoThatCannotBeReadFailsTheSaveInsteadOfSavingWithoutIt() throws Exception {
        PerfectInformationActivity hub = hub();
        CustomLabelCombo phone = hub.findViewById(R.id.clc_driver_phone);
        Phone.waitUntil("the driver's file", () -> "13800000001".equals(phone.getDisplayText()), 10000);

        // The shot file is deleted after the hub received its result, so the save meets a missing
        // file; true also proves the file existed.
        assertTrue(shootInto(hub, R.id.iv_drive_card).delete());
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(R.id.btn_save).performClick();

        Phone.waitUntil("the error", () -> hub.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Info still null shows that nothing was stored without the photo.
        assertNull(server.store.find("drivers", "mobile", "13800000001").getJSONObject("info"));
    }
}
