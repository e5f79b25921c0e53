/*
 * Screen that shows driver info by hosting one DriverInfoFragment in fragment_container.
 */
package dranonor.travel.driver.module.account.info;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;

/**
 * 用户信息参看
 */
public class DriverInfoActivity extends BaseActivity{

    DriverInfoFragment fragment;//这里默认只保持一个fragment

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_info);
        // The field is set only in onAttachFragment, so when a fragment is already recorded it is
        // kept and no second one is added.
        if (fragment == null){
            addFragment(R.id.fragment_container,DriverInfoFragment.newInstance());
        }


    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Records only DriverInfoFragment instances; any other attached fragment leaves the field
        // unchanged.
        if (childFragment instanceof  DriverInfoFragment){
            fragment = (DriverInfoFragment)childFragment;
        }
    }
}
