/*
 * Creates an image entry in the public Pictures folder, in an album subfolder, and hands back its
 * content Uri; the caller writes the JPEG bytes into that Uri itself.
 */
package dranonor.travel.driver.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 照片文件。
 */
public class PhotoUtils {

    private static final String ALBUM = "driver";

    private PhotoUtils() {
    }

    /**
     * A new, empty JPEG entry in the phone's pictures (MediaStore) under the given display name,
     * to be written through ContentResolver.openOutputStream. MediaStore is used because the
     * upload later reads the display name, size and MIME type back from the Uri. Returns null
     * when the media store refuses the entry.
     */
    public static Uri createImageUri(Context context, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // From Android Q on, the media store places the file itself from RELATIVE_PATH, so no
        // directory is created on this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + ALBUM);
        } else {
            // Before Q the absolute path goes through the DATA column, so the album folder is
            // created first when it does not exist yet; the file name is joined onto that folder.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ALBUM);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            values.put(MediaStore.MediaColumns.DATA, new File(dir, fileName).getAbsolutePath());
        }
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
