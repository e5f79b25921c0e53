/*
 * Lets the driver cancel an order. start() passes the order uuid and sub status; onCreate injects
 * the presenter, gives it the uuid and shows cached reasons; onResume has the presenter refresh
 * them. Tapping a reason marks it in the adapter and tells the presenter its name with the stored
 * status, and the submit button sends the adapter's selection. The presenter answers through
 * showCancelReasons, showCancelDescription and showCancelReason, the last of which closes the
 * screen.
 */
package dranonor.travel.driver.module.order.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.CancelReasonEntity;
import dranonor.travel.driver.module.order.cancel.dagger.DaggerOrderCancelComponent;
import dranonor.travel.driver.module.order.cancel.dagger.OrderCancelModule;
import dranonor.travel.driver.module.vo.CancelDesVO;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

/**
 * 取消订单：选择取消原因后提交
 */
public class OrderCancelActivity extends BaseActivity implements OrderCancelContract.View {
    private static final String ORDER_UUID = "ORDER_UUID";
    /**
     * This extra is read again on every reason tap rather than kept in a field.
     */
    private static final String ORDER_STATUS = "ORDER_STATUS";

    @Inject
    OrderCancelPresenter presenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Holds the reason list and the selected position; submitting reads the selection straight
     * from it.
     */
    OrderCancelAdapter adapter;
    /**
     * Found by id rather than bound, and written only by showCancelDescription.
     */
    TextView mTvDescription;
    private Unbinder unbinder;

    /**
     * A null order opens the screen without an order uuid; submitting then fails on the server.
     */
    public static void start(Context context, OrderVO order) {
        Intent intent = new Intent(context, OrderCancelActivity.class);
        intent.putExtra(ORDER_UUID, order == null ? null : order.uuid);
        // The order's sub status goes with the cancellation; 20300 (waiting for the passenger)
        // when unknown, as in the presenter.
        intent.putExtra(ORDER_STATUS, order == null || order.subStatus == null ? 20300 : order.subStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        unbinder = ButterKnife.bind(this);
        DaggerOrderCancelComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new OrderCancelModule(this))
                .build()
                .inject(this);
        // The uuid is set before any load, so later presenter calls refer to this order. A missing
        // extra gives null.
        presenter.setOrderUuid(getIntent().getStringExtra(ORDER_UUID));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderCancelAdapter(this);
        mTvDescription = (TextView) findViewById(R.id.tv_tag);
        mRecyclerView.setAdapter(adapter);
        // The listener is attached to each item's R.id.layout child, and the third argument is
        // that item's reason.
        adapter.setOnItemClickListener(R.id.layout, (position, view, reason) -> onReasonSelected(position, reason));
        // 先显示缓存的原因，onResume 再从服务器取
        presenter.loadCachedCancelReasons();
    }

    private void onReasonSelected(int position, CancelReasonEntity reason) {
        // The selection is marked in the adapter first, so submitting reads the same item the
        // presenter was just told about.
        adapter.setSelectedPosition(position);
        // The 20300 default matches the one start() writes, so a missing extra behaves like an
        // unknown sub status.
        presenter.setCancelReason(TypeUtil.getValue(reason.tagName),
                getIntent().getIntExtra(ORDER_STATUS, 20300));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so reasons are fetched again after each stop.
        presenter.start2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching in onStop pairs with start2 in onResume, since the screen can stop and resume
        // many times.
        presenter.detach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate ended before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.btn_submit)
    @SensorsDataInstrumented
    public void onViewClick(View view) {
        // The adapter's current selection is passed as is. It is cleared whenever
        // showCancelReasons replaces the list, until the next tap.
        presenter.submitCancel(adapter.getSelectedReason());
        // Click tracking runs after the submit call, for every click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showCancelReasons(List<CancelReasonEntity> result) {
        // The selection is cleared before the data changes, so an old position cannot point at a
        // different reason in the new list.
        adapter.setSelectedPosition(-1);
        adapter.replaceAll(result);
    }

    /**
     * 取消成功
     */
    @Override
    public void showCancelReason(String reason) {
        // Shows a fixed toast and closes the screen, returning to the screen that started it.
        toast("订单已取消");
        finish();
    }

    @Override
    public void showCancelDescription(CancelDesVO entity) {
        // A null entity or an empty description keeps the text already shown.
        if (entity != null && !TextUtils.isEmpty(entity.description)) {
            mTvDescription.setText(entity.description);
        }
    }

    @Override
    public boolean isLoadingShown() {
        // Always false for this screen.
        return false;
    }
}
