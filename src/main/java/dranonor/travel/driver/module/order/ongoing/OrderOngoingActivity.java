/*
 * Hosts the screen for an order in progress, with a map navigation fragment in one container and
 * the order panel in another. onCreate reads the order uuid, order object and report flag from the
 * launching intent and passes them to OrderOngoingFragment. The two fragment fields are set only
 * in onAttachFragment, so showOrderDetail and onBackPressed work on whatever instances the
 * fragment manager attached.
 */
package dranonor.travel.driver.module.order.ongoing;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivityWithoutIconics;
import dranonor.travel.driver.module.amap.ANavigateFragment;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.socket.utils.LocationUtils;
import dranonor.travel.driver.util.ViewModelProviders;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.Logger;

public class OrderOngoingActivity extends BaseActivityWithoutIconics {

    ANavigateFragment navigateFragment;
    OrderOngoingFragment orderFragment;
    private ViewModelProvider viewModelProvider;
    private OrderViewModel orderViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);
        viewModelProvider= ViewModelProviders.getViewModelProvider(this);
        orderViewModel=viewModelProvider.get(OrderViewModel.class);
        // Keeps the display from sleeping while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_order_ongoing);

        final String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        final OrderVO orderVO = (OrderVO) getIntent().getSerializableExtra("ORDER_VO");
        // Defaults to false when the intent has no REPORT extra.
        final boolean isReport = getIntent().getBooleanExtra("REPORT", false);

        // On recreation, super.onCreate restores the old fragments and onAttachFragment fills
        // these fields first, so these checks stop a second copy from being added.
        if (navigateFragment == null) {
            addFragment(R.id.map_container, ANavigateFragment.newDefaultInstance());
        }
        if (orderFragment == null) {
            addFragment(R.id.order_container, OrderOngoingFragment.newInstance(orderUuid, orderVO, isReport));
        }
        LocationUtils.getInstance().enableBackground();
    }

    public void showOrderDetail(boolean on){
        Logger.debug("showOrderDetail1: "+on);
        // Skips the call when the map fragment is not attached yet or has already been removed.
        if (navigateFragment != null && navigateFragment.isAdded()) {
            navigateFragment.setOrderDetailMode(on);
        }
        // Light status bar mode is the inverse of on, so showing the detail turns it off.
        BarUtils.setStatusBarLightMode(this,!on);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the fragment references so the destroyed activity no longer holds them.
        navigateFragment = null;
        orderFragment = null;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Runs for every attached fragment, whether it was newly added or restored, and keeps a
        // reference to each of the two known types.
        if (fragment instanceof OrderOngoingFragment) {
            orderFragment = (OrderOngoingFragment) fragment;
        } else if (fragment instanceof ANavigateFragment) {
            navigateFragment = (ANavigateFragment) fragment;
        }
    }

    // Back press is handed to the navigation fragment instead of closing the activity.
    @Override
    public void onBackPressed() {
        navigateFragment.refreshNavigationUi();
    }


}
