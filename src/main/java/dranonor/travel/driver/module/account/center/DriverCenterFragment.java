/*
 * A driver centre screen that inflates its own layout and gets its presenter through Dagger
 * injection when it attaches to an activity.
 */
package dranonor.travel.driver.module.account.center;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.module.account.center.dagger.DaggerDriverCenterComponent;
import dranonor.travel.driver.module.account.center.dagger.DriverCenterModule;

public class DriverCenterFragment extends BaseFragment implements DriverCenterContract.View {
    @Inject
    DriverCenterPresenter presenter;

    public static DriverCenterFragment newInstance() {
        DriverCenterFragment fragment = new DriverCenterFragment();
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to parent
        // itself; the view is also kept in the inherited rootView field.
        rootView = inflater.inflate(R.layout.fragment_driver_center, parent, false);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView, so presenter is set before any view
        // code runs. The module is given this fragment, which is the view the presenter's
        // constructor asks for.
        DaggerDriverCenterComponent.builder()
                .appComponent(getAppComponent())
                .module(new DriverCenterModule(this))
                .build()
                .injectView(this);
    }

    @Override
    public void showMessage(String message) {

    }
}
