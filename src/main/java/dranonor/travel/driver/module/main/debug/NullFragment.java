/*
 * Supplies an empty debug page. It inflates fragment_null, stores the result in the inherited
 * rootView and returns it, with no bindings or data.
 */
package dranonor.travel.driver.module.main.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;

/**
 * 空白碎片，用于调试
 */
public class NullFragment extends BaseFragment {
    public static NullFragment newInstance() {
        return new NullFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_null, container, false);
        return rootView;
    }
}
