/*
 * Sends the user to the home screen by starting the launcher's main activity, leaving this app's
 * tasks running in the background.
 */
package dranonor.travel.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 回到桌面，应用留在后台。
 */
public class BackUtils {

    public static void moveToBackground(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets this work from a non-Activity context, where startActivity would otherwise
        // throw.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(home);
    }
}
