/*
 * Shows a payment sheet for one order: it reads the order uuid, price and a notice flag from the
 * launching Intent, injects its presenter, lists payment types and passes a tapped type to the
 * presenter's balance, WeChat or Alipay flow. The presenter reports back through the View methods,
 * which fill the list, launch a payment SDK or report success or failure. The presenter is started
 * in onCreate, gets start2() on each resume, detach() on stop and stop() on destroy. Tapping the
 * close icon or the background slides the sheet out and then finishes with a fade.
 */
package dranonor.travel.driver.module.order.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.OptAnimationLoader;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.PayTypeEntity;
import dranonor.travel.driver.data.entity.WxpayInfo;
import dranonor.travel.driver.module.order.pay.dagger.DaggerOrderPayComponent;
import dranonor.travel.driver.module.order.pay.dagger.OrderPayModule;
import dranonor.travel.driver.module.pay.AlipayUtils;
import dranonor.travel.driver.module.pay.WxPayUtils;
import dranonor.travel.utils.NumberUtil;

/**
 * @desc 订单支付Activity
 */

public class OrderPayActivity extends BaseActivity implements OrderPayContract.View{
    @Inject
    OrderPayPresenter presenter;

    OrderPayAdapter adapter;

    @BindView(R.id.rec_list)
    RecyclerView mRecList;
    @BindView(R.id.layout_pay)
    LinearLayout mLayoutPay;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    /**
     * True when launched with the pump notice. It selects the notice text and makes showPayTypes
     * drop the balance option.
     */
    boolean noticePump;
    private Unbinder unbinder;

    public static void start(Context context, String orderUuid, double price) {
        // Callers without the flag get the normal notice and keep the balance option.
        start(context, orderUuid, price, false);
    }

    public static void start(Context context, String orderUuid, double price, boolean noticePump) {
        Intent starter = new Intent(context, OrderPayActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        starter.putExtra("PRICE", price);
        starter.putExtra("NOTICE_TYPE", noticePump);
        // The extra keys must match those read in onCreate. The context must be an Activity, since
        // the cast on the next line throws ClassCastException otherwise.
        context.startActivity(starter);
        ((Activity) context).overridePendingTransition(R.anim.pay_fade_in, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        unbinder = ButterKnife.bind(this);

        // The presenter field is null until this chain runs, so every use of presenter must come
        // after it.
        DaggerOrderPayComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new OrderPayModule(this))
                .build()
                .inject(this);

        // 初始化界面
        noticePump = getIntent().getBooleanExtra("NOTICE_TYPE", false);
        // noticePump and the adapter must both be ready before presenter.start(), because start()
        // calls showPayTypes synchronously, and that reads the flag and fills the adapter.
        mTvNotice.setText(noticePump ? R.string.order_pay_notice_pump : R.string.order_pay_notice);

        adapter = new OrderPayAdapter(this);
        adapter.setOnItemClickListener(R.id.layout_item, (position, view, payTypeEntity) -> {
            OrderPayActivity.this.onPayTypeClicked(position, view, payTypeEntity);
        });
        mRecList.setAdapter(adapter);
        mLayoutPay.startAnimation(OptAnimationLoader.loadAnimation(this, R.anim.pay_slide_in));

        // 初始化数据
        presenter.start();
        // The uuid is set after start() because start() only loads payment types; the pay calls
        // that send the uuid can only happen later, when a row is tapped.
        presenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));
        // A missing PRICE extra shows 0.
        showPrice(getIntent().getDoubleExtra("PRICE", 0));
    }

    private void onPayTypeClicked(int position, View view, PayTypeEntity payTypeEntity) {
        // 防止快速点击按钮
        if (isBtnBuffering()) return;

        // The flow is chosen by substring: a type containing "余额" pays by balance, one containing
        // "微信" pays by WeChat with the device's Wi-Fi address, and any other type pays by Alipay.
        // OrderPayAdapter uses the same rules, so the label shown matches the flow started.
        String type = payTypeEntity.getPayType();
        if (type.contains("余额")) {
            presenter.payByBalance();
        } else if (type.contains("微信")) {
            presenter.payByWechat(getLocalIp());
        } else {
            presenter.payByAlipay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        presenter.start2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // EventBus stays registered until onDestroy calls presenter.stop(), so pay results that
        // arrive while the activity is stopped still reach the presenter.
        presenter.detach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void showPrice(double price) {
        // The formatted amount is followed by the yuan sign, for example "12.5元" if
        // NumberUtil.format gives "12.5".
        String priceText = NumberUtil.format(price) + "元";
        mTvPrice.setText(priceText);
    }

    @Override
    public void onPaySuccess() {
        toast("支付成功");
        // This ends through the overridden finish(), so the sheet fades out without the slide-out
        // animation.
        finish();
    }

    @Override
    public void onPayFailure() {
        toast("支付失败");
    }

    @Override
    public void startAlipay(String orderInfo) {
        AlipayUtils.getInstance().pay(this, orderInfo);
    }

    @Override
    public void startWxPay(WxpayInfo wxpayInfo) {
        WxPayUtils.getInstance(getApplicationContext()).pay(wxpayInfo);
    }

    @Override
    public void showPayTypes(List<PayTypeEntity> types) {
        // 提示类型为 pump 时，移除“余额”支付的选项
        if (noticePump && types != null) {
            for (PayTypeEntity type : types) {
                String typeStr = type.getPayType();
                if (typeStr != null && typeStr.contains("余额")) {
                    types.remove(type);
                    break;
                }
            }
        }

        adapter.replaceAll(types);
    }

    private String getLocalIp() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        String ip = "";
        // Zero means there is no Wi-Fi address, so the loopback address is sent instead.
        if (ipAddress == 0) {
            ip = "127.0.0.1";
        } else {
            // The & 0xFF masks also clear the sign bits that >> copies in, so the top octet stays
            // in 0..255 even when the int is negative.
            ip = (ipAddress & 0xFF) + "." +
                    ((ipAddress >> 8) & 0xFF) + "." +
                    ((ipAddress >> 16) & 0xFF) + "." +
                    (ipAddress >> 24 & 0xFF);
        }
        return ip;
    }


    @OnClick({R.id.iv_close, R.id.view_bg})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // 防止快速点击按钮
        if (isBtnBuffering()) {
            // The click is reported to analytics even when it is swallowed by the buffering check,
            // so every path calls trackViewOnClick exactly once.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.view_bg:
                dismissWithAnimation();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void finish() {
        super.finish();
        // Every way of closing, including onPaySuccess, gets the fade-out transition.
        overridePendingTransition(0, R.anim.pay_fade_out);
    }

    public void dismissWithAnimation() {
        Animation out = OptAnimationLoader.loadAnimation(this, R.anim.pay_slide_out);
        // finish() waits until the slide-out ends, so the sheet animates away before the activity
        // closes.
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mLayoutPay.startAnimation(out);
    }

    @Override
    public Context getHostContext() {
        // The presenter uses this context to read string resources when it builds the default
        // payment list.
        return this;
    }

    /**
     * Always reports the loading dialog as hidden.
     */
    @Override
    public boolean isLoadingShown() {
        return false;
    }
}
