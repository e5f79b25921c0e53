/*
 * Shows an incoming order to the driver in a sliding panel with a child map, lets the driver
 * grab/accept or reject it, and finishes the hosting activity when the flow ends. Order data comes
 * from the arguments or from saved state and is rendered by showOrderRoute. A Dagger-injected
 * presenter runs the countdown, speech and server calls and reports back through the
 * OrderPopupContract.View methods. For real-time orders the pickup distance is requested from
 * RouteUtil, with a straight-line fallback, and the new-order speech plays only after it arrives.
 * Map and order events go out over EventBus.
 */
package dranonor.travel.driver.module.order.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.evernote.android.state.State;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.HashMap;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.RefuseOrderEntity;
import dranonor.travel.driver.event.MapEvent;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.driver.module.amap.AMapFragment;
import dranonor.travel.driver.module.order.popup.dagger.DaggerOrderPopupComponent;
import dranonor.travel.driver.module.order.popup.dagger.OrderPopupModule;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.sound.SoundUtils;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.RouteUtil;
import dranonor.travel.driver.util.SpeechUtil;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.SpannableWrap;

import org.greenrobot.eventbus.EventBus;

public class OrderPopupFragment extends BaseFragment implements SlidingUpPanelLayout.PanelSlideListener, OrderPopupContract.View, RouteUtil.OnRouteResultListener {

    @BindView(R.id.img_background)
    ImageView mImgBackground;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.img_close)
    ImageView mIvClose;

    @BindView(R.id.layout_map)
    FrameLayout mLayoutMap;

    @BindView(R.id.tv_panel)
    TextView mTvPanel;

    @BindView(R.id.img_panel)
    ImageView mImgPanel;

    @BindView(R.id.tv_start)
    TextView mTvStart;

    @BindView(R.id.tv_start_detail)
    TextView mTvStartDetail;

    @BindView(R.id.tv_end)
    TextView mTvEnd;

    @BindView(R.id.tv_end_detail)
    TextView mTvEndDetail;

    @BindView(R.id.layout_more)
    LinearLayout mLayoutMore;

    @BindView(R.id.tv_tag_others)
    TextView mTvTagOthers;

    @BindView(R.id.tv_tag_price)
    TextView mTvTagPrice;

    @BindView(R.id.tv_grab)
    Button mTvGrab;

    @BindView(R.id.layout_popup_panel)
    View mLayoutPopupPanel;

    @BindView(R.id.tv_fail_title)
    TextView mTvFailTitle;

    @BindView(R.id.tv_fail)
    TextView mTvFail;

    @BindView(R.id.tv_cancel_num)
    TextView mTvCancelNum;

    @BindView(R.id.sliding)
    SlidingUpPanelLayout mSliding;

    @BindView(R.id.tv_message)
    TextView mTvMessage;

    @BindView(R.id.layout_fail)
    LinearLayout mLayoutFail;
    @BindView(R.id.iv_fail)
    ImageView iv_fail;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    /**
     * Injected in onAttach, so it is already set when onCreateView calls into it.
     */
    @Inject
    OrderPopupPresenter presenter;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.tv_loading)
    TextView tv_loading;

    private Unbinder unbinder;
    /**
     * Child map fragment: onAttachFragment sets it when an AMapFragment child attaches, and
     * onDestroyView clears it.
     */
    AMapFragment mapFragment;
    /**
     * Driver position used for the real-time pickup distance; it is also the start point of the
     * straight-line fallback in onRouteFailed.
     */
    private LatLng currentLatLng;
    LatLng originLatLng;
    LatLng destLatLng;
    String extraTag;

    /**
     * These three fields survive recreation through OrderPopupFragment$$StateSaver; onCreateView
     * fills them from the arguments only on first creation.
     */
    @State
    String mOrderId;
    @State
    OrderVO mOrderVO;
    @State
    DriverEntity mDriverEntity;

    public OrderPopupFragment() {
    }

    /**
     * The argument keys must match those read in onCreateView; both entities travel as
     * Serializable.
     */
    public static OrderPopupFragment newInstance(String orderId, OrderVO orderVO, DriverEntity driverEntity) {
        OrderPopupFragment fragment = new OrderPopupFragment();
        Bundle args = new Bundle();
        args.putString("ORDER_UUID", orderId);
        args.putSerializable("ORDER_VO", orderVO);
        args.putSerializable("PARAMS", driverEntity);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof AMapFragment) {
            mapFragment = (AMapFragment) fragment;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_popup, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Arguments are read only on first creation. When savedInstanceState exists, the restored
        // @State values are kept, so the original arguments do not overwrite them.
        if (getArguments() != null && savedInstanceState == null) {
            mOrderId = getArguments().getString("ORDER_UUID");
            mOrderVO = (OrderVO) getArguments().getSerializable("ORDER_VO");
            mDriverEntity = (DriverEntity) getArguments().getSerializable("PARAMS");
        }
        if (null != mDriverEntity) {
            // With no rejections left (zero or negative), the close button is hidden and the
            // cancel-count text is shown; otherwise the reverse. The change is posted to the
            // view's queue, so it runs after onCreateView returns.
            if (mDriverEntity.remainingRejections <= 0) {
                mIvClose.post(new Runnable() {
                    @Override
                    public void run() {
                        mIvClose.setVisibility(View.GONE);
                        mTvCancelNum.setVisibility(View.VISIBLE);
                    }
                });

            } else {
                mIvClose.post(new Runnable() {
                    @Override
                    public void run() {
                        mIvClose.setVisibility(View.VISIBLE);
                        mTvCancelNum.setVisibility(View.GONE);
                    }
                });
            }
        }
        // mOrderVO must be non-null here, coming from the arguments or restored state, because it
        // is dereferenced without a check.
        presenter.startOrderPopup(mOrderVO.getDistribute(), mOrderVO.getRedistribute(), mOrderVO.getLoops(), mOrderVO.getLoopCnt());
        presenter.setOrderUuid(mOrderId);
        mSliding.addPanelSlideListener(this);
        mSliding.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // A map is added only when no AMapFragment child has attached yet, so a child restored by
        // the fragment manager is not duplicated.
        if (mapFragment == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.layout_map, mapFragment.newInstance());
            transaction.commit();
        }
        LatLng location = null;
        // Only real-time orders (typeTime 1) use the driver's current position; other orders pass
        // null, and showOrderRoute does not read it for them.
        if (mOrderVO.typeTime == 1) {
            location = presenter.getLocation();
        }
        showOrderRoute(mOrderVO, location);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens on attach so that presenter is ready before onCreateView.
        DaggerOrderPopupComponent.builder()
                .setAppComponent(getAppComponent())
                .setOrderPopupModule(new OrderPopupModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start2();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release2();
        // Clearing the route listener keeps a late route result from reaching views that are being
        // unbound.
        RouteUtil.getInstance().setRouteResultListener(null);
        mapFragment = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * 新订单展示
     */
    @Override
    public void showOrderRoute(OrderVO orderVO, LatLng latLng) {
        mOrderVO = orderVO;
        // The bottom address lines first show address plus detail concatenated;
        // showAppointmentOrder then overwrites them with the bare addresses.
        tvStartAddress.setText(orderVO.getOriginAddress() + orderVO.getOriginAddressDetail());
        tvEndAddress.setText(orderVO.getDestAddress() + orderVO.getDestAddressDetail());

        originLatLng = orderVO.getOriginLatLng();
        destLatLng = orderVO.getDestLatLng();

        // Real-time orders play the speech later, in showDistance, once the pickup distance is
        // known. Appointment orders play it right away.
        if (orderVO.typeTime == 1) {//实时
            showRealtimeOrder(orderVO, latLng);
        } else {//预约
            showAppointmentOrder(orderVO);
            presenter.playNewOrderSpeech(orderVO, extraTag);
        }
        // MapEvent type 3 with origin and destination is posted 400 ms later, on a Handler bound
        // to the calling thread's looper.
        new Handler().postDelayed(this::sendMapEvent,400);
    }

    private void sendMapEvent() {
        EventBus.getDefault().post(new MapEvent(3, originLatLng, destLatLng));
    }

    /**
     * 实时订单
     */
    private void showRealtimeOrder(OrderVO orderVO, LatLng currentLatLng) {
        mOrderVO = orderVO;
        this.currentLatLng = currentLatLng;
        LatLng latLng = orderVO.getOriginLatLng();
        //计算距离
        if (currentLatLng != null && latLng != null) {
            RouteUtil.getInstance().setRouteResultListener(this);
            RouteUtil.getInstance().searchDriveRoute(getContext().getApplicationContext(),
                    new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude),
                    new LatLonPoint(latLng.latitude, latLng.longitude));
        } else {
            mTvTitle.setText(R.string.order_popup_title_realtime_unknow);
        }

        mTvStart.setText(orderVO.originAddress);
        mTvStartDetail.setText(orderVO.originAddressDetail);

        showViews(new View[]{mTvEnd, mTvEndDetail});

        mTvEnd.setText(orderVO.destAddress);
        mTvEndDetail.setText(orderVO.destAddressDetail);

        // 显示 小费 及 乘客备注的相关信息
        showTipsAndRemark(orderVO);
    }

    private void showDistance(float distance, OrderVO orderVO) {
        String unit = "米";
        // Above 1000 m the value switches to kilometres: 1500 becomes 1.5 公里. Exactly 1000 stays
        // 1000 米, because the test is strictly greater.
        if (distance > 1000.0f) {
            distance = distance / 1000.0f;
            unit = "公里";
        }
        String quantity = NumberUtil.format(distance);
        mTvTitle.setText(orderVO.getLabel() + "-实时");
        // Produces for example 距您 1.5 公里, with the number coloured and bold, then plays the
        // new-order speech.
        SpannableWrap.setText("距您").append(quantity).textColor(ContextCompat.getColor(getContext(), R.color.order_pop_color_new)).bold().append(unit).into(tvDistance);
        presenter.playNewOrderSpeech(orderVO, extraTag);
    }

    /**
     * 预约订单
     */
    private void showAppointmentOrder(OrderVO orderVO) {
        // The departure time, formatted by DateUtil, takes the place of the distance line used for
        // real-time orders.
        String quantity = DateUtil.format(orderVO.departTime);
        mTvTitle.setText(getString(R.string.order_popup_title_appointment));
        mTvTitle.setText(orderVO.getLabel() + "-预约");
        SpannableWrap.setText(quantity).textColor(ContextCompat.getColor(getContext(), R.color.order_pop_color_new)).bold().into(tvDistance);
        tvStartAddress.setText(orderVO.originAddress);
        mTvStartDetail.setText(orderVO.originAddressDetail);
        showViews(new View[]{mTvEnd, mTvEndDetail});
        tvEndAddress.setText(orderVO.destAddress);
        mTvEndDetail.setText(orderVO.destAddressDetail);
        // 显示 小费 及 乘客备注的相关信息
        showTipsAndRemark(orderVO);
    }

    /**
     * 显示 小费 及 乘客备注的相关信息
     */
    private void showTipsAndRemark(OrderVO orderVO) {

        // 小费信息
        String strTip = orderVO.getStrTip();
        // A null or empty tip hides the extra-info row. Otherwise the row is shown with the tip
        // filled into the service-price string.
        if (TextUtils.isEmpty(strTip)) {
            hideView(mLayoutMore);
        } else {
            mLayoutMore.setVisibility(View.VISIBLE);
            showViews(new View[]{mLayoutMore});
            mTvTagPrice.setText(getString(R.string.order_popup_service_price, strTip));
        }

        // 乘客备注显示
        if (!TextUtils.isEmpty(orderVO.remark)) {
            showViews(new View[]{mTvMessage});
            mTvMessage.setText(orderVO.remark);
        } else {
            hideView(mTvMessage);
        }
    }

    /**
     * onPanelStateChanged calls this when the panel expands: the hint is unselected and reads
     * slide-up. hideProgress sets the collapsed, selected look.
     */
    @Override
    public void showProgress() {
        mLayoutPopupPanel.setSelected(false);
        mImgPanel.setSelected(false);
        mTvPanel.setText(R.string.order_popup_slide_up);
    }

    @Override
    public void hideProgress() {
        mLayoutPopupPanel.setSelected(true);
        mImgPanel.setSelected(true);
        mTvPanel.setText(R.string.order_popup_slide_down);
    }

    /**
     * 订单跳转
     */
    @Override
    public void showOrderDetail(final String orderId, OrderVO orderVO, boolean isAppointmentOrder) {
        // Plays the accept-success sound for appointment orders and the grab-success sound
        // otherwise. It then opens the screen that matches the order state (wait-begin, ongoing,
        // or detail as the fallback) and finishes this activity.
        int resId = isAppointmentOrder ? R.raw.speech_order_accept_success : R.raw.speech_order_grab_success;
        SoundUtils.getInstance().play(resId);
        presenter.setCancelable(true);
        if (orderVO.isOrderWaitBegin()) {//已接单
            Navigate.toOrderWaitBegin(getContext(), orderVO.uuid, orderVO);
        } else if (orderVO.isOrderOngoing()) {//已开始
            Navigate.openOrderOngoing(getContext(), orderVO.uuid, orderVO, true);
        } else {
            Navigate.openOrderDetail(getContext(), orderVO.uuid, orderVO);
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 抢单失败
     */
    @Override
    public void showDialog(int delay, String msg, boolean isAppointmentOrder) {
        String txt = isAppointmentOrder ? "接受派单失败" : "抢单失败";
        // Avoids repeating the prefix: msg X is spoken as 抢单失败，X, while a msg that already
        // contains 抢单失败 is spoken unchanged.
        String speech = msg.contains(txt) ? msg : txt + "，" + msg;
        SpeechUtil.speak(getContext(), speech);
        // Failure layout: the grab button is disabled and hidden, the address lines are hidden,
        // and msg goes into the fail text. showMessage does the same with the 订单失效 title and no
        // speech.
        mTvGrab.setEnabled(false);
        mTvGrab.setText(String.valueOf(delay));
        tvStartAddress.setVisibility(View.GONE);
        tvEndAddress.setVisibility(View.GONE);
        mTvTitle.setText(txt);
        mTvGrab.setVisibility(View.GONE);
        mTvFail.setVisibility(View.VISIBLE);
        mTvFail.setText(msg);
    }

    @Override
    public void showMessage(int delay, String msg) {
        mTvGrab.setEnabled(false);
        mTvGrab.setText(String.valueOf(delay));
        tvStartAddress.setVisibility(View.GONE);
        tvEndAddress.setVisibility(View.GONE);
        mTvTitle.setText("订单失效");
        mTvGrab.setVisibility(View.GONE);
        mTvFail.setVisibility(View.VISIBLE);
        mTvFail.setText(msg);
    }

    /**
     * 更新按钮状态
     *
     * @param delay       倒计时
     * @param state       是否激活
     * @param appointment 是否为接单
     */
    @Override
    public void showStateView(int delay, boolean state, boolean appointment) {
        mTvGrab.setEnabled(state);
        String txt = appointment ? "接单" : "抢单";
        // For example, delay 15, active, not an appointment gives 抢单（15秒）; when inactive the
        // button shows only 15.
        mTvGrab.setText(state ? txt + "（" + delay + "秒）" : String.valueOf(delay));
    }

    /**
     * 关闭当前界面
     */
    @Override
    public void closeView() {
        presenter.release2();
        // getActivity returns null once the fragment is detached, and then nothing is finished.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showCloseButton(boolean method) {
        int status = presenter.getStatus();
        // The close is reported only while status is 0 or 1 and the order is unpaid. With method
        // true, operateCode is 3 if expired, else 5; with method false it is 4. The view closes in
        // every case.
        if ((status == 0 || status == 1) && !presenter.isPaid()) {
            HashMap<String, String> params = presenter.buildParams();
            params.put("operateCode", method ? (presenter.isExpired() ? "3" : "5") : "4");
            EventBus.getDefault().post(new OrderEvent(11, params));
        }
        closeView();
    }

    @Override
    public void showStatus(int delay) {
        // Delay 5 shows 正在抢单... 5; zero or less shows the waiting text. If there is no loading
        // dialog, nothing changes.
        String msg = delay > 0 ? "正在抢单... " + delay : "等待抢单结果...";
        SweetAlertDialog dialog = getLoadingDialog();
        if (dialog != null) {
            dialog.setTitleText(msg);
        }
    }

    /**
     * 拒单后通知订单模块
     */
    @Override
    public void showRefuseResult(RefuseOrderEntity responseEntity) {
        // Posts the refusal result as OrderEvent 11, then closes one second later on the current
        // thread's looper.
        OrderEvent event = new OrderEvent(11, responseEntity);
        EventBus.getDefault().post(event);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeView();
            }
        }, 1000);
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    @OnClick({R.id.img_close, R.id.iv_location, R.id.tv_grab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_grab:
                // Repeated taps that isFastClick reports are ignored.
                if (isFastClick()) {
                    return;
                }
                presenter.setLoading(false);
                break;
            case R.id.iv_location:
                // Sends origin and destination to the map again, as event type 4.
                EventBus.getDefault().post(new MapEvent(4, originLatLng, destLatLng));
                break;
            case R.id.img_close:
                // Close path: stop the speech, release the presenter, then report with method true
                // (operateCode 3 or 5) and close.
                SpeechUtil.stopSpeaking(getContext());
                presenter.release();
                showCloseButton(true);
                break;
        }
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Only EXPANDED and COLLAPSED change the hint; other panel states leave it as it is.
        switch (newState) {
            case EXPANDED:
                showProgress();
                break;
            case COLLAPSED:
                hideProgress();
                break;
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    /**
     * 计算路线回调
     *
     * @param drivePath 驾车路线
     */
    @Override
    public void onRouteFound(DrivePath drivePath) {
        // The route distance is in metres, as showDistance expects. Clearing the listener means
        // only the first result is handled.
        float distance = drivePath.getDistance();
        if (mOrderVO != null) {
            showDistance(distance, mOrderVO);
        }
        RouteUtil.getInstance().setRouteResultListener(null);
    }

    /**
     * 路线计算失败，改用直线距离
     */
    @Override
    public void onRouteFailed() {
        // Falls back to the straight-line distance from the driver to pickup; both points were
        // non-null when the route search started.
        float distance = AMapUtils.calculateLineDistance(currentLatLng, originLatLng);
        if (mOrderVO != null) {
            showDistance(distance, mOrderVO);
        }
        RouteUtil.getInstance().setRouteResultListener(null);
    }
}
