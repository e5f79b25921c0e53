/*
 * Fragment for the driver-info screen, whose presenter is supplied by Dagger. onAttach builds a
 * DaggerDriverInfoComponent from the app component and a module that holds this fragment as the
 * view, then injects presenter. onCreateView inflates fragment_driver_info.
 */
package dranonor.travel.driver.module.account.info;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.module.account.info.dagger.DaggerDriverInfoComponent;
import dranonor.travel.driver.module.account.info.dagger.DriverInfoMoudle;

public class DriverInfoFragment extends BaseFragment implements DriverInfoContract.View{

    @Inject
    DriverInfoPresenter presenter;


    public static DriverInfoFragment newInstance(){
        return new DriverInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is stored in rootView for the base class as well as returned.
        rootView = inflater.inflate(R.layout.fragment_driver_info,container,false);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, and the presenter factory constructs a new object each time, so a
        // reattached fragment gets a fresh presenter. Because onAttach precedes onCreateView,
        // presenter is set before the view is built.
        DaggerDriverInfoComponent.builder().setComponent(getAppComponent()).setModule(new DriverInfoMoudle(this)).build().inject(this);
    }
}
