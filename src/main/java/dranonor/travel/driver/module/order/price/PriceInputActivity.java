/*
 * Runs the screen where a driver enters the fare for one order and sees a live total that adds the
 * entered amount to the total the server supplies. onCreate binds the views, injects the
 * presenter, reads the order id and an optional order from the intent, and registers the presenter
 * on the event bus. Each onResume asks the presenter to load the fare items and the order detail,
 * and the results come back through the View callbacks. Completing the slide submits the entered
 * price. A successful submit, a changed order status or the continue button each open another
 * order screen and finish this one.
 */
package dranonor.travel.driver.module.order.price;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.api.ApiConfig;
import dranonor.travel.driver.common.AppConfig;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.configurl.ConfigManager;
import dranonor.travel.driver.configurl.MyConfig;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.driver.module.order.price.dagger.DaggerPriceInputComponent;
import dranonor.travel.driver.module.order.price.dagger.PriceInputModule;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.module.vo.PassengerVO;
import dranonor.travel.driver.module.web.WebActivity;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.SpeechUtil;
import dranonor.travel.driver.widget.slide.SlideView;
import dranonor.travel.utils.GlideCircleTransform;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.PhoneUtil;
import dranonor.travel.utils.SpannableWrap;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action0;

/**
 * 描述：输入价格页面
 */
public class PriceInputActivity extends BaseActivity implements PriceInputContract.View {

    @Inject
    PriceInputPresenter presenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.slide_view)
    SlideView mSlideView;
    private Unbinder unbinder;
    private static final int LAYOUT_SPAN_COUNT = 4;
    private static final int DEFAULT_SPAN_INDEX = 1;
    /**
     * Extra charges that refreshTotal adds to the total and that submitPrice forwards to the
     * presenter as the highway, bridge and parking fares.
     */
    private int highwayFare;
    private int bridgeFare;
    private int parkingFare;
    /**
     * Read from the intent in onCreate, then handed to the presenter and appended to the
     * pricing-rule page address.
     */
    String orderUuid;
    String busiUuid;//业务
    boolean destroyed;

    PriceDetailAdapter adapter;

    /**
     * Both come only from the intent's optional order and stay null without it, which is why the
     * display methods return early on null.
     */
    PassengerVO passenger;
    OrderVO order;
    /**
     * Server-side total from the cost detail. It is null until showCostDetail runs; refreshTotal
     * counts null as 0, and onOrderPriced passes it on as the temporary price.
     */
    Double totalFare;//总价

    /**
     * @param orderUuid 当前需要计价的订单id
     * @param order     订单实体，可以传null
     */
    public static void launch(Context context, String orderUuid, OrderVO order) {
        Intent intent = new Intent(context, PriceInputActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        // With no order the extra is left out, so onCreate gets null back and shows no address or
        // passenger.
        if (order != null) {
            intent.putExtra("PARAMS", order);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_input);
        // Must run before any listener is wired below, because the bound view fields are null
        // until then.
        unbinder = ButterKnife.bind(this);
        // Injection supplies the presenter, with this activity as its view, before it is used
        // further down in onCreate.
        DaggerPriceInputComponent.builder()
                .appComponent(getAppComponent())
                .priceInputModule(new PriceInputModule(this))
                .build()
                .inject(this);

        // The header's left view asks the server to continue the service, and its right text opens
        // the order detail.
        mHeadView.getLeftView().setOnClickListener(this::onContinueClick);
        mHeadView.getRightTextView().setOnClickListener(this::onOrderDetailClick);

        adapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // A completed slide submits the price; every failure path calls resetSlide so the driver
        // can slide again.
        mSlideView.setOnSlideListener(this::submitPrice);

        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = s.toString();
                // setText below runs this watcher again, but on that second pass limitDecimals
                // returns the same text, so the change does not loop. For example, "12.34" becomes
                // "12.3".
                String temp = limitDecimals(money);
                if (!money.equals(temp)) {
                    mEtPrice.setText(temp);
                    // setText moves the cursor, so the selection is put back at the end of the
                    // shortened text.
                    mEtPrice.setSelection(temp.length());
                }

                refreshTotal();
            }
        });

        // The presenter needs the order id before onResume starts the first loads.
        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        presenter.setOrderUuid(orderUuid);
        // Registration lasts from here until onDestroy, across stops; while the screen is stopped,
        // the presenter's active2 flag keeps push events from reloading the detail.
        presenter.registerEventBus();

        // The extra is cast to OrderVO, the type launch puts in.
        Serializable param = getIntent().getSerializableExtra("PARAMS");
        if (param != null) {
            order = (OrderVO) param;
            passenger = order.passenger;
            busiUuid = order.getBusiUuid();
        }
        showAddress(order);
        showPassenger(passenger, order);
    }

    @SensorsDataInstrumented
    private void onContinueClick(View view) {
        presenter.continueToServer();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOrderDetailClick(View view) {
        if (order == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        Navigate.openOrder(this, order.uuid, order);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //提交修改价格
    private void submitPrice() {
        // Trimmed raw text; the presenter checks for an empty or non-positive value itself.
        String price = mEtPrice.getEditableText().toString().trim();
        presenter.submitPrice(price, highwayFare, bridgeFare, parkingFare);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the fare items and the order detail on every return to the screen, and puts the
        // slide back at its start.
        presenter.start2();
        resetSlide();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Detaching clears the presenter's active flag, so pushed order updates do not reload the
        // detail while the screen is stopped.
        presenter.detach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;

        // Unregisters before unbinding; after unbind every bound view field is null.
        presenter.unregisterEventBus();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public boolean isLoadingShown() {
        // Always reports the loading dialog as hidden.
        return false;
    }

    //价格限制为一位小数
    private String limitDecimals(String money) {
        // Keeps at most one digit after the point: for "12.345" the point is at index 2 and three
        // digits follow, so substring(0, 4) gives "12.3". Input such as "12.3", "12." or "12"
        // comes back unchanged.
        if (money.contains(".")) {
            int prePotion = money.indexOf(".");
            int lastPotion = money.length() - prePotion - 1;
            int decimalsPlace = 2;
            if (lastPotion > decimalsPlace - 1) {
                String s = money.substring(0, prePotion + decimalsPlace - 1 + 1);
                return s;
            }
        }
        return money;
    }

    @OnClick({R.id.iv_phone, R.id.tv_rule})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // Passes BaseActivity the CALL_PHONE permission, a callback that dials the
                // passenger, and a string resource.
                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new Action0() {
                    @Override
                    public void call() {
                        callPassenger();
                    }
                }, R.string.open_call_permission);
                break;
            case R.id.tv_rule:
                MyConfig config = ParseUtils.getInstance().getConfig();
                // Without a config or a rule address, it requests the config again, shows a toast
                // and breaks before opening the web page.
                if (config == null || TextUtils.isEmpty(config.getPriceRules())) {
                    ConfigManager.getInstance().requestConfig(ApiConfig.getAndroidConfigUrl());
                    toast("未获取到计价规则");
                    break;
                }
                // The orderUuid parameter is added only when the id is non-empty.
                WebActivity.actionStart(this, config.getPriceRules() + "?appid=" + AppConfig.appKey + "&busiUuid=" + busiUuid + "&isDriver=2" + (TextUtils.isEmpty(orderUuid) ? "" : "&orderUuid=" + orderUuid), "计价规则");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //给乘客打电话
    public void callPassenger() {
        // With no passenger, an empty number is handed to PhoneUtil.
        PhoneUtil.call(this, passenger == null ? "" : TypeUtil.getValue(passenger.mobile));
    }

    @Override
    public void showPassenger(PassengerVO passenger, OrderVO order) {
        // When the passenger is non-null, the order is too, since onCreate takes the passenger
        // from the order; getPassengerPhoneEnd below relies on that.
        if (passenger == null) return;

        // The avatar is loaded only when there is a face address; it shows a placeholder and is
        // cut into a circle.
        if (!TextUtils.isEmpty(passenger.face)) {
            Glide.with(this)
                    .load(passenger.face)
                    .placeholder(R.drawable.my_siji_zhanwei)
                    .transform(new GlideCircleTransform(this))
                    .into(mIvAvatar);
        }

        String passengerPhoneEnd = order.getPassengerPhoneEnd();
        mTvInfo.setText(TextUtils.isEmpty(passengerPhoneEnd) ? "" : "尾号" + passengerPhoneEnd);
    }

    @Override
    public void showCostDetail(OrderCostEntity cost) {
        // Stores the server total first, so the refresh below already includes it.
        totalFare = TypeUtil.getValue(cost.totalFare);
        refreshTotal();

        adapter.replaceAll(cost.costItemBean);
    }

    @Override
    public void onOrderCompleted(OrderVO order, double fare) {
        SpeechUtil.speakResource(this, R.string.speech_order_complete);
        // Posts event type 1 with the order id and the submitted fare, so other subscribers learn
        // the order is complete before this screen opens the order and finishes.
        EventBus.getDefault().post(new OrderEvent(1, order.uuid, fare));
        Navigate.openOrder(this, order.uuid, order);
        finish();
    }

    @Override
    public void resetSlide() {
        mSlideView.reset();
    }

    @Override
    public void showAddress(OrderVO order) {
        if (order == null) return;

        mTvStart.setText(TypeUtil.getValue(order.originAddress));
        mTvEnd.setText(TypeUtil.getValue(order.destAddress));
    }

    @Override
    public void onOrderLoaded(OrderVO vo) {
        if (vo == null) return;

        // A null subStatus keeps the driver here; only a non-null status other than 20500 leaves
        // the screen.
        if (vo.subStatus != null && vo.subStatus != 20500) {
            //如果不是计价的状态，有可能是已经计价了，跳转订单页
            Navigate.openOrder(this, vo.uuid, vo);
            finish();
        }
    }

    @Override
    public void onOrderPriced(OrderVO vo) {
        if (vo == null) {
            return;
        }
        // Marks the order before it goes to the ongoing screen; totalFare may still be null if the
        // cost detail never arrived.
        vo.setIgnoreCenterMileage(true);
        vo.setTempPrice(totalFare);
        Navigate.openOrderOngoing(this, vo.uuid, vo);
        finish();
    }

    //刷新总价
    private void refreshTotal() {
        // For example, with no extras, an input of "30.5" and a totalFare of 20.0, the total is
        // 50.5. It is formatted by NumberUtil and shown at size 40, followed by "元" at size 15 in
        // the secondary text colour.
        double extras = highwayFare + bridgeFare + parkingFare;
        double input = currentInputPrice();
        double total = extras + input + (totalFare == null ? 0 : totalFare);
        SpannableWrap.setText(formatAmount(total))
                .textSize(40, true)
                .textColor(ContextCompat.getColor(this, R.color.text_primary))
                .append("元")
                .textSize(15, true)
                .textColor(ContextCompat.getColor(this, R.color.text_aid_primary))
                .into(mTvPrice);
    }

    //总价
    private String formatAmount(double amount) {
        return NumberUtil.format(amount);
    }

    private double currentInputPrice() {
        try {
            String price = mEtPrice.getEditableText().toString().trim();
            // Empty text counts as 0, and so does text that fails to parse, such as ".".
            if (TextUtils.isEmpty(price)) {
                return 0;
            }
            return Double.valueOf(price);
        } catch (Exception e) {
            return 0;
        }
    }
}
