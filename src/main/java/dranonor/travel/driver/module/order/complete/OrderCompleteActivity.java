/*
 * Shows the driver's fare after an order finishes and offers three exits: open the cost breakdown,
 * return to main, or return to main and post DutyEvent(2). The order id and OrderVO are read from
 * intent extras only on first creation. On re-creation the intent is skipped, so both values must
 * come from the @State fields. The head view's right text opens the order again.
 */
package dranonor.travel.driver.module.order.complete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evernote.android.state.State;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.event.DutyEvent;
import dranonor.travel.driver.module.order.cost.OrderCostDetailActivity;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.util.NavUtils;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

import org.greenrobot.eventbus.EventBus;

public class OrderCompleteActivity extends BaseActivity {
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.btn_order_detail)
    TextView btnOrderDetail;

    @State
    String mOrderUuid;
    @State
    OrderVO mOrderVO;

    /**
     * The extra keys must match the ones onCreate reads.
     */
    public static void start(Context context, String orderUuid, OrderVO order) {
        Intent starter = new Intent(context, OrderCompleteActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        starter.putExtra("ORDER_VO", order);
        context.startActivity(starter);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when there is saved state, so the @State values are not overwritten by the
        // intent.
        if (savedInstanceState == null) {
            mOrderUuid = getIntent().getStringExtra("ORDER_UUID");
            mOrderVO = (OrderVO) getIntent().getSerializableExtra("ORDER_VO");
        }
        setContentView(R.layout.activity_order_complete);
        // Must follow setContentView so the bound views exist before headView and tvAmount are
        // used.
        ButterKnife.bind(this);
        headView.getRightTextView().setOnClickListener(this::onHeadRightClick);
        // mOrderVO has to be set by now, from the intent or from restored state; if it is null
        // this line throws NullPointerException.
        tvAmount.setText(NumberUtil.format(Double.valueOf(TypeUtil.getValue(mOrderVO.drvTotalFare))));
    }

    /**
     * The view binding routes all three ids here; btn_order_detail passes the business id from the
     * order, not the order id alone.
     */
    @OnClick({R.id.btn_continue, R.id.btn_cancel, R.id.btn_order_detail})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_detail:
                OrderCostDetailActivity.start(this, mOrderUuid, mOrderVO.getBusiUuid());
                break;
            case R.id.btn_cancel:
                NavUtils.backToMain(this);
                // Posted after navigating back, so only the cancel exit sends the event; continue
                // just returns.
                EventBus.getDefault().post(new DutyEvent(2));
                break;
            case R.id.btn_continue:
                NavUtils.backToMain(this);
                break;
        }
    }

    @SensorsDataInstrumented
    private void onHeadRightClick(View view) {
        Navigate.openOrder(this, mOrderUuid, mOrderVO);
        // Records the click for analytics after the navigation has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
