/*
 * Tests the car cleaning screen. A before photo and an after photo, each shot and watermarked
 * through Photos.takePhoto, enable submit, and submitting uploads both and records the cleaning in
 * the test server's store. The second test takes the same steps, then goes from the title's right
 * text to the history, from its first row to the detail, and from the after photo to the
 * full-screen viewer, and checks that the shown address resolves to stored bytes.
 */
package dranonor.travel.driver.module.information.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static dranonor.travel.driver.module.information.Photos.rows;
import static dranonor.travel.driver.module.information.Photos.tap;
import static dranonor.travel.driver.module.information.Photos.uploaded;

import android.os.Looper;

import com.alibaba.fastjson.JSONArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.information.Photos;
import dranonor.travel.view.HeadView;
import dranonor.travel.view.refreshview.ExRefreshView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import java.util.ArrayList;

/** Record a car cleaning with before/after photos; take and watermark a photo. */
@Config(shadows = {Photos.NumericAddresses.class, Photos.FileDescriptors.class})
public class CarCleanActivityTest extends PhoneTest {

    // Runs before each test with the camera, location, media store and a cleared photo store
    // client.
    @Before
    public void phoneWithCameraAndPictures() {
        Photos.cameraAndPictures();
    }

    @Test
    public void twoWatermarkedPhotosAreUploadedAndTheCleaningRecorded() throws Exception {
        Phone.agreedAndSignedIn("13800000001");
        int before = server.store.list("cleans").size();
        CarCleanActivity clean = Robolectric.buildActivity(CarCleanActivity.class).setup().get();
        // With no photos, the submit button starts disabled.
        assertFalse(clean.findViewById(R.id.btn_submit).isEnabled());

        // Request codes 1 and 3 carry the before photo's camera and watermark results, and 2 and 4
        // carry the after photo's.
        takePhoto(clean, R.id.iv_photo_before, 1, 3);
        takePhoto(clean, R.id.iv_photo_after, 2, 4);
        assertTrue(clean.findViewById(R.id.btn_submit).isEnabled());

        shadowOf(Looper.getMainLooper()).idle();
        clean.findViewById(R.id.btn_submit).performClick();
        // Allows up to 20000 ms, since two photos are uploaded before the record is saved.
        Phone.waitUntil("the cleaning record", () -> server.store.list("cleans").size() == before + 1, 20000);
        // The first listed cleaning is taken as the new one and must hold both photos.
        JSONArray photos = server.store.list("cleans").getJSONObject(0).getJSONArray("sysPhotoList");
        assertEquals(2, photos.size());
        for (int i = 0; i < 2; i++) {
            String path = photos.getJSONObject(i).getString("filePath");
            // Every stored path must begin with "uat/vehicle/clean/", and bytes must exist under
            // it.
            assertTrue(path, path.startsWith("uat/vehicle/clean/"));
            assertNotNull("uploaded " + path, uploaded(path));
        }
        // After the save, the photos are cleared and submit is disabled again.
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

        // The title's right text opens the history, which lists the cleaning.
        shadowOf(Looper.getMainLooper()).idle();
        ((HeadView) clean.findViewById(R.id.head_view)).getRightTextView().performClick();
        CarCleanRecordsActivity records = Phone.nextScreen(CarCleanRecordsActivity.class);
        RecyclerView list = ((ExRefreshView) records.findViewById(R.id.refresh_view)).getRecyclerView();
        // The history must show exactly one more row than the count taken before submitting.
        Phone.waitUntil("the history", () -> rows(list) == before + 1, 10000);

        // Its item opens the cleaning with its plate and time.
        tap(list, 0);
        CarCleanDetailActivity detail = Phone.nextScreen(CarCleanDetailActivity.class);
        TextView info = detail.findViewById(R.id.tv_info);
        // The detail's info line must begin with the plate followed by a space.
        Phone.waitUntil("the cleaning", () -> info.getText().toString().startsWith("京A12345 "), 10000);

        // The after photo opens full screen at the second page, the uploaded picture's address.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.iv_photo_after).performClick();
        CarCleanLargePhotosActivity photos = Phone.nextScreen(CarCleanLargePhotosActivity.class);
        // The after photo is the second of two, so the viewer opens at "2/2".
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_page_index)).getText().toString());
        assertEquals("清洁后", ((TextView) photos.findViewById(R.id.tv_page_title)).getText().toString());
        ArrayList<LargeImageInfo> shown = photos.getIntent().getParcelableArrayListExtra(CarCleanLargePhotosActivity.EXTRA_IMAGE_LIST);
        // An image's address is its URI, or its text when no URI is set; the part after "/oss/" is
        // the stored key, as in Photos.storedUrlKey.
        String url = String.valueOf(shown.get(1).getUri() != null ? shown.get(1).getUri() : shown.get(1).getText());
        assertNotNull(url, server.storedFile(url.substring(url.indexOf("/oss/") + 5)));
    }

    /** Taps the empty slot, shoots on the camera screen, confirms the watermarked copy. */
    private static void takePhoto(CarCleanActivity clean, int slot, int cameraCode, int watermarkCode) throws Exception {
        // A moment between taps (ButterKnife ignores a second tap until the main looper ran).
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the empty slot starts the camera screen that Photos.takePhoto then takes.
        clean.findViewById(slot).performClick();
        Photos.takePhoto(clean, cameraCode, watermarkCode);
    }
}
