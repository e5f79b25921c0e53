/*
 * Shows one driver-side order as a header card followed by a list of action buttons. The card
 * holds the passenger, the route, optional flight data, the status and extra fees. The order
 * arrives as a serialized argument from newInstance and is drawn in onViewCreated; the presenter,
 * reached through the hosting OrderDetailActivity, can redraw it through the
 * OrderDetailContract.View callbacks. showOrderInfo derives a status label, and that label selects
 * the button set from buildButtons. A tap on a button goes through handleButtonAction to a new
 * screen, a presenter call or a confirmation dialog. The host must be both an OrderDetailActivity
 * and an OrderDetailOperationListener: onAttach checks the listener, and many paths cast the
 * activity.
 */
package dranonor.travel.driver.module.order.detail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lihang.ShadowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.module.order.cancel.OrderCancelActivity;
import dranonor.travel.driver.module.order.complain.OrderComplainActivity;
import dranonor.travel.driver.module.order.cost.OrderCostDetailActivity;
import dranonor.travel.driver.module.order.pay.OrderPayActivity;
import dranonor.travel.driver.module.vo.OrderBtnVO;
import dranonor.travel.driver.module.vo.OrderFlightDetailVO;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.module.vo.RespGetPositionVO;
import dranonor.travel.driver.socket.SocketEvent;
import dranonor.travel.driver.util.GlideUtils;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.SpeechUtil;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.driver.widget.CircleImageView;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;
import dranonor.travel.view.TextViewPlus;

import org.greenrobot.eventbus.EventBus;

public class AndaOrderDetailFragment extends BaseFragment implements View.OnClickListener, OrderDetailContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.img_head_right)
    ImageView imgHeadRight;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_order_actions)
    LinearLayout llOrderActions;
    @Inject
    OrderDetailPresenter presenter;
    /**
     * Holds the bound header views. It is set in initViews, so showOrderInfo and the other view
     * callbacks need onCreateView to have run first.
     */
    ViewHolder viewHolder;
    AndaOrderAdapter adapter;
    /**
     * The order read from the arguments; it is assigned only in onViewCreated, and the view
     * callbacks draw the order they are passed.
     */
    private OrderVO order;
    /**
     * Taken from the host context in onAttach; it receives the passenger phone tap.
     */
    private OrderDetailOperationListener operationListener;

    /**
     * Wraps the header layout that sits above the button list. Binding runs in the constructor, so
     * every listed view must exist in the inflated header.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_passenger_phone)
        TextView passengerPhone;
        @BindView(R.id.tv_start)
        TextView mTvStart;
        @BindView(R.id.tv_end)
        TextView mTvEnd;
        @BindView(R.id.layout_info)
        LinearLayout mLayoutInfo;
        @BindView(R.id.iv_phone)
        ImageView mIvPhone;
        @BindView(R.id.tv_more1)
        TextViewPlus mTvMore1;
        @BindView(R.id.tv_more2)
        TextViewPlus mTvMore2;
        @BindView(R.id.layout_more)
        LinearLayout mLayoutMore;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_status_notice)
        TextView mTvStatusNotice;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_price_detail)
        TextView mTvPriceDetail;
        @BindView(R.id.sl_air)
        ShadowLayout sl_air;
        @BindView(R.id.tv_orderair_name)
        TextView tv_orderair_name;
        @BindView(R.id.tv_orderair_status)
        TextView tv_orderair_status;
        @BindView(R.id.tv_orderair_time)
        TextView tv_orderair_time;
        @BindView(R.id.tv_orderair_timestart)
        TextView tv_orderair_timestart;
        @BindView(R.id.tv_orderair_timeend)
        TextView tv_orderair_timeend;
        @BindView(R.id.tv_orderair_start)
        TextView tv_orderair_start;
        @BindView(R.id.tv_orderair_end)
        TextView tv_orderair_end;
        @BindView(R.id.tv_orderair_notice)
        TextView tv_orderair_notice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Packs the order uuid, the order itself and the polling flag into arguments, which survive
     * fragment recreation; OrderVO must therefore be Serializable.
     */
    public static AndaOrderDetailFragment newInstance(String orderUuid, OrderVO vo, boolean needResetLoading) {
        AndaOrderDetailFragment fragment = new AndaOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("ORDER_UUID", orderUuid);
        args.putSerializable("ORDER_VO", vo);
        args.putBoolean("REFRESH", needResetLoading);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails on attach when the host cannot take the passenger-contact callback used in
        // onClick.
        if (!(context instanceof OrderDetailOperationListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        operationListener = (OrderDetailOperationListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_anda_order_detail, container, false);
        ButterKnife.bind(this, rootView);
        initViews(inflater,container);
        // getArguments is dereferenced here without a null check, so the fragment must be created
        // through newInstance. Polling starts only when the caller asked for it.
        boolean needResetLoading = getArguments().getBoolean("REFRESH", false);
        if (needResetLoading) {
            getPresenter().startPolling();
        }
        // Posted on the default EventBus every time the view is created, so subscribers hear it
        // again after each recreation.
        EventBus.getDefault().post(new SocketEvent(103));
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化数据
        if (savedInstanceState == null && getArguments() != null) {
            // On recreation from saved state the field is not reloaded from the arguments, and a
            // null order makes showOrderInfo return without drawing.
            order = (OrderVO) getArguments().getSerializable("ORDER_VO");
        }
        showOrderInfo(order);
    }

    private void initViews(LayoutInflater inflater, ViewGroup container) {
        // The header is inflated against the container but not attached to it; the adapter places
        // it above the buttons.
        adapter = new AndaOrderAdapter(getContext());
        View headerView = inflater.inflate(R.layout.layout_order_detail_header, container, false);
        viewHolder = new ViewHolder(headerView);
        adapter.addHeaderView(headerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // Only clicks on the R.id.tv child of a button row are forwarded, and each carries that
        // row's OrderBtnVO.
        adapter.setOnItemClickListener(R.id.tv, (position, view, btnVO) -> onButtonClicked(position, view, btnVO));

        // The phone icon and both price views share onClick below, which switches on the view id.
        viewHolder.mIvPhone.setOnClickListener(this);
        viewHolder.mTvPrice.setOnClickListener(this);
        viewHolder.mTvPriceDetail.setOnClickListener(this);
        // The header's right icon dials the service line, the same action as button type 1.
        imgHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SysConfigUtils.getInstance().dialServicePhone(getContext());
            }
        });
    }

    /**
     * 点击按钮，按按钮类型处理事件
     */
    private void onButtonClicked(int position, View view, OrderBtnVO btnVO) {
        // Dispatch depends only on the button's type and its disabled flag.
        handleButtonAction(btnVO.type, btnVO.isDisable);
    }

    /**
     * 获取当前Presenter
     */
    public OrderDetailContract.Presenter getPresenter() {
        // Dialogs, buttons, clicks and polling go through the activity's presenter; no component
        // injects the presenter field. This cast throws if the fragment is hosted by any other
        // activity.
        return ((OrderDetailActivity) requireActivity()).getPresenter();
    }

    /**
     * 显示行程状态
     */
    @Override
    public void showOrderInfo(OrderVO order) {
        // A null order leaves every header view as it was.
        if (order == null) {
            return;
        }
        if (order.passenger != null) {
            GlideUtils.loadImage(requireContext(), viewHolder.mIvAvatar, order.passenger.face);
        }
        viewHolder.passengerPhone.setText("尾号" + order.getPassengerPhoneEnd());
        viewHolder.mTvTime.setText(order.getStrDepartTime());
        viewHolder.mTvStart.setText(TypeUtil.getValue(order.originAddress));
        viewHolder.mTvEnd.setText(TypeUtil.getValue(order.destAddress));
        //航班信息
        if (order.getOrderFlightDetail() != null) {
            viewHolder.sl_air.setVisibility(View.VISIBLE);
            OrderFlightDetailVO flightDetailVO = order.getOrderFlightDetail();
            // Both planned times are parsed with the same pattern. The date line shows the arrival
            // day, and the two clock lines show the departure and arrival times.
            Date startTime = DateUtil.parse(flightDetailVO.getFlightDeptimePlanDate(), "yyyy-MM-dd HH:mm:ss");
            Date endTime = DateUtil.parse(flightDetailVO.getFlightArrtimePlanDate(), "yyyy-MM-dd HH:mm:ss");
            viewHolder.tv_orderair_name.setText(flightDetailVO.getFlightNoAbbr());
            viewHolder.tv_orderair_status.setText(flightDetailVO.getFlightState());
            viewHolder.tv_orderair_time.setText(DateUtil.format(endTime, "M月d日 E"));
            viewHolder.tv_orderair_timestart.setText(DateUtil.format(startTime, "HH:mm"));
            viewHolder.tv_orderair_timeend.setText(DateUtil.format(endTime, "HH:mm"));
            viewHolder.tv_orderair_start.setText(flightDetailVO.getFlightDepAirport() + flightDetailVO.getFlightHterminal());
            viewHolder.tv_orderair_end.setText(flightDetailVO.getFlightArrAirport() + flightDetailVO.getFlightTerminal());
            // 用车时间与航班落地时间的间隔（分钟），按 10 分钟取整
            long defMeetDelay = ((order.getDepartTime() - endTime.getTime()) / 1000 / 60 / 10) * 10;
            // A stored meet delay of -1 means none was given, and the computed gap is used
            // instead.
            long flightMeetDelay = flightDetailVO.getFlightMeetDelay() != -1 ? flightDetailVO.getFlightMeetDelay() : defMeetDelay;
            String du = "航班落地后 " + flightMeetDelay + "分钟 用车";
            SpannableString spannableString2 = new SpannableString(du);
            // The span covers characters 6 to 10, just after the six-character prefix (five
            // Chinese characters and a space). For a delay of 30 that is the two digits, the
            // two-character minute unit and the trailing space. The text is always at least 12
            // characters long, so end index 11 stays in range.
            spannableString2.setSpan(new ForegroundColorSpan(
                            Color.parseColor("#FFFD2A23")), 6, 11,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.tv_orderair_notice.setText(spannableString2);
        }
        // 1、更新底部按钮
        ((OrderDetailActivity) requireActivity()).updateActionButtons(order, llOrderActions);

        // 2. 设置行程的状态
        String status = "";
        String statusNotice = "";
        boolean isHighLight = true;
        // If either status is missing, the method stops here with a toast, leaving the status
        // texts and the button list as they were.
        if (order.mainStatus == null || order.subStatus == null) {
            toast("订单状态异常");
            return;
        }
        // mainStatus picks the label. subStatus chooses it only when mainStatus is not 30, 40 or
        // 90.
        switch (order.mainStatus) {
            case 30:
                // 行程已完成，待支付
                status = "未支付";
                statusNotice = "行程已完成，费用已确认";
                break;
            case 40:
                // 支付完成
                status = "已支付";
                statusNotice = "行程已完成，费用已支付";
                isHighLight = false;
                break;
            case 90:
                // 订单取消或关闭
                if (order.getCancelObject() != null) {
                    // Any cancelling-party text is prefixed to the verb. subStatus 90301 gives the
                    // closed wording; every other subStatus gives the cancelled wording.
                    status = order.getCancelObject();
                }
                status += (order.subStatus != 90301
                        ? "取消" : "关闭") + "订单";
                statusNotice = TextUtils.isEmpty(order.cancelReason) ? "" : "取消原因：" + order.cancelReason;
                // A cancelled order with a positive driver fare and payStatus 200 is relabelled
                // unpaid, which brings in the payment buttons below. Any other cancelled order
                // keeps its label, without highlight.
                if (order.drvTotalFare != null && order.drvTotalFare > 0 && order.payStatus != null) {
                    if (order.payStatus == 200) {
                        status = "未支付";
                    } else {
                        isHighLight = false;
                    }
                } else {
                    isHighLight = false;
                }
                break;
            default:
                // 待出发 -> 去接乘客 -> 等待乘客 -> 行程中 -> 确认账单
                switch (order.subStatus) {
                    case 20100:
                        // 待出发
                        status = "等待出发";
                        break;
                    case 20200:
                        // 去接乘客
                        status = "去接乘客";
                        break;
                    case 20300:
                        // 等待乘客
                        status = "等待乘客";
                        break;
                    case 20400:
                        // 行程中
                        status = "行程中";
                        break;
                    case 20500:
                        // 确认费用
                        status = "确认账单";
                        break;
                    // An unknown sub status leaves the label empty and unhighlighted.
                    default:
                        isHighLight = false;
                        break;
                }
                break;
        }
        viewHolder.mTvStatus.setText(status);
        // The selected state carries the highlight. It stays on for mainStatus 30, for cancelled
        // orders relabelled unpaid, and for sub statuses 20100 to 20500.
        viewHolder.mTvStatus.setSelected(isHighLight);
        viewHolder.mTvStatusNotice.setText(statusNotice);
        // An unpaid order offers hurry-pay and cash received; any other offers cancel and set off.
        adapter.replaceAll(buildButtons("未支付".equals(status) ? 4 : 3, order));
        // 3.其它
        showMoreInfo(order);
    }

    @Override
    public void showBalance(double fare) {
        // The price and its detail link are revealed together, then the fare is written with a
        // yuan suffix.
        showViews(new View[]{viewHolder.mTvPrice, viewHolder.mTvPriceDetail});
        viewHolder.mTvPrice.setText(NumberUtil.format(fare) + "元");
    }

    @Override
    public void showLoading() {
        // This is the set-off confirmation that button type 6 opens. Confirming stops the
        // presenter's polling; cancelling only closes the dialog.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("现在出发去接乘客吗？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                })
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    getPresenter().stopPolling();
                })
                .show();
    }

    @Override
    public void showOrderEvent(String orderUuid, OrderVO order) {
        // A blank origin falls back to a generic origin word in the spoken prompt. Opening the
        // order and then finishing the host hands the screen over to the new order view.
        String originAddress = TextUtils.isEmpty(order.originAddress) ? "出发地" : order.originAddress;
        SpeechUtil.speak(getContext(), getString(R.string.speech_order_begin, originAddress));
        Navigate.openOrder(getContext(), orderUuid, order, true);
        getActivity().finish();
    }

    @Override
    public void hideLoading() {
        // This is the cash-received confirmation that button type 5 opens. The default title is
        // kept unless isPumping is 2 or 3.
        String tipText = getResources().getString(R.string.order_pay_title_notice);
        OrderVO tmpOrder = getPresenter().getOrder();
        int action = 0;
        // action stays 0 when there is no order or isPumping is null, and confirming then calls
        // performAction(0).
        if (tmpOrder != null && tmpOrder.isPumping != null) {
            action = tmpOrder.isPumping;
            StringBuilder tips = new StringBuilder();
            switch (action) {
                case 2:
                case 3:
                    // 现金收款：提示金额，以及抽成与补贴
                    tips.append("乘客需支付现金" + NumberUtil.format(tmpOrder.totalFare) + "元，请确认收足款项后再点击确认！");
                    // Example: with a total fare of 50, a pumpin fare of 5 and no subsidy, the
                    // title says to collect 50 in cash and that 5 will be deducted from the
                    // balance. When both amounts are positive, the two clauses are joined by a
                    // comma.
                    boolean hasUnpump = tmpOrder.pumpinFare != null && tmpOrder.pumpinFare > 0;
                    boolean hasSubsidy = tmpOrder.subsidyFare != null && tmpOrder.subsidyFare > 0;
                    if (hasUnpump || hasSubsidy) {
                        tips.append("确认后");
                        // 拼装订单信息文字
                        if (hasUnpump) {
                            tips.append("将从余额扣除抽成" + NumberUtil.format(tmpOrder.pumpinFare) + "元");
                        }
                        if (hasUnpump && hasSubsidy) {
                            tips.append("，");
                        }
                        if (hasSubsidy) {
                            tips.append("发放补贴" + NumberUtil.format(tmpOrder.subsidyFare) + "元");
                        }
                        tips.append("。");
                    }
                    tipText = tips.toString();
                    break;
            }
        }
        // Copied to an effectively final local so the confirm lambda can read it.
        int finalAction = action;
        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(tipText)
                .setCancelText("取消")
                .setConfirmText("确认")
                .showCancelButton(true)
                .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            // isPumping 1 opens online payment with the presenter's total fare;
                            // every other value, including 0, goes to performAction.
                            if (finalAction == 1) {
                                OrderPayActivity.start(getContext(), getPresenter().getOrderUuid(), getPresenter().getOrder().totalFare);
                            } else {
                                getPresenter().performAction(finalAction);
                            }
                        }
                ).show();
    }

    @Override
    public void showPrice(String orderUuid, double price) {
        // Opens payment with the fare the presenter supplies; the trailing true is the only
        // difference from the call in hideLoading.
        OrderPayActivity.start(getContext(), orderUuid, price, true);
    }

    /**
     * 根据行程状态，返回不同的按钮
     */
    private List<OrderBtnVO> buildButtons(int needPay, OrderVO order) {
        // Contact-service and complaint come first in every set. needPay 4 gives the unpaid set
        // and 3 the active set; any other value leaves only those two buttons.
        List<OrderBtnVO> buttons = new ArrayList<>();
        // 共通的按钮
        buttons.add(new OrderBtnVO(1, "联系客服"));
        buttons.add(new OrderBtnVO(2, "投诉"));
        switch (needPay) {
            case 4:
                // 等待收款
                buttons.add(new OrderBtnVO(4, "催乘客付款", order.canHurryPay != 1));
                buttons.add(new OrderBtnVO(5, "收到现金支付"));
                break;
            case 3:
                // 显示取消按钮
                if (order.showCancelBtn()) {
                    buttons.add(new OrderBtnVO(3, "取消订单"));
                }
                // Set off appears only while the order waits to begin and canPickUp is exactly 1;
                // a null canPickUp hides it.
                if (order.isOrderWaitBegin() && order.canPickUp != null && order.canPickUp == 1) {
                    buttons.add(new OrderBtnVO(6, "出发去接乘客"));
                }
                break;
        }
        return buttons;
    }

    /**
     * 按钮行为具体实现
     *
     * @param type      按钮类型
     * @param isDisable 只针对催款使用
     */
    private void handleButtonAction(int type, boolean isDisable) {
        // The types match those given in buildButtons; an unknown type does nothing.
        switch (type) {
            case 1:
                // 联系客服
                SysConfigUtils.getInstance().dialServicePhone(getContext());
                break;
            case 2:
                /** 投诉 **/
                OrderComplainActivity.start(getContext(), getPresenter().getOrderUuid());
                break;
            case 3:
                /** 取消订单 **/
                OrderCancelActivity.start(getContext(), getPresenter().getOrder());
                break;
            case 4:
                /** 催款 **/
                if (isDisable) {
                    toast("超过10分钟未支付，才能向乘客催款");
                } else {
                    getPresenter().hurryPay();
                }
                break;
            case 5:
                /** 收到现金支付 **/
                hideLoading();
                break;
            case 6:
                /** 出发去接乘客 **/
                showLoading();
                break;
        }
    }

    /**
     * 更多信息
     */
    private void showMoreInfo(OrderVO order) {
        // The block is shown when the tip is positive or the remark is non-empty, and each line
        // inside is then toggled on its own. A tip of 0 with a remark shows only the remark line.
        if ((order.tip != null && order.tip > 0f) || !TextUtils.isEmpty(order.remark)) {
            viewHolder.mLayoutMore.setVisibility(View.VISIBLE);

            if (order.tip != null && order.tip > 0f) {
                viewHolder.mTvMore1.setVisibility(View.VISIBLE);
                String du = "调度费" + order.getStrTip() + "元";
                viewHolder.mTvMore1.setText(du);
            } else {
                viewHolder.mTvMore1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(order.remark)) {
                viewHolder.mTvMore2.setVisibility(View.VISIBLE);
                viewHolder.mTvMore2.setText(order.remark);
            } else {
                viewHolder.mTvMore2.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mLayoutMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Price and price detail share one action: both open the cost breakdown with the
        // presenter's uuid, order number and cost entity.
        switch (v.getId()) {
            case R.id.iv_phone:
                // 拨打电话
                operationListener.onContactPassengerClick();
                break;
            case R.id.tv_price:
            case R.id.tv_price_detail:
                // 费用明细
                OrderCostDetailActivity.startWithEntity(getContext(), getPresenter().getOrderUuid(),
                        getPresenter().getOrderNo(), getPresenter().getCostEntity());
                break;
        }
    }

    /**
     * Truncates the remaining time to whole minutes, then shows the largest unit that fits. 90
     * minutes ahead gives 1 hour 30 minutes, 60 gives 1 hour with no minute part, and 25 hours
     * gives 1 day with the remainder dropped. Anything under a minute, or a past time, gives the
     * time-reached notice, and a null departure time gives the plain punctuality notice.
     */
    private String buildDepartNotice(OrderVO order) {
        if (order.departTime == null) {
            return "请准时接驾";
        }
        long diff = order.departTime - System.currentTimeMillis();
        int minutes = (int) (diff / (1000 * 60));
        if (minutes <= 0) {
            return "预约时间已到，请尽快接驾";
        }
        int hours = minutes / 60;
        if (hours <= 0) {
            return "距离出发时间还有" + minutes + "分钟，请准时接驾";
        }
        int days = hours / 24;
        if (days > 0) {
            return "距离出发时间还有" + days + "天，请准时接驾";
        }
        StringBuilder notice = new StringBuilder();
        notice.append("距离出发时间还有" + hours + "小时");
        int mins = minutes % 60;
        if (mins > 0) {
            notice.append(mins + "分钟");
        }
        notice.append("，请准时接驾");
        return notice.toString();
    }

    @Override
    public void showPositionList(List<RespGetPositionVO> list) {

    }
}
