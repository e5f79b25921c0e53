/*
 * Names and stamps photos: buildStampedName gives a base name from a type and the current time,
 * and drawWatermark writes the time and an optional address onto a copy of a bitmap, recycling the
 * source on request.
 */
package dranonor.travel.driver.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 照片水印。
 */
public class WatermarkUtil {

    private WatermarkUtil() {
    }

    /**
     * A file name (without extension) for a stamped photo: the type, then the capture time to the
     * millisecond, e.g. "accident_20240301_142530123".
     */
    public static String buildStampedName(String type) {
        // Uses the phone's time zone and locale; two calls with the same type in the same
        // millisecond give the same name.
        return type + "_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
    }

    /**
     * Stamps the time on the bottom line and the address above it, 10px from the left edge, on a
     * mutable copy. Returns null for an empty bitmap or a null address; an empty address stamps
     * the time alone. With recycle the source is recycled and must not be used afterwards.
     */
    public static Bitmap drawWatermark(Bitmap src, String address, String time, int textSize, int color, boolean recycle) {
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0 || address == null) {
            return null;
        }
        // Asking for a mutable copy is needed because a Canvas can only draw on a mutable bitmap;
        // a null config falls back to ARGB_8888.
        Bitmap result = src.copy(src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);

        Rect bounds = new Rect();
        // A null time stamps an empty string, whose bounds measure zero, so the address then sits
        // 8px above the time line.
        String timeText = time == null ? "" : time;
        paint.getTextBounds(timeText, 0, timeText.length(), bounds);
        int baseline = result.getHeight() - 10;
        canvas.drawText(timeText, 10, baseline, paint);

        if (!TextUtils.isEmpty(address)) {
            // Moves up by the time text's measured height plus an 8px gap: on a 1000px-high photo
            // with 30px-high time bounds, the time baseline is 990 and the address baseline 952.
            baseline -= bounds.height() + 8;
            canvas.drawText(address, 10, baseline, paint);
        }

        // The source is recycled only after the copy exists and is drawn on, and only when it is
        // not recycled already.
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return result;
    }
}
