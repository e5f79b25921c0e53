/*
 * Hosts the order-listening settings screen. It inflates a container layout and places one
 * OrderSettingFragment in it, and it remembers the attached fragment so a recreated activity does
 * not add a second copy.
 */
package dranonor.travel.driver.module.order.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;

/**
 * 听单设置界面
 */

public class OrderSettingActivity extends BaseActivity {

    OrderSettingFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_setting);

        // On recreation the restored fragment is attached during super.onCreate, which runs
        // onAttachFragment and fills this field, so the add is skipped.
        if (fragment == null) {
            addFragment(R.id.fragment_container, OrderSettingFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof OrderSettingFragment) {
            this.fragment = (OrderSettingFragment) fragment;
        }
    }

    @Override
    public int getBarColor() {
        return R.color.tab_bar_color;
    }
}
