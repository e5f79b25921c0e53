/*
 * Finds the status bar height in pixels from the platform's status_bar_height dimension, falling
 * back to 25dp when that is missing or zero; one method looks it up on every call, the other keeps
 * its first result.
 */
package dranonor.travel.view.statusbar;

import android.content.Context;

import dranonor.travel.utils.DisplayUtil;

public class StatusBarHelper {

    //缓存状态栏高度
    public static int cachedHeight;

    public static int getStatusBarHeight(Context context){
		int statusBarHeight = 0;
		try {
			// An unknown name gives id 0, whose pixel lookup throws; the catch swallows that and
			// leaves 0 for the fallback.
			int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
			statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
		} catch (Exception e) {
			// ignore;
		}

		if(statusBarHeight == 0){
			// default 25dp
			statusBarHeight =  DisplayUtil.dp2px(context, 25.0F);
		}

		return statusBarHeight;
	}

    public static int getCachedStatusBarHeight(Context context){
        // Zero means not yet looked up; once set, the value is returned without reading resources
        // again.
        if (cachedHeight == 0) {
            try {
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                cachedHeight = context.getResources().getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                // ignore;
            }

            if(cachedHeight == 0){
                // default 25dp
                cachedHeight =  DisplayUtil.dp2px(context, 25.0F);
            }
        }

        return cachedHeight;
	}
}
