/*
 * Hosts the driver centre fragment in fragment_container.
 */
package dranonor.travel.driver.module.account.center;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;

public class DriverCenterActivity extends BaseActivity{
    DriverCenterFragment centerFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_center);

        // On a fresh start the field is null, so a new fragment is added. After the activity is
        // recreated, super.onCreate restores the old fragment and onAttachFragment sets the field,
        // so no duplicate is added.
        if(centerFragment == null){
            addFragment(R.id.fragment_container,DriverCenterFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof DriverCenterFragment){
            centerFragment = (DriverCenterFragment) fragment;
        }
    }
}
