/*
 * Shows an order's fare breakdown. The order id, business id and an optional cost entity come from
 * the intent on first start, or from saved state after re-creation. The presenter is then
 * injected, and any entity that was passed is shown at once. After that, the presenter always
 * loads the details for the order id. Results arrive through showCost, which replaces the list.
 */
package dranonor.travel.driver.module.order.cost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.module.order.cost.dagger.DaggerOrderCostDetailComponent;
import dranonor.travel.driver.module.order.cost.dagger.OrderCostDetailModule;

public class OrderCostDetailActivity extends BaseActivity implements OrderCostDetailContract.View {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.rcv_costs)
    RecyclerView rcvCosts;

    @Inject
    OrderCostDetailPresenter presenter;

    private String orderUuid;
    private String businessUuid;
    private OrderCostEntity costEntity;

    private CostAdapter adapter;

    public static void start(Context context, String orderUuid, String busiUuid) {
        // Passes a null entity, so the screen shows nothing until the presenter's load returns.
        startWithEntity(context, orderUuid, busiUuid, null);
    }

    public static void startWithEntity(Context context, String orderUuid, String busiUuid,
                                       OrderCostEntity entity) {
        Intent starter = new Intent(context, OrderCostDetailActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        starter.putExtra("BUSINESS_UUID", busiUuid);
        starter.putExtra("PARAMS", entity);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cost_detail);
        // Binding happens before any showCost call, which needs tvAmount and rcvCosts.
        ButterKnife.bind(this);

        if (savedInstanceState == null) {
            orderUuid = getIntent().getStringExtra("ORDER_UUID");
            businessUuid = getIntent().getStringExtra("BUSINESS_UUID");
            costEntity = (OrderCostEntity) getIntent().getSerializableExtra("PARAMS");
        }
        else {
            orderUuid = savedInstanceState.getString("ORDER_UUID");
            businessUuid = savedInstanceState.getString("BUSINESS_UUID");
            costEntity = (OrderCostEntity) savedInstanceState.getSerializable("PARAMS");
        }

        // The module receives this activity as the view, and injection must come before the
        // presenter is used below.
        DaggerOrderCostDetailComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new OrderCostDetailModule(this))
                .build()
                .inject(this);

        adapter = new CostAdapter(this);
        // The adapter must exist before showCost, which calls adapter.replaceAll.
        rcvCosts.setAdapter(adapter);

        if (costEntity != null) {
            showCost(costEntity);
        }
        // The id is set before loading because loadCostDetail reads it; a null id is passed on
        // unchanged.
        presenter.setOrderUuid(orderUuid);
        presenter.loadCostDetail();
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones the restore branch of onCreate reads.
        outState.putString("ORDER_UUID", orderUuid);
        outState.putString("BUSINESS_UUID", businessUuid);
        outState.putSerializable("PARAMS", costEntity);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showCost(OrderCostEntity cost) {
        // String concatenation shows totalFare as plain text with no number formatting.
        tvAmount.setText("" + cost.totalFare);
        adapter.replaceAll(cost.costItemBean);
    }
}
