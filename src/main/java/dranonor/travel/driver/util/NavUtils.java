/*
 * Starts screens from any context: a plain screen by its class, the main screen, and the intent a
 * notification uses to reopen the app.
 */
package dranonor.travel.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import dranonor.travel.driver.module.launch.LaunchActivity;
import dranonor.travel.driver.module.main.MainActivity;

/**
 * 通用跳转。
 */
public class NavUtils {

    private NavUtils() {
    }

    /**
     * Opens the given screen without extras.
     */
    public static void navigate(Context context, Class<? extends Activity> target) {
        Intent intent = new Intent(context, target);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Back to the main screen: MainActivity.start clears everything above an existing main
     * screen; this one is finished too, in case the main screen was not in the stack.
     */
    public static void backToMain(Activity activity) {
        MainActivity.start(activity);
        activity.finish();
    }

    /**
     * The launcher's intent, for notifications: brings the app's task to the front as it is, or
     * starts the app when it is not running.
     */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, LaunchActivity.class);
        // The MAIN action and LAUNCHER category make the intent match the app's launcher entry, so
        // RESET_TASK_IF_NEEDED resumes the existing task instead of stacking another
        // LaunchActivity on top.
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }
}
