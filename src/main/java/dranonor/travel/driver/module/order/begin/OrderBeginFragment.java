/*
 * Shows a not-yet-started order: pickup time, passenger avatar and phone tail, origin and
 * destination, route distance and time, and a slider to set off. The order and UUID travel in
 * fragment arguments to an injected presenter, which calls back through the View methods.
 * Injection in onAttach must precede onCreateView, which binds the order to the presenter. Map
 * actions are posted as EventBus MapEvents, not direct calls. Sliding opens a confirm dialog that
 * calls confirmPickUp, and the navigation methods open the next screen and finish the host
 * activity.
 */
package dranonor.travel.driver.module.order.begin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.base.LibBaseActivity;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.event.MapEvent;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.order.OrderCallHelper;
import dranonor.travel.driver.module.order.OrderNavUtils;
import dranonor.travel.driver.module.order.begin.dagger.DaggerOrderBeginComponent;
import dranonor.travel.driver.module.order.begin.dagger.OrderBeginModule;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.util.GlideUtils;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.SpeechUtil;
import dranonor.travel.driver.widget.CircleImageView;
import dranonor.travel.driver.widget.CommonDialog;
import dranonor.travel.driver.widget.slide.SlideView;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.PhoneUtil;
import dranonor.travel.utils.SpannableWrap;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action0;

public class OrderBeginFragment extends BaseFragment implements OrderBeginContract.View {
  @BindView(R.id.head_view)
  HeadView mHeadView;
  @BindView(R.id.iv_traffic)
  ImageView ivTraffic;
  @BindView(R.id.tv_top_start)
  TextView tvTopStart;
  @BindView(R.id.iv_passenger_avatar)
  CircleImageView ivPassengerAvatar;
  @BindView(R.id.tv_navigate)
  TextView tvNavigate;
  @BindView(R.id.tv_distance_time)
  TextView tvDistanceTime;
  @BindView(R.id.rl_navigate_box)
  RelativeLayout rlNavigateBox;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_address_origin)
  TextView tvAddressOrigin;
  @BindView(R.id.tv_address_dest)
  TextView tvAddressDest;
  @BindView(R.id.slide_view)
  SlideView mSlideView;
  @BindView(R.id.layout_order_slide)
  FrameLayout mLayoutOrderSlide;
  @BindView(R.id.view_disable)
  View mViewDisable;

  @Inject
  OrderBeginPresenter presenter;

  private Unbinder unbinder;
  private OrderVO order;
  private OrderCallHelper callHelper;

  /**
   * Set by the first navigateToMain so later calls do nothing and the main screen opens once.
   */
  boolean redirected;
  /**
   * Starts true; each traffic tap flips it and posts it with event code 101.
   */
  boolean trafficVisible = true;

  /**
   * Null until showOrder sets them; the location button posts them as they are.
   */
  LatLng originLatLng, destLatLng;

  /**
   * These keys are the ones onCreateView reads back, and the host activity passes its intent
   * extras under the same names.
   */
  public static OrderBeginFragment newInstance(String orderUuid, OrderVO order) {
    OrderBeginFragment fragment = new OrderBeginFragment();
    Bundle bundle = new Bundle();
    bundle.putString("ORDER_UUID", orderUuid);
    bundle.putSerializable("ORDER_VO", order);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_order_begin, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    order = (OrderVO) getArguments().getSerializable("ORDER_VO");
    // The presenter was injected in onAttach, so it is non-null here.
    presenter.bindOrder(getArguments().getString("ORDER_UUID"),
            (OrderVO) getArguments().getSerializable("ORDER_VO"));
    // The head view's right text opens the order detail screen.
    mHeadView.getRightTextView().setOnClickListener(this::onNavigateClick);

    rlNavigateBox.setVisibility(View.GONE);
    ivTraffic.setVisibility(View.GONE);

    // Finishing the slide only opens a confirmation dialog; pickup starts after confirming.
    mSlideView.setOnSlideListener(this::showStartDialog);
    mSlideView.setContent("出发去接乘客");

    // This overlay is shown when pickup is not yet allowed, and tapping it shows a toast instead
    // of sliding.
    mViewDisable.setOnClickListener(this::onDisabledClick);

    return rootView;
  }

  @SensorsDataInstrumented
  private void onNavigateClick(View v) {
    // Uses the presenter's current order, not the argument copy; if it is null, only click
    // tracking runs.
    order = presenter.getOrder();
    if (order == null) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    Navigate.openOrderDetail(getContext(), TypeUtil.getValue(order.uuid), order);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onDisabledClick(View v) {
    toast("距离出发时间1小时以内，才允许操作");
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injects here, before onCreateView, so presenter is ready when the view is built.
    DaggerOrderBeginComponent.builder()
            .appComponent(getAppComponent())
            .module(new OrderBeginModule(this))
            .build().inject(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, and the slider is reset so it starts at the beginning after returning
    // from another screen or a dialog.
    presenter.start2();
    resetSlide();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detaches the presenter, closes any open contact dialog, then releases the view bindings.
    presenter.detach();
    if (callHelper != null) {
      callHelper.dismissContactDialog();
    }

    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void showRoute(DriveRouteResult route) {
    List<DrivePath> drivePaths = route.getPaths();
    // Null or empty paths leave the distance text unchanged.
    if (drivePaths == null || drivePaths.size() == 0) {
      return;
    }
    DrivePath drivePath = route.getPaths().get(0);
    // Only the first path is used, and the casts truncate; a 12345.6 m, 1500.9 s path becomes
    // 12345 and 1500.
    showDistanceTime(((int) drivePath.getDistance()), ((int) drivePath.getDuration()));
  }

  @SensorsDataInstrumented
  @OnClick({R.id.iv_traffic, R.id.iv_call, R.id.iv_location})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_traffic:
        // Traffic toggles the flag and posts it; call creates one helper on first tap and reuses
        // it, and the cast throws unless the host is a LibBaseActivity; location posts code 4 with
        // both points.
        trafficVisible = !trafficVisible;
        EventBus.getDefault().post(new MapEvent(101, trafficVisible));
        break;
      case R.id.iv_call:
        if (callHelper == null) {
          callHelper = new OrderCallHelper((LibBaseActivity) requireActivity());
        }
        callHelper.handleOrder(presenter.getOrder());
        break;
      case R.id.iv_location:
        EventBus.getDefault().post(new MapEvent(4, originLatLng, destLatLng));
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void callPassenger(boolean isCallHKM) {
    if (presenter.isAnonymousCall()) {
      new SweetAlertDialog(rootView.getContext(), SweetAlertDialog.NORMAL_TYPE)
              .setTitleText("匿名联系")
              .setContentText("为保护双方隐私，您与乘客将通过匿名小号联系，无法得知对方真实号码")
              .setCancelText("取消")
              .setConfirmText("拨号")
              .showCancelButton(true)
              .setCancelClickListener(Dialog::dismiss)
              .setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismiss();

                requestPermission(new String[]{"android.permission.CALL_PHONE"},
                        new Action0() {
                          @Override
                          public void call() {
                            if (isCallHKM) {
                              PhoneUtil.call(requireContext(), presenter.getOrderUuid());
                            } else {
                              PhoneUtil.call(requireContext(), presenter.getOrder().passMob);
                            }
                          }
                        }, getString(R.string.open_call_permission));
              })
              .show();
    } else {
      requestPermission(new String[]{"android.permission.CALL_PHONE"},
              new Action0() {
                @Override
                public void call() {
                  if (isCallHKM) {
                    PhoneUtil.call(requireContext(), presenter.getOrderUuid());
                  } else {
                    PhoneUtil.call(requireContext(), presenter.getOrder().actualPassMob);
                  }
                }
              }, getString(R.string.open_call_permission));
    }
  }

  @Override
  public void showOrder(OrderVO order) {
    // Without a sub-status nothing else is filled in and a toast is shown.
    if (order.subStatus == null) {
      toast("订单状态异常");
      return;
    }

    //显示接人时间
    SpannableWrap.setText("乘客预计 ")
            .textColor(0xff222222)
            .append(DateUtil.format(order.getDepartTime()))
            .textColor(0xfffd2a23)
            .append(" 出发")
            .textColor(0xff222222)
            .into(tvTopStart);

    //显示乘客头像、尾号
    if (order.passenger != null) {
      GlideUtils.loadImage(requireContext(), ivPassengerAvatar,
              order.passenger.face);
    }

    String phoneEnd = order.getPassengerPhoneEnd();
    // A null or empty tail leaves the view blank; otherwise the tail goes on a second line.
    tvPhone.setText(TextUtils.isEmpty(phoneEnd) ? "" : "尾号\n" + phoneEnd);

    tvAddressOrigin.setText(TypeUtil.getValue(order.originAddress));
    tvAddressDest.setText(TypeUtil.getValue(order.destAddress));

    // Stored before the status check, for the location button and the delayed marker post.
    originLatLng = order.getOriginLatLng();
    destLatLng = order.getDestLatLng();

    // An order no longer waiting to begin opens the screen for its current state and finishes this
    // one, skipping the slider and markers.
    if (!order.isOrderWaitBegin()) {
      Navigate.openOrder(getContext(), order);
      requireActivity().finish();
      return;
    }

    //canPickUp 为 1 时才允许滑动出发
    mSlideView.setForegroundDisable(!((order.canPickUp != null) && (order.canPickUp == 1)));
    mViewDisable.setVisibility(!((order.canPickUp != null) && (order.canPickUp == 1)) ? View.VISIBLE : View.GONE);

    //地图设置
    new Handler().postDelayed(() -> showMapMarkers(), 200);
  }

  private void showMapMarkers() {
    // Posts code 3 with both points, then code 5 with two pixel sizes converted from 200 dp and
    // 180 dp.
    EventBus.getDefault().post(new MapEvent(3, originLatLng, destLatLng));
    EventBus.getDefault().post(new MapEvent(5,
            DisplayUtil.dp2px(requireContext(), 200.0F),
            DisplayUtil.dp2px(requireContext(), 180.0F)));
  }

  @Override
  public void showDistanceTime(Integer distance, Integer time) {
    String distanceStr;
    // Distance is in metres, so 12345 becomes 12.345 before NumberUtil formats it as kilometres.
    if (distance == null) {
      distanceStr = getResources().getString(R.string.order_navi_distance_calculating);
    } else {
      distanceStr = "全程" + NumberUtil.format(distance / 1000.0, false) + "公里";
    }

    String timeStr;
    if (time == null) {
      timeStr = getResources().getString(R.string.order_navi_time_calculating);
    } else {
      // The minute rounding is done by OrderNavUtils from the raw seconds value.
      timeStr = OrderNavUtils.toRoundedMinutes(time) + "分钟";
    }

    // Distance and time are joined by one space, e.g. the two texts side by side on one line.
    tvDistanceTime.setText(distanceStr + " " + timeStr);
  }

  @Override
  public void showMessage(String message) {
    // A single-button notice dialog showing the message.
    new CommonDialog(getContext(),				//上下文
            null,
            message,    //内容
            null,
            "我知道了",
            null).show();
  }

  @Override
  public void showStartDialog() {
    // Cancel puts the slider back so it can be slid again; confirm leaves it at the end until
    // resetSlide runs, from onResume or the presenter.
    new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
            .setTitleText("现在出发去接乘客吗？")
            .setCancelText("取消")
            .setConfirmText("确定")
            .showCancelButton(true)
            .setCancelClickListener(sweetAlertDialog -> {
              sweetAlertDialog.dismiss();
              mSlideView.reset();
            }).setConfirmClickListener(sweetAlertDialog -> {
      sweetAlertDialog.dismiss();

      presenter.confirmPickUp();
    })
            .show();

  }

  @Override
  public void navigateToBegin(String orderUuid, OrderVO order) {
    // An empty origin falls back to a fixed word in the spoken announcement.
    String origin = TextUtils.isEmpty(order.originAddress) ? "出发地" : order.originAddress;
    SpeechUtil.speak(requireContext(), getString(R.string.speech_order_begin, origin));
    // Opens the ongoing-order screen with the flag set to true, then finishes this one.
    Navigate.openOrderOngoing(requireContext(), orderUuid, order, true);
    requireActivity().finish();
  }

  @Override
  public void resetSlide() {
    mSlideView.reset();
  }

  @Override
  public void navigateToMain(String message) {
    // Guards against repeated calls so only one main screen is opened.
    if (redirected) {
      return;
    }
    redirected = true;

    MainActivity.startWithNotice(getContext(), message);
    requireActivity().finish();
  }
}
