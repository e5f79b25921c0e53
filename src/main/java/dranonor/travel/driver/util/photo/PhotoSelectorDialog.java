/*
 * Starts the system image picker and fixes the request code that the calling activity matches in
 * onActivityResult.
 */
package dranonor.travel.driver.util.photo;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 从相册选照片。
 */
public class PhotoSelectorDialog {

    /** The picked image's Uri comes back in the result data under this request code. */
    public static final int REQUEST_ALBUM = 10002;

    private PhotoSelectorDialog() {
    }

    /**
     * Opens the phone's gallery; the result reaches the activity's onActivityResult with
     * REQUEST_ALBUM.
     */
    public static void pickFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }
}
