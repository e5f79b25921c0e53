/*
 * Shows the complaint screen for one order. It presents a list of selectable complaint reasons
 * with a heading above and a submit button below, or, once a complaint exists, the submitted
 * reason with its processing state. onCreate binds views, injects the presenter, gives it the
 * order id from the intent and shows cached reasons. Each onResume has the presenter check the
 * order's complaint status and reload reasons, and onStop detaches it. The resultShown flag, set
 * by showResult(), switches the screen to read-only: later reason lists and row taps are ignored.
 */
package dranonor.travel.driver.module.order.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.ComplainEntity;
import dranonor.travel.driver.module.order.complain.dagger.DaggerOrderComplainComponent;
import dranonor.travel.driver.module.order.complain.dagger.OrderComplainModule;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

/**
 * 订单投诉
 */
public class OrderComplainActivity extends BaseActivity
        implements OrderComplainContract.View {
    /**
     * Intent extra key shared by start() and onCreate() to carry the order id.
     */
    private static final String ORDER_UUID = "ORDER_UUID";
    @Inject
    OrderComplainPresenter presenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    OrderComplainAdapter adapter;
    TextView tagView;
    ViewHolder viewHolder;
    /**
     * Once true it stays true for this activity's life; showComplainList() and onItemSelected()
     * check it so a late network list or a tap cannot replace the shown complaint.
     */
    boolean resultShown;
    private Unbinder unbinder;

    /**
     * Launches this screen; the order id, null included, reaches the presenter unchanged through
     * the intent extra.
     */
    public static void start(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderComplainActivity.class);
        intent.putExtra(ORDER_UUID, orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complain);
        unbinder = ButterKnife.bind(this);
        // Injection must come before the presenter is used on the next line; the module gets this
        // activity as the view, so the presenter's callbacks land here.
        DaggerOrderComplainComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new OrderComplainModule(this))
                .build()
                .inject(this);
        presenter.setOrderUuid(this.getIntent().getStringExtra(ORDER_UUID));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; rows arrive through showComplainList().
        adapter = new OrderComplainAdapter(this, R.layout.item_order_complain);

        //TextView
        View tagLayout = LayoutInflater.from(this).inflate(R.layout.layout_tv_view, mRecyclerView, false);
        // The header is inflated with the list as parent but not attached, so it gets the list's
        // layout params. Its text starts as the reason prompt and is replaced by showResult().
        tagView = (TextView) tagLayout.findViewById(R.id.tv_tag);
        tagView.setText(R.string.order_complain_reason);

        //submit button
        View btnLayout = LayoutInflater.from(this).inflate(R.layout.layout_btn_view, mRecyclerView, false);
        // ViewHolder binds the footer's submit button and result views by id; the activity keeps
        // it to toggle them later.
        viewHolder = new ViewHolder(btnLayout);
        // Taps on the submit button go to onSubmitClick(), which submits the currently selected
        // reason.
        viewHolder.mTvSubmit.findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmitClick(v));

        adapter.addHeaderView(tagLayout);
        adapter.addFooterView(btnLayout);

        mRecyclerView.setAdapter(adapter);
        // Only taps on the R.id.layout view of a row are forwarded; the first callback argument is
        // passed on as the position to select.
        adapter.setOnItemClickListener(R.id.layout, (viewType, holder, data) -> OrderComplainActivity.this.onItemSelected(viewType, holder, data));
        // Shows reasons already cached by the user repository right away; the list loaded in
        // onResume replaces them.
        presenter.loadCachedComplainReasons();
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        // With no row selected the adapter returns an empty string, which the presenter rejects
        // with a toast, so no request is sent.
        presenter.submitComplain(adapter.getSelectedTagName());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Ignored after a result is shown, so the single row holding the submitted reason cannot be
     * selected.
     */
    private void onItemSelected(int i, View view, ComplainEntity complainEntity) {
        if (resultShown) {
            return;
        }
        adapter.setSelectedPosition(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen re-checks the complaint status and
        // refreshes the reasons.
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
        // unbinder is null only if onCreate stopped before ButterKnife.bind ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //-------------------------------------------------------
    // View impl
    //-------------------------------------------------------

    @Override
    public boolean isLoadingShown() {
        return false;
    }

    @Override
    public void showComplainList(List<ComplainEntity> list) {
        if (resultShown) {
            return;
        }
        adapter.replaceAll(list);
    }

    @Override
    public void showSubmitSuccess(String orderUuid, String reason) {
        toast("提交成功");
        // The selection is cleared before showResult() replaces the list with the submitted
        // reason. The result text then shows the in-progress string, the same as an existing
        // complaint still being handled.
        adapter.clearSelection();
        showResult(reason, getResources().getString(R.string.order_complain_dealing), true);
    }

    @Override
    public void showComplainResult(String orderUuid, String reason, String result, boolean isDealing) {
        showResult(reason, result, isDealing);
    }

    /**
     * Switches to read-only result mode: the heading changes, the list becomes one row with the
     * reason, the submit button is removed from the layout and the result tag and text appear.
     * Example: isDealing false with result "ok" shows the finished tag and "ok"; isDealing true
     * ignores result and shows the in-progress string.
     */
    private void showResult(String reason, String result, boolean isDealing) {
        resultShown = true;
        tagView.setText(R.string.order_complain_yours);
        adapter.replaceAll(buildComplainList(reason));
        viewHolder.mTvSubmit.setVisibility(View.GONE);
        visible(viewHolder.mTvResultTag, viewHolder.mTvResult);
        viewHolder.mTvResultTag.setText(isDealing ? R.string.order_complain_ing : R.string.order_complain_result);
        viewHolder.mTvResult.setText(isDealing ? getResources().getString(R.string.order_complain_dealing) : TypeUtil.getValue(result));
    }

    /**
     * Wraps the reason in a one-element list so the adapter can show it as a single row.
     */
    private List<ComplainEntity> buildComplainList(String msg) {
        List<ComplainEntity> list = new ArrayList<>();
        list.add(new ComplainEntity(msg));
        return list;
    }

    /**
     * Holds the footer's three views; its constructor fills the fields by binding against the
     * inflated footer layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_submit)
        TextView mTvSubmit;
        @BindView(R.id.tv_result_tag)
        TextView mTvResultTag;
        @BindView(R.id.tv_result)
        TextView mTvResult;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
