/*
 * Shows one order, with a map fragment in fl_map_container and, in order_container, a fragment
 * chosen by the order's main status. On a first launch onCreate reads the order uuid and OrderVO
 * from the intent, builds the component and starts the presenter, which calls back into
 * showOrderInfo and showPositionList. As the presenter's view, the activity forwards loading,
 * balance, price and event calls to AndaOrderDetailFragment once that fragment is attached. Taps
 * on action buttons end in handleAction, which dials the service line, opens the complaint or
 * cancel screen, or calls the presenter's hurryPay.
 */
package dranonor.travel.driver.module.order.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.model.LatLng;
import com.evernote.android.state.State;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.event.MapEvent;
import dranonor.travel.driver.module.amap.AMapFragment;
import dranonor.travel.driver.module.order.OrderCallHelper;
import dranonor.travel.driver.module.order.cancel.OrderCancelActivity;
import dranonor.travel.driver.module.order.complain.OrderComplainActivity;
import dranonor.travel.driver.module.order.detail.dagger.DaggerOrderDetailComponent;
import dranonor.travel.driver.module.order.detail.dagger.OrderDetailModule;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.module.vo.RespGetPositionVO;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action0;

public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View,
        OrderDetailOperationListener {
    /**
     * Five minutes counted in seconds; isWaitTimeExceeded compares against this value before a
     * cancel is allowed.
     */
    public static final int WAIT_TIME_SECONDS = 5 * 60;
    /**
     * Action codes switched on in handleAction; despite its name, ACTION_CALL_PASSENGER dials the
     * service phone.
     */
    public static final int ACTION_CALL_PASSENGER = 1;
    public static final int ACTION_COMPLAIN = 2;
    public static final int ACTION_CANCEL = 3;
    public static final int ACTION_HURRY_PAY = 4;
    public static final int ACTION_REFRESH = 5;
    public static final int ACTION_MAP = 6;
    @State
    String mOrderUuid;
    @State
    OrderVO mOrderVO;
    /**
     * andaOrderFragment is set in onAttachFragment rather than where the fragment is created, so
     * it is also picked up when a fragment is re-attached.
     */
    OrderDetailPayStatusFragment payStatusFragment;
    AndaOrderDetailFragment andaOrderFragment;
    private AMapFragment mapFragment;
    private OrderCallHelper orderCallHelper;
    /**
     * Set by OrderDetailActivity_MembersInjector during the inject call in onCreate; any use
     * before that call sees null.
     */
    @Inject
    OrderDetailPresenter presenter;
    /**
     * Route endpoints: showOrderInfo sets them from the order, and showPositionList fills only the
     * ones still null from the track.
     */
    private LatLng originLatLng;
    private LatLng destLatLng;

    @BindView(R.id.fl_map_container)
    FrameLayout flMapContainer;
    @BindView(R.id.order_container)
    FrameLayout order_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        BarUtils.setTransparentStatusBar(this);
        // The intent extras are read and the map fragment is added only on a first launch. After
        // recreation the FragmentManager restores the map fragment and onAttachFragment sets
        // mapFragment again, so adding it here as well would stack a second map.
        if (savedInstanceState == null) {
            mOrderUuid = getIntent().getStringExtra("ORDER_UUID");
            mOrderVO = (OrderVO) getIntent().getSerializableExtra("ORDER_VO");
            mapFragment = AMapFragment.newInstance();
            addFragment(R.id.fl_map_container, mapFragment);
        }
        // The refresh flag is read on every creation, not only the first.
        boolean isRefresh = getIntent().getBooleanExtra("REFRESH", false);
        // Injection must come before any presenter call below; it sets presenter, and the module
        // is given this activity as the view.
        DaggerOrderDetailComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new OrderDetailModule(this))
                .build()
                .inject(this);
        // The presenter calls run in this fixed order after injection; mOrderVO may be null here
        // if the intent carried none.
        presenter.onCreate();
        presenter.loadOrder(mOrderUuid);
        presenter.setOrder(mOrderVO);
        presenter.setRefreshRequired(isRefresh);
        presenter.loadPositions(mOrderUuid);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof AndaOrderDetailFragment) {
            andaOrderFragment = (AndaOrderDetailFragment) fragment;
        }
        if (fragment instanceof AMapFragment) {
            mapFragment = (AMapFragment) fragment;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start2 runs on every resume and detach on every pause, which ties presenter work to the
        // time the screen is in the foreground.
        presenter.start2();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down first, then any open contact dialog is dismissed, and only
        // then does super.onDestroy run.
        presenter.onDestroy();
        if (orderCallHelper != null) {
            orderCallHelper.dismissContactDialog();
        }
        super.onDestroy();
    }

    @Override
    public void showOrderInfo(OrderVO orderVO) {
        // A null order leaves the current content and endpoints as they were.
        if (orderVO == null) {
            return;
        }
        // mOrderVO is refreshed here so that later cancel and hurry-pay checks see the latest
        // order.
        mOrderVO = orderVO;
        originLatLng = orderVO.getOriginLatLng();
        destLatLng = orderVO.getDestLatLng();
        // Status 40 (paid) shows the pay-status fragment. Every other status, unpaid 30 too (its
        // hurry-pay and cash-received buttons), shows AndaOrderDetailFragment with false as its
        // third argument.
        if (orderVO.mainStatus == 40) {
            // Each call builds a new fragment that replaces whatever order_container held;
            // payStatusFragment keeps a reference only to the pay-status instance.
            payStatusFragment = OrderDetailPayStatusFragment.newInstance(mOrderUuid, orderVO);
            replaceFragment(R.id.order_container, payStatusFragment);
        } else {
            replaceFragment(R.id.order_container,
                    AndaOrderDetailFragment.newInstance(mOrderUuid, orderVO, false));
        }
    }

    public OrderDetailContract.Presenter getPresenter() {
        // handleAction and onContactPassengerClick reach the presenter through this getter.
        return presenter;
    }

    // The working versions of these actions live in AndaOrderDetailFragment; the presenter's view
    // is this activity, so each one is handed to the fragment when it is shown.
    private boolean hasActionFragment() {
        // Forwarding needs the fragment to be added and its view created; before that, or once its
        // view is gone, calls are dropped with no effect.
        return andaOrderFragment != null && andaOrderFragment.isAdded() && andaOrderFragment.getView() != null;
    }

    @Override
    public void showLoading() {
        if (hasActionFragment()) andaOrderFragment.showLoading();
    }

    @Override
    public void hideLoading() {
        if (hasActionFragment()) andaOrderFragment.hideLoading();
    }

    @Override
    public void showBalance(double balance) {
        if (hasActionFragment()) andaOrderFragment.showBalance(balance);
    }

    @Override
    public void showPrice(String str, double price) {
        if (hasActionFragment()) andaOrderFragment.showPrice(str, price);
    }

    @Override
    public void showOrderEvent(String category, OrderVO orderVO) {
        if (hasActionFragment()) andaOrderFragment.showOrderEvent(category, orderVO);
    }

    @Override
    public void showPositionList(List<RespGetPositionVO> positionVOList) {
        // A null or empty list replaces the map with NoDataFragment. Otherwise the first position is the
        // origin and the last is the destination: with 12 points, index 0 and index 11.
        if (positionVOList != null && !positionVOList.isEmpty()) {
            // Endpoints taken from the order win; the track only fills the ones that are missing.
            if (originLatLng == null) {
                originLatLng = new LatLng(positionVOList.get(0).getLat(),
                        positionVOList.get(0).getLng());
            }
            if (destLatLng == null) {
                destLatLng = new LatLng(positionVOList.get(positionVOList.size() - 1).getLat(),
                        positionVOList.get(positionVOList.size() - 1).getLng());
            }
            // Map updates go out over the default EventBus rather than through mapFragment. Event
            // code 7 carries the track and both endpoints, then code 5 carries 120 dp and 450 dp
            // converted to pixels.
            EventBus.getDefault().post(new MapEvent(7, positionVOList, originLatLng,
                    destLatLng));
            EventBus.getDefault().post(new MapEvent(5, Integer.valueOf(DisplayUtil.dp2px(this, 120)),
                    Integer.valueOf(DisplayUtil.dp2px(this, 450))));
        } else {
            replaceFragment(R.id.fl_map_container, new NoDataFragment());
        }
    }

    @Override
    public void onContactPassengerClick() {
        // getOrder() must return a non-null order here. overTime 1 blocks direct contact and
        // offers the service line in a dialog; any other value goes to OrderCallHelper.
        if (getPresenter().getOrder().overTime == 1) {
            // 订单超时,不能联系乘客
            new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("不能联系乘客了")
                    .setContentText("乘客已下车多时，不能直接联系乘客了，若有需要请联系客服。")
                    .setCancelText("取消")
                    .setConfirmText("联系客服")
                    .showCancelButton(true)
                    .setCancelClickListener(Dialog::dismiss)
                    .setConfirmClickListener(this::callPassenger)
                    .show();
        } else {
            //联系乘客
            if (orderCallHelper == null) {
                // Created lazily and kept in a field so that onDestroy can dismiss its contact
                // dialog.
                orderCallHelper = new OrderCallHelper(this);
            }
            orderCallHelper.handleOrder(mOrderVO);
        }
    }

    /**
     * 联系客服
     */
    private void callPassenger(SweetAlertDialog alertDialog) {
        // The dialog closes first. action0, which dials the service phone through SysConfigUtils,
        // is then handed to requestPermission along with the CALL_PHONE permission and a rationale
        // string.
        alertDialog.dismiss();
        Action0 action0 = new Action0() {
            @Override
            public void call() {
                SysConfigUtils.getInstance().dialServicePhone(OrderDetailActivity.this);
            }
        };

        requestPermission(new String[]{"android.permission.CALL_PHONE"}, action0,
                getString(R.string.open_call_permission));
    }

    public void updateActionButtons(OrderVO orderVO, LinearLayout llActions) {
        // The row is cleared first, so repeated calls never stack buttons. Only main status 30
        // adds a button here, checked before the sub-status tests. Example: mainStatus 30 with
        // canHurryPay 2 yields a single disabled button.
        llActions.removeAllViews();

        if (orderVO.mainStatus == 90) {
            return;
        }

        if (orderVO.mainStatus == 30) {
            addHurryPayButton(llActions, orderVO);
            return;
        }

        if (orderVO.subStatus == 20100) {
            return;
        }

        if (orderVO.subStatus == 20300) {
            return;
        }

    }

    private void addContactButton(LinearLayout container) {
        // Each add*Button method clears the container first, so the container holds exactly one
        // action, 60 dp tall and full width.
        container.removeAllViews();
        TextView contact = new TextView(new ContextThemeWrapper(container.getContext(),
                R.style.OrderDetailAction2));
        contact.setText("联系客服");
        container.addView(contact, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dp2px(container.getContext(), 60)));
        // The tap goes through handleAction with barButton false, then is reported to the Sensors
        // Data click tracker.
        contact.setOnClickListener(this::onContactServiceClick);
    }

    @SensorsDataInstrumented
    private void onContactServiceClick(View view) {
        handleAction(ACTION_CALL_PASSENGER, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void addCancelButton(LinearLayout container) {
        container.removeAllViews();
        TextView contact = new TextView(new ContextThemeWrapper(container.getContext(),
                R.style.OrderDetailAction2));
        contact.setText("取消订单");
        container.addView(contact, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dp2px(container.getContext(), 60)));
        contact.setOnClickListener(this::onCancelClick);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        handleAction(ACTION_CANCEL, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void addHurryPayButton(LinearLayout container, OrderVO orderVO) {
        container.removeAllViews();
        TextView contact = new TextView(new ContextThemeWrapper(container.getContext(),
                R.style.OrderDetailAction1));
        // canHurryPay 2 shows a different label and disables the view. A value of 0 keeps the view
        // enabled but gives it the disabled-style background, so a tap still reaches handleAction,
        // which answers 0 with a toast. Any other value gets the normal background.
        if (orderVO.canHurryPay == 2) {
            contact.setText("已短信催款");
            contact.setEnabled(false);
        } else {
            contact.setText("短信催款");
            if (orderVO.canHurryPay == 0) {
                contact.setBackgroundResource(R.drawable.btn_order_detail_action_style1_disabled);
            } else {
                contact.setBackgroundResource(R.drawable.btn_order_detail_action_style1);
            }
        }
        container.addView(contact, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dp2px(container.getContext(), 60)));
        contact.setOnClickListener(this::onHurryPayClick);
    }

    @SensorsDataInstrumented
    private void onHurryPayClick(View view) {
        handleAction(ACTION_HURRY_PAY, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 检测当前等待时间是否满了5分钟
     *
     * @return 当前等待时间满了5分钟返回true
     */
    private boolean isWaitTimeExceeded() {
        // Example: with typeTime 2 and departTime 300000 ms in the past, 300000 / 1000 = 300
        // seconds, which meets the 300-second limit. At 299999 ms, integer division gives 299 and
        // the cancel is refused. Other types compare lateTime with the same limit as it stands,
        // with no unit conversion. mOrderVO must be non-null; handleAction checks this before
        // calling.
        if (mOrderVO.typeTime == 2) {
            return (System.currentTimeMillis() - mOrderVO.departTime) / 1000 >= WAIT_TIME_SECONDS;
        }
        return mOrderVO.lateTime >= WAIT_TIME_SECONDS;
    }

    @Override
    public boolean isLoadingShown() {
        // Reports false whether or not the fragment is showing its loading indicator.
        return false;
    }

    public void handleAction(int action, boolean barButton) {
        // barButton only matters for ACTION_HURRY_PAY, where true makes the call return without
        // asking for a reminder.
        switch (action) {
            case ACTION_CALL_PASSENGER:
                SysConfigUtils.getInstance().dialServicePhone(this);
                break;
            case ACTION_COMPLAIN:
                OrderComplainActivity.start(this, getPresenter().getOrderUuid());
                break;
            case ACTION_CANCEL:
                // Cancelling needs a known order and a full five-minute wait; otherwise a toast
                // asks the driver to keep waiting and nothing opens.
                if (mOrderVO == null) return;
                if (!isWaitTimeExceeded()) {
                    toast("请耐心等候乘客上车");
                    return;
                }
                OrderCancelActivity.start(this, getPresenter().getOrder());
                break;
            case ACTION_HURRY_PAY:
                if (mOrderVO == null) return;
                // hurryPay is called only when canHurryPay is neither 0 (which gives a toast
                // instead) nor 2, and the tap did not come from a bar button. Example: canHurryPay
                // 1 with barButton false calls hurryPay.
                if (mOrderVO.canHurryPay == 0) {
                    toast("超过6小时后可短信催款");
                    return;
                }
                if (!barButton && mOrderVO.canHurryPay != 2) {
                    getPresenter().hurryPay();
                } else {
                    return;
                }
                break;
            case ACTION_REFRESH:
                // ACTION_REFRESH and ACTION_MAP only hide or show the forwarded loading indicator.
                hideLoading();
                break;
            case ACTION_MAP:
                showLoading();
                break;
        }
    }
}
