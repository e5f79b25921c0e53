/*
 * Runs the screen where the driver reviews an order's cost breakdown, enters road, parking and
 * other fares, and slides to submit them. onCreate injects a PriceCheckPresenter through Dagger
 * and asks it to load the order named by the ORDER_UUID extra. Text watchers parse each fare
 * field, and updateAmount combines those values with the total set by showCost. The presenter
 * drives the screen back through the View methods: it shows costs, resets the slider, or moves on
 * to order completion, order detail or price edit. Those last three may finish this activity. The
 * back key is ignored.
 */
package dranonor.travel.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.module.order.complete.OrderCompleteActivity;
import dranonor.travel.driver.module.order.cost.CostAdapter;
import dranonor.travel.driver.module.order.price.dagger.DaggerPriceCheckComponent;
import dranonor.travel.driver.module.order.price.dagger.PriceCheckModule;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.module.vo.PassengerVO;
import dranonor.travel.driver.socket.utils.LocUtils;
import dranonor.travel.driver.sound.SoundUtils;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.driver.widget.slide.SlideView;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.PhoneUtil;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

/**
 * 费用明细
 */
public class PriceCheckActivity extends BaseActivity implements PriceCheckContract.View {

    /**
     * Dagger sets this during onCreate, so it is null until the inject call has run.
     */
    @Inject
    PriceCheckPresenter presenter;

    /**
     * Assigned at the end of onCreate from the same extra that was already passed to loadOrder.
     */
    String orderUuid;
    OrderVO orderVo;
    PassengerVO passenger;
    String busiUuid;
    CostAdapter costAdapter;
    boolean destroyed;

    /**
     * A boxed Double so that null can mean no cost has arrived yet. It stays null until showCost
     * runs.
     */
    Double totalFare;
    private int baseFare;
    /**
     * Whole-number fare parts. Road, parking and other are replaced from their text fields on
     * every edit, and empty or non-numeric text counts as 0.
     */
    private int roadFare;
    private int parkingFare;
    private int otherFare;

    @BindView(R.id.head_view) HeadView mHeadView;
    @BindView(R.id.tv_amount) TextView tvAmount;
    @BindView(R.id.rcv_costs) RecyclerView rcvCosts;
    @BindView(R.id.et_road_fare) TextView etRoadFare;
    @BindView(R.id.et_parking_fare) TextView etParkingFare;
    @BindView(R.id.et_other_fare) TextView etOtherFare;
    @BindView(R.id.slide_view) SlideView mSlideView;

    @BindView(R.id.tv_error) TextView mTvError;

    /**
     * PARAMS is added only when orderVo is non-null. Without it, onCreate leaves orderVo,
     * passenger and busiUuid null.
     */
    public static void start(Context context, String orderUuid, OrderVO orderVo) {
        Intent starter = new Intent(context, PriceCheckActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        if (orderVo != null) {
            starter.putExtra("PARAMS", orderVo);
        }
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocUtils.getInstance().clearPositions();
        setContentView(R.layout.activity_price_check);
        // Must run before any bound view is touched below, because the @BindView fields are null
        // until binding.
        ButterKnife.bind(this);

        // 注入
        DaggerPriceCheckComponent
                .builder()
                .appComponent(getAppComponent())
                .priceCheckModule(new PriceCheckModule(this))
                .build()
                .inject(this);

        // INVISIBLE rather than GONE, so the header keeps the arrow's space in its layout.
        mHeadView.getLeftView().setVisibility(View.INVISIBLE);
        mHeadView.getLeftView().setOnClickListener(this::onBackClick);
        mHeadView.getRightTextView().setOnClickListener(this::onDetailClick);

        // 加载订单
        presenter.loadOrder(getIntent().getStringExtra("ORDER_UUID"));
        // Runs right after loadOrder has received the uuid read straight from the intent.
        presenter.start();

        // 添加路费变更监听
        etRoadFare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Worked example: "12" gives 12. Empty text, "12.5", "abc" or a value beyond int
                // range throw NumberFormatException and give 0. The displayed amount is then
                // recomputed.
                String text = etRoadFare.getText().toString();
                try {
                    roadFare = Integer.parseInt(text);
                } catch (Exception e) {
                    roadFare = 0;
                }
                updateAmount();
            }
        });

        // 添加停车费变更监听
        etParkingFare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same parsing rule as the road fare: empty or non-integer text counts as 0.
                String text = etParkingFare.getText().toString();
                try {
                    parkingFare = Integer.parseInt(text);
                } catch (Exception e) {
                    parkingFare = 0;
                }
                updateAmount();
            }
        });
        // 添加其他费变更监听
        etOtherFare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same parsing rule as the road fare for the other-fare field.
                String text = etOtherFare.getText().toString();
                try {
                    otherFare = Integer.parseInt(text);
                } catch (Exception e) {
                    otherFare = 0;
                }
                updateAmount();
            }
        });

        // 费用明细列表
        costAdapter = new CostAdapter(this);
        rcvCosts.setLayoutManager(new LinearLayoutManager(this));
        rcvCosts.setAdapter(costAdapter);
        // With nested scrolling off, the list scrolls together with its parent instead of on its
        // own.
        rcvCosts.setNestedScrollingEnabled(false);

        mSlideView.setContent("\u786e\u8ba4\u5e76\u53d1\u8d77\u6536\u6b3e");
        // The slide listener submits whatever fare values are held when it fires.
        mSlideView.setOnSlideListener(this::submitPayment);

        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        Serializable serializable = getIntent().getSerializableExtra("PARAMS");
        // Without PARAMS, onDetailClick only records the tap and callPassenger dials an empty
        // number.
        if (serializable != null) {
            orderVo = (OrderVO) serializable;
            passenger = orderVo.passenger;
            busiUuid = orderVo.getBusiUuid();
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Leaving this screen is delegated to the presenter; the click is tracked afterwards.
        presenter.navigateBack();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDetailClick(View view) {
        // The early return still tracks the click, so every tap is recorded whether or not it
        // navigates.
        if (orderVo == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Navigate.openOrder(this, orderVo.uuid, orderVo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void submitPayment() {
        // Sends the current field values. For example, road "15", parking empty and other "x" send
        // baseFare, 15, 0, 0.
        presenter.updateFares(baseFare, roadFare, parkingFare, otherFare);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, and the slider is reset each time so it can be
        // slid again.
        presenter.start2();
        resetSlide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter is detached on every stop but released only once, in onDestroy.
        presenter.detach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        presenter.release();
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean isLoadingShown() {
        // Always reports that no loading indicator is shown.
        return false;
    }

    @OnClick(R.id.tv_error)
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Opens a two-button dialog. Cancel only dismisses it; confirm dismisses it and then dials
        // the service phone through SysConfigUtils.
        if (view.getId() == R.id.tv_error) {
            new SweetAlertDialog(this, 0)
                    .setTitleText("\u82e5\u60a8\u6216\u4e58\u5ba2\u5bf9\u8d39\u7528\u6709\u5f02\u8bae\uff0c\u53ef\u534f\u5546\u540e\u8054\u7cfb\u5ba2\u670d\u8fdb\u884c\u4fee\u6539\u3002")
                    .setCancelText("\u53d6\u6d88")
                    .setConfirmText("\u8054\u7cfb\u5ba2\u670d")
                    .showCancelButton(true)
                    .setCancelClickListener(sweetAlertDialog -> dismissDialog(sweetAlertDialog))
                    .setConfirmClickListener(sweetAlertDialog -> onContactServiceConfirm(sweetAlertDialog))
                    .show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static void dismissDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    private void onContactServiceConfirm(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        SysConfigUtils.getInstance().dialServicePhone(this);
    }

    public void callPassenger() {
        // A null passenger passes an empty string to PhoneUtil.call; otherwise the mobile number
        // goes through TypeUtil.getValue.
        PhoneUtil.call(this, passenger == null ? "" : TypeUtil.getValue(passenger.mobile));
    }

    @Override
    public void showCost(OrderCostEntity cost) {
        // The total is stored first so that updateAmount can show it; only then is the item list
        // replaced with the cost entries.
        totalFare = TypeUtil.getValue(cost.totalFare);
        updateAmount();
        costAdapter.replaceAll(cost.costItemBean);
    }

    @Override
    public void showOrderComplete(OrderVO order) {
        // Plays the completion sound, opens the completion screen for the same order, and closes
        // this one.
        SoundUtils.getInstance().play(R.raw.speech_order_complete);
        OrderCompleteActivity.start(this, order.uuid, order);
        finish();
    }

    /**
     * 重置滑动条
     */
    @Override
    public void resetSlide() {
        mSlideView.reset();
    }

    @Override
    public void showOrderDetail(OrderVO order) {
        if (order == null) {
            return;
        }
        // Only a non-null subStatus other than 20500 opens order detail and closes this screen. A
        // null subStatus or 20500 keeps the driver here.
        if (order.subStatus != null && order.subStatus.intValue() != 20500) {
            Navigate.openOrder(this, order.uuid, order);
            finish();
        }
    }

    @Override
    public void openPriceEdit(OrderVO order) {
        if (order == null) {
            return;
        }
        // Passes the current totalFare as the temporary price, which is null if showCost has not
        // run yet.
        order.setIgnoreCenterMileage(true);
        order.setTempPrice(totalFare);
        Navigate.openPriceEdit(this, order.uuid, order);
        finish();
    }

    private String formatAmount(double amount) {
        return NumberUtil.format(Double.valueOf(amount));
    }

    private void updateAmount() {
        // With no total yet, the label is blanked rather than showing the extra fares alone.
        if (totalFare == null) {
            tvAmount.setText("");
            return;
        }
        // The int parts are added as ints first. For example, totalFare 30.0 with road 5, parking
        // 10, other 0 and base 0 gives 15, so 45.0 is formatted.
        double sum = baseFare + roadFare + parkingFare + otherFare;
        tvAmount.setText(formatAmount(sum + totalFare));
    }
}
