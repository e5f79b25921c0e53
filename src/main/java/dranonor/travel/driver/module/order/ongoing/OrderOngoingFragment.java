/*
 * Drives the driver's screen for a ride in progress, for the pickup, waiting and in-trip steps. It
 * renders each order the presenter hands back through the contract view. The order and fare are
 * shared with the rest of the host activity through an OrderViewModel, and map work is requested
 * by posting MapEvent objects on the default EventBus. showOrderWithReport routes the order: any
 * main status other than 20, and sub-statuses other than 20200, 20300 and 20400, open another
 * screen and finish the activity; the rest set the target point, title, slide label and panels.
 * Navigation callbacks (drawRoute, showRemainingDistanceAndTime, clearRoute) then keep the
 * distance, time and wait texts current. The presenter is injected in onAttach, initialised in
 * onCreateView, started on every resume, detached on pause and destroyed with the view.
 */
package dranonor.travel.driver.module.order.ongoing;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.lihang.ShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import dranonor.travel.base.LibBaseActivity;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.event.MapEvent;
import dranonor.travel.driver.event.OngoingCallEvent;
import dranonor.travel.driver.event.OrderSlideEvent;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.order.OrderCallHelper;
import dranonor.travel.driver.module.order.OrderNavUtils;
import dranonor.travel.driver.module.order.address.ChangeAddrActivity;
import dranonor.travel.driver.module.order.ongoing.dagger.DaggerOrderOngoingComponent;
import dranonor.travel.driver.module.order.ongoing.dagger.OrderOngoingModule;
import dranonor.travel.driver.module.vo.AddressVO;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.sound.SoundUtils;
import dranonor.travel.driver.util.GlideUtils;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.SpeechUtil;
import dranonor.travel.driver.util.TimeUtils;
import dranonor.travel.driver.util.ViewModelProviders;
import dranonor.travel.driver.widget.slide.SlideView;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.SpannableWrap;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderOngoingFragment extends BaseFragment implements OrderOngoingContract.View {

    @BindView(R.id.head_view) HeadView mHeadView;
    @BindView(R.id.tv_emulator) Button mTvEmulator;
    @BindView(R.id.tv_break) Button mTvBreak;
    @BindView(R.id.tv_location) Button mTvLocation;

    @BindView(R.id.tv_to_origin_hint) TextView tvToOriginHint;
    @BindView(R.id.vg_route_info) ViewGroup vgRouteInfo;

    @BindView(R.id.tv_navi_distance_time)
    TextView tvNaviDistanceTime;
    @BindView(R.id.tv_distance_time)
    TextView tvDistanceTime;
    @BindView(R.id.tv_to_dest_time)
    TextView tvToDestTime;
    @BindView(R.id.ll_to_dest_time)
    LinearLayout llToDestTime;
    @BindView(R.id.tv_late_time)
    TextView mTvLateTime;
    @BindView(R.id.ll_wait_passenger)
    LinearLayout llWaitPassenger;



    @BindView(R.id.slide_view) SlideView mSlideView;
    @BindView(R.id.tv_navigate) TextView mTvNavigate;
    @BindView(R.id.tv_top_start) TextView tvTopStart;
    @BindView(R.id.tv_address_origin) TextView tvAddressOrigin;
    @BindView(R.id.tv_address_dest) TextView tvAddressDest;

    @BindView(R.id.sdl_passenger_info)
    ShadowLayout sdlPassengerInfo;
    @BindView(R.id.iv_passenger_avatar)
    ImageView ivPassengerAvatar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;


    @BindView(R.id.ll_over_lay) View llOverlay;

    /**
     * Filled in onAttach, so it is ready when onCreateView calls init on it.
     */
    @Inject OrderOngoingPresenter presenter;

    @Nullable private AMapNaviPath naviPath;
    /**
     * Created on the first call-button tap and reused afterwards; its contact dialog is dismissed
     * in onDestroyView.
     */
    OrderCallHelper callHelper;

    /**
     * Last distance-and-time phrase built by showRemainingDistanceAndTime; speakNavHint speaks it
     * later, possibly after a retry delay.
     */
    String speechText = "";

    /**
     * Starts as the order from the arguments and is replaced on every showOrderWithReport.
     */
    OrderVO order;
    /**
     * Point the driver is heading to. It is the origin for 20200 and 20300, the destination for
     * 20400, or the changed address's coordinate when one is set.
     */
    LatLng targetLatLng;
    /**
     * Set by showAddress. It is dropped whenever the sub-status changes, so a changed destination
     * holds only within one step.
     */
    @Nullable AddressVO changedAddress;

    private Unbinder unbinder;

    /**
     * Starts at 0, so the first rendered order always counts as a status change and clears
     * changedAddress.
     */
    int lastSubStatus;

    /**
     * Counts discarded all-zero navigation callbacks. It is never reset, so only the very first
     * all-zero pair is ignored.
     */
    int zeroNaviCount;

    /**
     * 司乘操作提示
     */
    boolean reportEnabled;

    /**
     * Makes showMessage redirect to the main screen at most once.
     */
    boolean redirected;
    private OrderViewModel viewModel;
    private ViewModelProvider viewModelProvider;
    /**
     * Checked by speakNavHint so a delayed retry stops once the fragment is destroyed.
     */
    boolean destroyed;

    /**
     * The keys written here (ORDER_UUID, ORDER_VO, REPORT) are read back in onCreateView; the
     * order travels as a Serializable.
     */
    public static OrderOngoingFragment newInstance(String orderUuid, OrderVO orderVO, boolean reportEnabled) {
        Bundle args = new Bundle();
        args.putString("ORDER_UUID", orderUuid);
        args.putSerializable("ORDER_VO", orderVO);
        args.putBoolean("REPORT", reportEnabled);

        OrderOngoingFragment fragment = new OrderOngoingFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_ongoing, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // A missing REPORT argument means no spoken hint until showPassengerInfo turns it on.
        reportEnabled = getArguments().getBoolean("REPORT", false);
        order = (OrderVO) getArguments().getSerializable("ORDER_VO");

        viewModelProvider = ViewModelProviders.getViewModelProvider(requireActivity());
        viewModel = viewModelProvider.get(OrderViewModel.class);
        // The same view model instance goes to the presenter, so fare and order values set on
        // either side are seen by both.
        presenter.init(getArguments().getString("ORDER_UUID"), order, viewModel);

        // Sliding to the end asks the presenter to move the order to its next step.
        mSlideView.setOnSlideListener(() -> onSlideConfirm());

        mHeadView.setLeftVisibility(false);
        // The header's right text opens the order detail screen.
        mHeadView.getRightTextView().setOnClickListener(this::onNavigateClick);
        return rootView;
    }

    private void onSlideConfirm() {
        presenter.startNavigation();
    }

    @SensorsDataInstrumented
    private void onNavigateClick(View view) {
        Navigate.openOrderDetail(getContext(), presenter.getOrderUuid(), presenter.getOrder());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is paired with unregistering in onDestroyView, so OngoingCallEvent and
        // OrderSlideEvent are handled only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because onCreateView already uses the
        // presenter.
        DaggerOrderOngoingComponent.builder()
            .setAppComponent(getAppComponent())
            .setModule(new OrderOngoingModule(this))
            .build()
            .inject(this);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the overlay and the activity's order detail; the cast in updateMyLocation requires
        // the host to be an OrderOngoingActivity.
        updateMyLocation();
    }

    @Override public void onResume() {
        super.onResume();
        // The presenter restarts on every resume because onPause detaches it; showLoading posts an
        // expanded-slide event.
        presenter.start2();
        showLoading();
    }

    @Override public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Teardown runs in this order: presenter, contact dialog, bus, location overlay, slide
        // view. Views are unbound last because updateMyLocation and mSlideView still need the
        // bound views.
        presenter.onDestroy();
        if (callHelper != null) {
            callHelper.dismissContactDialog();
        }

        EventBus.getDefault().unregister(this);

        updateMyLocation();

        if (mSlideView != null) {
            mSlideView.release();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactPassengerEvent(OngoingCallEvent callEvent) {
        // Reuses the tap handler by finding the call button in the root view, so a call started by
        // event and one started by tap behave the same.
        onClick(rootView.findViewById(R.id.iv_call));
    }

    /**
     * Toggled by the emulator button through closeView, which also switches its label.
     */
    boolean emulatorOn;
    /**
     * Starts true, so the first traffic tap posts false.
     */
    boolean trafficOn = true;
    /**
     * Toggled by the break button through showCancelDialog and reported by shouldSkipNaviLocation.
     */
    boolean breakOn;
    /**
     * Set once late billing has been requested after the free wait, so it is asked for only once.
     */
    boolean lateBillingRequested;

    @OnClick({R.id.iv_call, R.id.iv_traffic, R.id.iv_location, R.id.tv_top_start, R.id.tv_navigate, R.id.tv_emulator, R.id.tv_break, R.id.tv_location})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_call:
                if (callHelper == null) {
                    // The helper needs the host activity as a LibBaseActivity; any other host
                    // fails the cast.
                    callHelper = new OrderCallHelper((LibBaseActivity) requireActivity());
                }
                callHelper.handleOrder(order);
                break;
            case R.id.iv_traffic:
                // The flag flips before the event is posted, so the event carries the new state.
                trafficOn = !trafficOn;
                EventBus.getDefault().post(new MapEvent(101, trafficOn));
                break;
            case R.id.iv_location:
                EventBus.getDefault().post(new MapEvent(103));
                break;
            case R.id.tv_emulator:
                closeView();
                break;
            case R.id.tv_break:
                showCancelDialog();
                break;
            case R.id.tv_navigate:
                // Logs the move to the standalone navigation page before opening it.
                presenter.analyzeRepository.insertCommonLog(1, "进入独立导航页");
                showNavigationMap();
                break;
            case R.id.tv_top_start:
                ChangeAddrActivity.start(getContext(), presenter.getDestination());
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderSlideNext(OrderSlideEvent slideEvent) {
        // State 0 advances the order like a completed slide, state 1 puts the slider back, and
        // other values do nothing.
        if (slideEvent.state == 0) {
            presenter.startNavigation();
        } else if (slideEvent.state == 1) {
            mSlideView.reset();
        }
    }

    /**
     * Returns the slide label for the current step, or an empty string for other sub-statuses. For
     * 20400 orders that need a price calculation, the price is right-aligned in 8 characters by
     * %8s: "12.5" becomes four spaces followed by 12.5.
     */
    private String buildSlideText(OrderVO order, @Nullable Double realtimePrice) {
        String slideText = "";

        switch (order.subStatus) {
            case 20200: {
                slideText = "到达上车点";
                break;
            }
            case 20300: {
                slideText = "接到乘客";
                break;
            }
            case 20400: {
                slideText = "到达目的地";
                if (order.isNeedCalculate()) {
                    slideText = String.format("到达目的地 %8s元", NumberUtil.format(realtimePrice));
                }
                break;
            }
        }

        return slideText;
    }


    @Override public void showOrder(OrderVO order) {
        // Plain re-renders always post the map events that showOrderWithReport sends when
        // reporting is on.
        showOrderWithReport(order, true);
    }

    @Override public void showOrderWithReport(OrderVO order, boolean reportEnabled) {
        this.order = order;
        // The live data is updated before any status check, so the bottom sheet shows the new
        // order even when this screen then redirects; LiveData.setValue must run on the main
        // thread.
        viewModel.getOrderLiveData().setValue(order); // 刷新bottomsheet中的订单信息
        presenter.refreshMap();

        // The map is already refreshed; a missing status only shows a toast and leaves the view as
        // it was.
        if (order.mainStatus == null || order.subStatus == null) {
            toast("订单状态异常");
            return;
        }

        if (order.mainStatus != 20) {
            Navigate.openOrderDetail(getContext(), presenter.getOrderUuid(), presenter.getOrder());
            requireActivity().finish();
            return;
        }

        sdlPassengerInfo.setVisibility(order.subStatus == 20400 ? View.GONE : View.VISIBLE);

        if (order.passenger != null) {
            GlideUtils.loadImage(requireContext(), ivPassengerAvatar, order.passenger.face);
        }

        tvAddressOrigin.setText(order.originAddress);
        tvAddressDest.setText(order.destAddress);

        // Only 20200, 20300 and 20400 go on to be rendered. 20100 opens the wait-to-start screen,
        // 20500 the arrived screen and anything else the detail screen, each finishing the
        // activity.
        switch (order.subStatus) {
            case 20100: {
                Navigate.toOrderWaitBegin(getContext(), presenter.getOrderUuid(), presenter.getOrder());
                requireActivity().finish();
                return;
            }
            case 20200: {
                break;
            }
            case 20300: {
                break;
            }
            case 20400: {
                break;
            }
            case 20500: {
                Navigate.openOrderArrived(getContext(), presenter.getOrder());
                requireActivity().finish();
                return;
            }
            default: {
                Navigate.openOrderDetail(getContext(), presenter.getOrderUuid(), presenter.getOrder());
                requireActivity().finish();
                return;
            }
        }

        LatLng latLng = null;
        String topStart = "";

        // Chooses the navigation target and header title for the step. 20300 also calls
        // showLateBtn on the order, and 20400 reloads the order detail.
        switch (order.subStatus) {
            case 20200: {
                latLng = order.getOriginLatLng();
                topStart = "去接乘客";
                break;
            }
            case 20300: {
                latLng = order.getOriginLatLng();
                topStart = "等待乘客";
                order.showLateBtn();
                break;
            }
            case 20400: {
                latLng = order.getDestLatLng();
                topStart = "行程中";
                order.isNeedCalculate();

                presenter.loadOrderDetail();
                break;
            }
        }

        // A step change drops the changed address, so the target falls back to the order's own
        // coordinates.
        if (lastSubStatus != order.subStatus) {
            changedAddress = null;
        }
        lastSubStatus = order.subStatus;

        if (changedAddress != null) {
            latLng = changedAddress.getLatLng();
        }

        targetLatLng = latLng;

        mHeadView.setTitle(topStart);

        if (changedAddress != null) {
            // Shows a dark "去 " prefix followed by the address in red.
            SpannableWrap.setText("去 ").textColor(0xff222222).append(changedAddress.getAddress()).textColor(0xfffd2a23).into(tvTopStart);
        } else {
            SpannableWrap.setText("去 ").textColor(0xff222222).append(TypeUtil.getValue(order.destAddress)).textColor(0xfffd2a23).into(tvTopStart);
        }

        String passengerPhoneEnd = order.getPassengerPhoneEnd();

        // Puts the phone suffix on a second line under its label, or shows nothing when the suffix
        // is empty.
        tvPhone.setText(TextUtils.isEmpty(passengerPhoneEnd) ? "" : ("尾号\n" + passengerPhoneEnd));

        if (order.subStatus == 20200) {
            tvToOriginHint.setVisibility(View.VISIBLE);
        } else {
            tvToOriginHint.setVisibility(View.GONE);
        }


        if (order.subStatus == 20300) {
            vgRouteInfo.setVisibility(View.GONE);
            llWaitPassenger.setVisibility(View.VISIBLE);
        } else {
            vgRouteInfo.setVisibility(View.VISIBLE);
            llWaitPassenger.setVisibility(View.GONE);
        }

        // Prefers the latest fare from the view model and falls back to order.tempPrice; with no
        // fare yet, the label uses tempPrice.
        Double realtimeFee = viewModel.getFareLiveData().getValue();
        mSlideView.setContent(buildSlideText(order, realtimeFee != null ? realtimeFee : order.tempPrice));
        // Resetting after the content changes puts the slider back at its start for the new step.
        mSlideView.reset();

        // Navigating is true only during the in-trip step.
        presenter.setNavigating(order.subStatus == 20400);

        if (order.subStatus == 20300) {
            presenter.switchToDetail();
        }


        presenter.setOrderIds(order.lateTime, order.realLateTime);

        // Uses the parameter, not the field of the same name. The marker event is posted only when
        // the straight-line distance to the target is at least 100 metres.
        if (reportEnabled) {
            EventBus.getDefault().post(new MapEvent(106, order.getOriginLatLng(), order.getDestLatLng(), order.uuid));
            if (AMapUtils.calculateLineDistance(presenter.getCurrentLatLng(), targetLatLng) >= 100) {
                EventBus.getDefault().post(new MapEvent(105, targetLatLng));
            }
        }
    }

    @Override public boolean isViewActive() {
        return false;
    }

    @Override public void showLoading() {
        EventBus.getDefault().post(OrderSlideEvent.newExpanded());
    }

    @Override public void showOrderStatus(OrderVO order) {
        // Plays the arrival-at-start sound, then renders the order as usual.
        SoundUtils.getInstance().play(R.raw.speech_order_arrive_start);
        showOrder(order);
    }

    @Override public void showPassengerInfo(OrderVO order) {
        // Falls back to a generic destination word when the order or its address is missing.
        String desName = order == null || TextUtils.isEmpty(order.destAddress) ? "目的地" : order.destAddress;
        SpeechUtil.speak(requireContext(), getResources().getString(R.string.speech_order_passenger_geton, desName));
        // Setting the field makes the next distance callback speak the navigation hint once.
        reportEnabled = true;
        showOrder(order);
    }

    @Override public void showOrderInfo(String errMsg, OrderVO order) {
        // Plays the arrival-at-end sound and leaves for the arrived screen without rendering.
        SoundUtils.getInstance().play(R.raw.speech_order_arrive_end);
        Navigate.openOrderArrived(getContext(), order);
        requireActivity().finish();
    }

    @Override public void hideLoading() {
        requireActivity().finish();
    }

    @Override
    public void showRemainingDistanceAndTime(Integer leftDistance, Integer leftTime) {
        if (leftDistance == null || leftTime == null) {
            return;
        }

        // Nothing is shown during the waiting step, whose route panel is hidden.
        if (order == null || order.subStatus == 20300) {
            return;
        }

        if (zeroNaviCount == 0 && leftDistance == 0 && leftTime == 0) {
            // 首次导航回调有时候为0，剔除掉
            zeroNaviCount++;
            return;
        }

        // The panel text is formatted by OrderNavUtils, while the spoken text below uses its own
        // rounding.
        SpannableWrap.setText("剩余 ")
            .append(OrderNavUtils.formatDistance(leftDistance))
            .textColor(0xfffd2a23)
            .append(" ").append(OrderNavUtils.toRoundedMinutes((long) leftTime) + "分钟").textColor(0xfffd2a23)
            .into(tvNaviDistanceTime);

        // For example, 2350 m and 150 s become 2.35 km (as formatted by NumberUtil) and 3 minutes,
        // because 2 min 30 s rounds up.
        double v = leftDistance * 1.0 / 1000;
        String halfDistanceText = NumberUtil.format(v, false) + "公里";

        String time = roundMinutes(leftTime) + "分钟";

        speechText = "距离" + halfDistanceText + "，预计需要" + time;
        // The flag is cleared first, so each enablement produces one spoken hint.
        if (reportEnabled) {
            reportEnabled = false;
            speakNavHint();
        }
    }

    /**
     * Speaks the latest phrase when the speech engine is idle; otherwise it tries again every 2
     * seconds until it is idle or the fragment is destroyed. A seat-belt reminder is appended when
     * presenter.isOrderFinished() is true.
     */
    private void speakNavHint() {
        if (destroyed) {
            return;
        }

        if (!SpeechUtil.isSpeaking2(requireContext())) {
            String hintText = speechText;
            if (presenter.isOrderFinished()) {
                hintText += "，请提醒乘客系好安全带";
            }
            SpeechUtil.speak(requireContext(), hintText);
        } else {
            // The Handler uses the calling thread's looper, so the retry runs on the same thread.
            new Handler().postDelayed(this::speakNavHintDelayed, 2 * 1000);
        }
    }

    private void speakNavHintDelayed() {
        speakNavHint();
    }

    @Override public void showAddress(AddressVO address) {
        // An address without coordinates is ignored, and no state changes.
        if (address.getLatLng() == null) { // 目的地无坐标跳过
            return;
        }

        changedAddress = address;
        // Plain text replaces the coloured "去 " label set by showOrderWithReport until the next
        // render.
        tvTopStart.setText(changedAddress.getAddress());

        targetLatLng = changedAddress.getLatLng();
        EventBus.getDefault().post(new MapEvent(105, targetLatLng));
    }

    /**
     * Needs both the current position and a target, and shows a toast if either is missing. It
     * then hides the overlay and posts one event with both points.
     */
    @Override public void showNavigationMap() {
        LatLng start = presenter.getCurrentLatLng();
        if (start == null) {
            toast("未获取到您当前的坐标");
            return;
        }

        LatLng target = targetLatLng;
        if (target == null) {
            toast("未获取到导航目的地坐标");
            return;
        }

        finishActivity();

        EventBus.getDefault().post(new MapEvent(1000, start, target));
    }

    @Override public void showFare(double fare) {
        // The fare is kept in the view model for the navigation screen and shown in the slide
        // text.
        viewModel.getFareLiveData().setValue(fare);
        // With no order yet, only the view model is updated.
        if (order != null) {
            mSlideView.setContent(buildSlideText(order, fare));
            mSlideView.reset();
        }
    }

    /**
     * Shows the emulator, break and location buttons; showDropoffStep hides the same three.
     */
    @Override public void showPickupStep() {
        mTvEmulator.setVisibility(View.VISIBLE);
        mTvBreak.setVisibility(View.VISIBLE);
        mTvLocation.setVisibility(View.VISIBLE);
    }

    @Override public void showDropoffStep() {
        mTvEmulator.setVisibility(View.GONE);
        mTvBreak.setVisibility(View.GONE);
        mTvLocation.setVisibility(View.GONE);
    }

    /**
     * Flips the emulator flag and shows the label for the new state; no other state changes here.
     */
    @Override public void closeView() {
        emulatorOn = !emulatorOn;
        int id = emulatorOn ? R.string.navi_emulator_close : R.string.navi_emulator_open;
        mTvEmulator.setText(id);
    }

    @Override public void showCancelDialog() {
        breakOn = !breakOn;
        int id = breakOn ? R.string.navi_break_close : R.string.navi_break_open;
        mTvBreak.setText(id);
    }

    /**
     * True after an odd number of break-button taps.
     */
    @Override public boolean shouldSkipNaviLocation() {
        return breakOn;
    }

    @Override public void showSuccess() {
        presenter.arriveAtPickup();
    }

    /**
     * Shows "calculating" texts when there is no path. Otherwise metres become kilometres (12345 m
     * shows 12.345 as formatted) and seconds become rounded minutes.
     */
    @Override public void drawRoute(AMapNaviPath naviPath) {
        Logger.d("setNavRouteInfo");
        if (order == null) {
            return;
        }

        this.naviPath = naviPath;

        Integer distance = naviPath != null ? naviPath.getAllLength() : null;
        Integer allTime = naviPath != null ? naviPath.getAllTime() : null;

        String distanceText;
        if (distance == null) {
            distanceText = getResources().getString(R.string.order_navi_distance_calculating);
        } else {
            double v = distance * 1.0 / 1000;
            distanceText = "全程" + NumberUtil.format(v, false) + "公里";
        }

        String distanceTimeText;
        if (allTime == null) {
            distanceTimeText = getResources().getString(R.string.order_navi_time_calculating);
        } else {
            distanceTimeText = OrderNavUtils.toRoundedMinutes((long) allTime) + "分钟";
        }

        tvDistanceTime.setText(distanceText + " " + distanceTimeText);
        // The arrival clock is pasArrTime plus the route time in milliseconds, shown as HH:mm,
        // only for the pickup and in-trip steps; it replaces the origin hint.
        if ((order.subStatus == 20200
            || order.subStatus == 20400)
            && order.pasArrTime != null && allTime != null) {
            String ss = TimeUtils.formatTime(order.pasArrTime + allTime * 1000, "HH:mm");
            tvToDestTime.setText(ss);
            llToDestTime.setVisibility(View.VISIBLE);
            tvToOriginHint.setVisibility(View.GONE);
        } else {
            llToDestTime.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes the driver's wait in milliseconds on each call and shows it in the distance text.
     * With no order, it only refreshes the map.
     */
    @Override public void clearRoute() {
        if (order == null) {
            presenter.refreshMap();
            return;
        }

        long driverWaitTime;
        // A missing arrival time is back-dated by lateTime and stored on the order, so this call
        // reports exactly lateTime and later calls count on from it.
        if (order.driverArrTime == null) {
            order.driverArrTime = System.currentTimeMillis() - order.lateTime; // 司机到达时间
            driverWaitTime = order.lateTime;
        } else {
            driverWaitTime = System.currentTimeMillis() - order.driverArrTime;
        }

        // For typeTime 2, the wait is measured from departTime instead of the arrival time.
        if (order.typeTime == 2) {
            driverWaitTime = System.currentTimeMillis() - order.departTime;
        }

        // 判断免费等待，到时间自动结束接乘客
        if (order.isLateBilling == 2 && driverWaitTime > order.freeWaitTime && !lateBillingRequested) {
            // Requested once; the ticks that follow wait for the updated order.
            lateBillingRequested = true;
            // Fires once when late billing mode is 2 and the wait passes freeWaitTime, for example
            // 300001 ms against 300000.
            presenter.arriveAtPickup();
        }

        // Zero or negative waits leave the previous text in place.
        if (driverWaitTime > 0) {
            String valueText = formatWaitDuration(driverWaitTime);
            SpannableWrap.setText("已等待 ").append(valueText).textColor(0xfffd2a23).into(tvNaviDistanceTime);
        }
    }

    /**
     * Waits under a second show as 1 second. For example, 45000 ms shows 45秒, 120000 ms shows 2分,
     * and 125000 ms shows 2分5秒.
     */
    private String formatWaitDuration(long waitDuration) {
        if (waitDuration < 1000) {
            return "1秒";
        } else if (waitDuration < 60 * 1000) {
            return waitDuration / 1000 + "秒";
        } else {
            long s = (waitDuration / 1000) % 60;
            if (s == 0) {
                return waitDuration / 1000 / 60 + "分";
            }

            return waitDuration / 1000 / 60 + "分" + s + "秒";
        }
    }

    /**
     * Rounds seconds to the nearest minute with half up: 89 s gives 1 and 90 s gives 2.
     */
    private int roundMinutes(int leftTime) {
        int minutes = leftTime / 60;
        int seconds = leftTime % 60;

        if (seconds >= 30) {
            minutes++;
        }

        return minutes;
    }

    @Override public void showMessage(String msg) {
        // Only the first message redirects; later calls are ignored because the activity is
        // already finishing.
        if (redirected) {
            return;
        }

        redirected = true;
        MainActivity.startWithNotice(requireContext(), msg);
        requireActivity().finish();
    }

    @Override public void resetMap() {
        // Only plays the ongoing-order notice sound.
        SoundUtils.getInstance().play(R.raw.order_ongoing_notice);
    }

    @Override public void showOrderCost(OrderVO orderVO) {
        // 更新目标点
        LatLng target = null;
        // 20200 and 20300 aim at the origin; 20400 and every other status aim at the destination.
        switch (orderVO.subStatus) {
            case 20200:
                target = orderVO.getOriginLatLng();
                break;
            case 20300:
                target = orderVO.getOriginLatLng();
                break;
            case 20400:
                target = orderVO.getDestLatLng();
                break;
            default:
                target = orderVO.getDestLatLng();
                break;
        }

        // A changed address still takes priority, and the marker moves only when the target is at
        // least 100 metres away.
        targetLatLng = changedAddress != null ? changedAddress.getLatLng() : target;
        // 更新目标点标记
        if (AMapUtils.calculateLineDistance(presenter.getCurrentLatLng(), targetLatLng) >= 100) {
            EventBus.getDefault().post(new MapEvent(105, targetLatLng));
        }
    }

    @Override public void updateMyLocation() {
        // Shows the overlay and asks the host activity to show its order detail; finishActivity
        // below does the reverse.
        llOverlay.setVisibility(View.VISIBLE);
        ((OrderOngoingActivity)requireActivity()).showOrderDetail(true);
    }

    @Override public void finishActivity() {
        llOverlay.setVisibility(View.GONE);
        ((OrderOngoingActivity)requireActivity()).showOrderDetail(false);
    }
}
