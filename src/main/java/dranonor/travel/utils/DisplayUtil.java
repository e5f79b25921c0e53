/*
 * Converts dp and sp to pixels with the current display metrics and reports screen size and status
 * bar height, all read from the given context's resources.
 */
package dranonor.travel.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import dranonor.travel.view.statusbar.StatusBarHelper;

/**
 * 尺寸换算与屏幕尺寸。
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 10 dp at
        // density 2.75 is 27.5 + 0.5, giving 28.
        return (int) (dp * density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font-size setting, so the same sp value can give
        // different pixels on the same screen.
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Read from the resources' current metrics, so width and height swap when the orientation
        // changes.
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarHelper.getStatusBarHeight(context);
    }
}
