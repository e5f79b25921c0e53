/*
 * Shows a fare breakdown screen: a total price, a list of cost items and a link to the pricing
 * rules. Callers open it with one of two starters. One passes a full cost entity, which selects
 * the "complete" layout and bar colour. The other passes only a total price. onCreate shows
 * whatever the intent carries straight away, then asks the presenter to load fare items for the
 * order. The presenter's result comes back through showCost and replaces both the total and the
 * list. The presenter is detached in onStop.
 */
package dranonor.travel.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import dranonor.travel.driver.module.order.price.dagger.DaggerPriceDetailComponent;
import dranonor.travel.driver.module.order.price.dagger.PriceDetailModule;
import dranonor.travel.driver.module.web.WebActivity;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.TypeUtil;

/**
 * 费用详情
 */
public class PriceDetailActivity extends BaseActivity implements PriceDetailContract.View {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_rule)
    TextView mTvRule;

    @Inject
    PriceDetailPresenter presenter;

    PriceDetailAdapter adapter;

    private Unbinder unbinder;

    String orderUuid;
    String businessUuid;

    /**
     * Putting the cost entity under PARAMS is what later makes onCreate and getBarColor choose the
     * completed-order layout and colour.
     */
    public static void startWithEntity(Context context,String orderUuid, OrderCostEntity entity, String businessUuid){
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra("ORDER_UUID",orderUuid);
        intent.putExtra("PARAMS",entity);
        intent.putExtra("BUSINESS_UUID", businessUuid);
        context.startActivity(intent);
    }

    /**
     * Without PARAMS, the screen starts from just PRICE, and the item list stays empty until the
     * presenter's fare-item request returns.
     */
    public static void startWithPrice(Context context, String orderUuid, boolean config, double price, String businessUuid){
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra("ORDER_UUID",orderUuid);
        intent.putExtra("CONFIG",config);
        intent.putExtra("PRICE",price);
        intent.putExtra("BUSINESS_UUID", businessUuid);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be chosen before ButterKnife.bind, because binding looks up the views
        // in whichever layout was set.
        Serializable params = getIntent().getSerializableExtra("PARAMS");
        if(null!=params){
            setContentView(R.layout.activity_price_detail_complete);
        }else{
            setContentView(R.layout.activity_price_detail);
        }

        unbinder = ButterKnife.bind(this);
        // Injection must happen before the presenter is used on the next lines. The module
        // receives this activity as the view the presenter will call back.
        DaggerPriceDetailComponent.builder()
                .appComponent(getAppComponent())
                .priceDetailModule(new PriceDetailModule(this))
                .build()
                .inject(this);
        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        businessUuid = getIntent().getStringExtra("BUSINESS_UUID");
        presenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));
        adapter = new PriceDetailAdapter(this,R.layout.item_order_cost_detail);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // This shows an initial value before the network call. For example, startWithPrice with
        // price 35.5 shows the formatted 35.5 followed by 元 straight away. A missing PRICE extra
        // reads as 0.
        OrderCostEntity costEntity = new OrderCostEntity();
        if(null!=params){
            costEntity = (OrderCostEntity) params;
        } else {
            double price = getIntent().getDoubleExtra("PRICE", 0);
            costEntity.totalFare = price;
        }
        showCost(costEntity);
        // This runs after setOrderUuid, because the request is keyed on the order UUID stored in
        // the presenter.
        presenter.loadFareItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, while detach runs on every stop, so returning to the screen
        // calls start2 again.
        presenter.start2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null!=unbinder){
            unbinder.unbind();
        }
    }

    private String formatPrice(double price){
        return NumberUtil.format(price)+"元";
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }

    /**
     * This repeats onCreate's check on PARAMS, so the bar colour always matches the layout variant
     * chosen there.
     */
    @Override
    public int getBarColor() {
        Serializable params = getIntent().getSerializableExtra("PARAMS");
        return null==params? R.color.main_bg:R.color.tab_bar_color;
    }

    @OnClick({R.id.iv_close, R.id.tv_rule})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                MyConfig config = ParseUtils.getInstance().getConfig();
                // If the rules URL is not known yet, this starts a config request and shows a
                // toast. A later tap can succeed once the config has arrived.
                if (config == null || TextUtils.isEmpty(config.getPriceRules())) {
                    ConfigManager.getInstance().requestConfig(ApiConfig.getAndroidConfigUrl());
                    toast("未获取到计价规则");
                    break;
                }
                // The rules URL is the configured page plus appid, busiUuid, isDriver=2 and, only
                // when an order UUID exists, orderUuid. An empty order UUID leaves that last
                // parameter out.
                WebActivity.actionStart(PriceDetailActivity.this,
                        config.getPriceRules()+ "?appid="+ AppConfig.appKey+ "&busiUuid="+ businessUuid + "&isDriver=2" + (TextUtils.isEmpty(orderUuid) ? "" : "&orderUuid=" + orderUuid ), "计价规则");
                break;
            case R.id.iv_close:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showCost(OrderCostEntity costEntity) {
        // A null entity is ignored, so the current total and items stay as they are.
        if(null==costEntity)return;
        mTvPrice.setText(formatPrice(TypeUtil.getValue(costEntity.totalFare)));
        adapter.replaceAll(costEntity.costItemBean);
    }
}
