/*
 * Hosts OrderPopupFragment in a window that fills the screen inside a 10dp margin. onCreate reads
 * the order UUID, the order object and the driver entity from the launching intent and passes them
 * to the fragment. onAttachFragment records the fragment so that back presses show its close
 * button instead of finishing the activity. onPause posts a DutyEvent on the default EventBus each
 * time the activity leaves the foreground.
 */
package dranonor.travel.driver.module.order.popup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.event.DutyEvent;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.utils.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class OrderPopupActivity extends BaseActivity {

    static {
        //允许从资源中加载矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    OrderPopupFragment popupFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_popup);

        initWindow();

        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        OrderVO orderVO = (OrderVO) getIntent().getSerializableExtra("ORDER_VO");
        DriverEntity params = (DriverEntity) getIntent().getSerializableExtra("PARAMS");

        // When the activity is recreated, super.onCreate restores the old fragment and
        // onAttachFragment sets popupFragment before this check, so a second copy is not added.
        if (popupFragment == null) {
            addFragment(R.id.fragment_container, OrderPopupFragment.newInstance(orderUuid, orderVO, params));
        }
    }

    @Override
    public int getBarColor() {
        return R.color.transparent;
    }

    private void initWindow() {
        Window window = getWindow();
        // Width and height fill the window, so padding on the decor view is what creates the 10dp
        // gap around the content.
        int padding = DisplayUtil.dp2px(this, 10F);
        window.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderPopupFragment) {
            popupFragment = (OrderPopupFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // Once the fragment is attached, back never closes the activity directly; the user has to
        // use the close button the fragment shows.
        if (popupFragment != null) {
            popupFragment.showCloseButton(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post(new DutyEvent(221));
    }
}
