/*
 * Shows one order's payment state to the driver: amount, route, passenger avatar and masked phone,
 * a coloured status header, and one action button whose label and click depend on the order's
 * status codes. The host activity must implement OrderDetailOperationListener, which onAttach
 * checks. The host is also cast to OrderDetailActivity to reach the presenter and to run the
 * reminder and cancel actions. The order uuid and OrderVO travel through the fragment arguments
 * set by newInstance and are read back in onCreate; bindOrder draws them once the ButterKnife
 * bindings exist in onViewCreated, and onDestroyView releases those bindings.
 */
package dranonor.travel.driver.module.order.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import dranonor.travel.driver.R;
import dranonor.travel.driver.module.order.cost.OrderCostDetailActivity;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

public class OrderDetailPayStatusFragment extends Fragment {
    @BindView(R.id.head_view)
    HeadView header;
    @BindView(R.id.img_head_right)
    ImageView imgHeadRight;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.btn_order_detail)
    TextView btnOrderDetail;
    @BindView(R.id.iv_passenger_avatar)
    ImageView ivPassengerAvatar;
    @BindView(R.id.tv_passenger_phone)
    TextView tvPassengerPhone;
    @BindView(R.id.btn_contact_passenger)
    ImageButton btnContactPassenger;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll_order_detail_bt)
    RelativeLayout llOrderDetailBt;
    @BindView(R.id.tv_order_detail_bt)
    TextView tvOrderDetailBt;
    /**
     * Holds the bindings made in onCreateView; onDestroyView calls unbind on it, after which the
     * view fields are null and must not be touched.
     */
    Unbinder unbinder;

    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;

    /**
     * Set in onAttach from the host context and cleared in onDetach, so it can only be used while
     * the fragment is attached.
     */
    private OrderDetailOperationListener listener;

    private String orderUuid;
    private OrderVO order;

    /**
     * Puts the data in the arguments Bundle rather than in fields, so the values survive the
     * system recreating the fragment; the keys must match those read in onCreate, and OrderVO has
     * to be Serializable for putSerializable.
     */
    public static OrderDetailPayStatusFragment newInstance(String orderUuid, OrderVO order) {
        OrderDetailPayStatusFragment fragment = new OrderDetailPayStatusFragment();
        Bundle args = new Bundle();
        args.putString("ORDER_UUID", orderUuid);
        args.putSerializable("ORDER_VO", order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields stay null; bindOrder then returns at once and the screen
        // keeps its layout defaults.
        if (getArguments() != null) {
            orderUuid = getArguments().getString("ORDER_UUID");
            order = (OrderVO) getArguments().getSerializable("ORDER_VO");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail_status_map, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound the views, which bindOrder needs; the order is drawn
        // once from the arguments and is not refreshed here.
        bindOrder(order);

    }

    /**
     * The binding class routes these three IDs here through debounced listeners; the order-detail
     * case opens the cost screen with orderUuid, and the contact case forwards to the host
     * listener.
     */
    @OnClick({R.id.img_head_right, R.id.btn_order_detail, R.id.btn_contact_passenger})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_right:
                SysConfigUtils.getInstance().dialServicePhone(getContext());
                break;
            case R.id.btn_order_detail:
                OrderCostDetailActivity.start(requireContext(), orderUuid, orderUuid);
                break;
            case R.id.btn_contact_passenger:
                // 联系乘客
                listener.onContactPassengerClick();
                break;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here makes a host that does not implement the interface crash at attach time,
        // which lets onViewClick call the listener without a type check.
        if (context instanceof OrderDetailOperationListener) {
            listener = (OrderDetailOperationListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Works only when the host is OrderDetailActivity; any other host throws a ClassCastException
     * from the cast.
     */
    public OrderDetailContract.Presenter getPresenter() {
        return ((OrderDetailActivity) requireActivity()).getPresenter();
    }

    /**
     * Picks the header background, icon and text from mainStatus and subStatus: 30 uses the unpaid
     * set, 40 with subStatus 40200 uses the rating set, and any other 40 uses the paid set. Any
     * other mainStatus leaves the header as the layout defines it, and all three branches give the
     * detail card the same white background.
     */
    private void updateStatusView(OrderVO order) {
        if (order.mainStatus == 30) {
            llOrderStatus.setBackgroundResource(R.drawable.bg_order_detail_header_round_gray);
            llOrderDetail.setBackgroundResource(R.drawable.shape_white_12r);

            ivOrderStatus.setImageResource(R.mipmap.ic_order_detail_status_unpaid);
            tvOrderStatus.setText(R.string.order_status_unpaid);
        } else if (order.mainStatus == 40) {
            if (order.subStatus == 40200) {
                llOrderStatus.setBackgroundResource(R.drawable.bg_order_detail_header_round_orange);
                llOrderDetail.setBackgroundResource(R.drawable.shape_white_12r);

                ivOrderStatus.setImageResource(R.mipmap.ic_order_detail_status_rating);
                tvOrderStatus.setText(R.string.order_status_rating);
            } else {
                llOrderStatus.setBackgroundResource(R.drawable.bg_order_detail_header_round_green);
                llOrderDetail.setBackgroundResource(R.drawable.shape_white_12r);

                ivOrderStatus.setImageResource(R.mipmap.ic_order_detail_status_paid);
                tvOrderStatus.setText(R.string.order_status_paid);
            }
        }
    }

    private void bindOrder(OrderVO order) {
        // A null order leaves every view at its layout default, including the status header,
        // because updateStatusView is only reached at the end of this method.
        if (order == null) {
            return;
        }

        // 顶部状态数据
        tvAmount.setText(NumberUtil.format(TypeUtil.getValue(order.drvTotalFare)));

        // 路线地址
        tvStart.setText(TypeUtil.getValue(order.originAddress));
        tvEnd.setText(TypeUtil.getValue(order.destAddress));

        // 乘客信息
        if (order.passenger != null) {
            Glide.with(getContext())
                    .load(TypeUtil.getValue(order.passenger.face))
                    .into(ivPassengerAvatar);
        }
        // A null or empty phone ending blanks the text; otherwise, for example, "1234" becomes
        // "尾号1234" ("ending in 1234").
        tvPassengerPhone.setText(TextUtils.isEmpty(order.getPassengerPhoneEnd()) ? "" : "尾号" + order.getPassengerPhoneEnd());

        // 支付状态的按钮
        if (order.mainStatus == 30) {
            // canHurryPay 2 shows a disabled button reading "SMS reminder sent". 1 shows an
            // enabled "SMS reminder" button that asks the activity to run action 4. Any other
            // value leaves the button untouched.
            if (order.canHurryPay == 2) {
                // 已催款,按钮不可点
                llOrderDetailBt.setVisibility(View.VISIBLE);
                tvOrderDetailBt.setText("已短信催款");
                llOrderDetailBt.setEnabled(false);
            } else if (order.canHurryPay == 1) {
                // 可催款
                llOrderDetailBt.setVisibility(View.VISIBLE);
                tvOrderDetailBt.setText("短信催款");
                llOrderDetailBt.setEnabled(true);
                llOrderDetailBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 催单
                        ((OrderDetailActivity) requireActivity()).handleAction(4, false);
                    }
                });
            }
        } else {
            // Outside mainStatus 30, only subStatus 20300 shows the button, enabled and labelled
            // "cancel order"; a click asks the activity to run action 3.
            if (order.subStatus == 20300) {
                llOrderDetailBt.setVisibility(View.VISIBLE);
                tvOrderDetailBt.setText("取消订单");
                llOrderDetailBt.setEnabled(true);
                llOrderDetailBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 取消订单
                        ((OrderDetailActivity) requireActivity()).handleAction(3, false);
                    }
                });
            }
        }

        updateStatusView(order);

    }

}
