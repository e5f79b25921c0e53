/*
 * Hosts the order list screen: it sets a transparent status bar, inflates a container and adds one
 * OrderListFragment, keeping a reference to the fragment as it attaches.
 */
package dranonor.travel.driver.module.order.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.utils.BarUtils;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {

    static {
        // Runs once when the class loads, before any instance inflates vector resources through
        // AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    OrderListFragment orderListFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_order_list);
        // When the activity is recreated, super.onCreate reattaches the saved fragment and
        // onAttachFragment sets this field, so this check stops a second fragment from being
        // added.
        if (orderListFragment == null) {
            addFragment(R.id.fragment_container, OrderListFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderListFragment) {
            orderListFragment = (OrderListFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
