/*
 * Builds a ViewModelProvider tied to one FragmentActivity, so every caller passing that activity
 * gets the same ViewModel instances for as long as the activity lives.
 */
package dranonor.travel.driver.util;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

/**
 * ViewModel 提供者：按 Activity 共享（同一 Activity 里的 Fragment 拿到同一个 ViewModel）。
 */
public class ViewModelProviders {

    private ViewModelProviders() {
    }

    /**
     * The provider scoped to the activity's ViewModelStore; AndroidViewModel subclasses are
     * created with the application.
     */
    public static ViewModelProvider getViewModelProvider(FragmentActivity activity) {
        // A new provider on each call is enough, because the instances live in the activity's
        // store and not in the provider.
        return new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()));
    }
}
