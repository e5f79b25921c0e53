/*
 * Singleton list of open activities shared across threads. Adding, removing and reading the newest
 * all lock the instance, and finishAllActivity takes a snapshot and clears the list under that
 * lock before finishing activities outside it.
 */
package dranonor.travel.driver.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in the order they were created. BaseActivity adds itself in onCreate
 * and removes itself in onDestroy.
 */
public class AppManager {

    private static volatile AppManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Duplicates are ignored, so adding the same activity again keeps its first position.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently created activity still open, or null when there is none.
     */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every open activity, newest first.
     */
    public void finishAllActivity() {
        List<Activity> copy;
        synchronized (this) {
            // Because the list is cleared before finishing, a later removeActivity from onDestroy
            // finds nothing to remove. Calling finish outside the lock keeps the lock free during
            // those calls.
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        // Walks the snapshot from the end. For example, with A, B and C opened in that order, C
        // finishes first, then B, then A; any activity already finishing is skipped.
        for (int i = copy.size() - 1; i >= 0; i--) {
            Activity activity = copy.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
