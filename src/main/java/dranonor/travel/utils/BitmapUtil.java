/*
 * Writes bitmaps to disk as JPEG at quality 100 through one shared write helper, either into the
 * app cache under a caller-chosen name or into a Pictures directory under a timestamp name. The
 * second path also broadcasts a media-scan request for the new file. Both return null for a null
 * bitmap or a failed write instead of throwing.
 */
package dranonor.travel.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import dranonor.travel.base.BaseApplication;

/**
 * 图片保存。
 */
public class BitmapUtil {

    /**
     * 以 JPEG 保存到应用缓存目录下的 fileName，返回该文件；失败返回 null。
     */
    public static File saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        // Depends on BaseApplication.baseApplication being set; an existing file with the same
        // name is overwritten.
        File file = new File(BaseApplication.baseApplication.getCacheDir(), fileName);
        return write(bitmap, file) ? file : null;
    }

    /**
     * 保存到相册目录（Pictures）并通知媒体库，返回文件路径；失败返回 null。
     */
    public static String saveBitmap(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return null;
        }
        // getExternalFilesDir returns null when external storage is unavailable, in which case an
        // internal Pictures folder is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // An existing directory skips mkdirs; if it cannot be created the save ends with null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        if (!write(bitmap, file)) {
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    private static boolean write(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return true;
        } catch (IOException e) {
            Logger.error(e);
            return false;
        } finally {
            if (out != null) {
                try {
                    // A failure while closing is ignored, so the result reflects only opening,
                    // compressing and flushing.
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
