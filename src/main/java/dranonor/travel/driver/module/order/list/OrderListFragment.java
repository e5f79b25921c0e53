/*
 * Shows a paged, pull-to-refresh list of order summaries and hands loading, paging, filtering and
 * detail lookup to an injected presenter, which calls back through the view methods below.
 * onAttach injects the presenter before onCreateView uses it. onCreateView binds the views, resets
 * the filter to an empty type and wires the adapter and refresh callbacks. Each onResume starts
 * the presenter, which reloads page one, and onStop detaches it. The filter popup stores the
 * chosen type on the presenter and refreshes, so that type is also used by later refreshes and
 * page loads.
 */
package dranonor.travel.driver.module.order.list;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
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
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.module.order.list.dagger.DaggerOrdreListComponent;
import dranonor.travel.driver.module.order.list.dagger.OrderListModule;
import dranonor.travel.driver.module.vo.OrderSortVO;
import dranonor.travel.driver.module.vo.OrderSummaryVO;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.view.HeadView;
import dranonor.travel.view.refreshview.ExRefreshView;
import dranonor.travel.view.refreshview.RefreshViewListener;

/**
 * OrderListFragment - 订单页面
 * 列表显示订单
 */

public class OrderListFragment extends BaseFragment implements OrderListContract.View, RefreshViewListener {

    @BindView(R.id.tv_empty) TextView mTvEmpty;

    @BindView(R.id.refresh) ExRefreshView mRefresh;
    /**
     * Set by the component in onAttach; onCreateView calls it directly, so injection must already
     * have happened by then.
     */
    @Inject OrderListPresenter presenter;
    OrderListAdapter adapter;
    @BindView(R.id.tv_filter_text)
    TextView tvFilterText;
    @BindView(R.id.head_view)
    HeadView headView;
    private Unbinder unbinder;

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    /**
     * Stays true until the user first picks a filter; while it is true, the popup opens with an
     * empty type instead of the presenter's current one.
     */
    private boolean noFilterChosen = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // An empty type means the first load, started in onResume, requests orders with no filter.
        presenter.setFilterType("");
        adapter = new OrderListAdapter(getActivity(), R.layout.item_order_list);
        // 配置 ExRefreshView
        mRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefresh.setAdapter(adapter);
        adapter.setEmptyView(mTvEmpty);
        // Tapping an order's layout fetches that order's detail by its uuid, and the presenter
        // then opens it through showOrder; the tap is ignored when isFastClick returns true.
        adapter.setOnItemClickListener(R.id.layout_order, (position, view, vo)-> {
            if (isFastClick()) return;
            presenter.loadOrdersByType(vo.uuid);
        });
        mRefresh.setRefreshListener(this);
        mRefresh.setHideLoadMoreText(true);

        // The head view's right control finishes the hosting activity, then reports the click to
        // the analytics helper.
        headView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return rootView;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        DaggerOrdreListComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new OrderListModule(this))
                .build()
                .inject(this);
    }

    /**
     * Because start2 refreshes, the list reloads page one with the current filter every time the
     * fragment resumes.
     */
    @Override public void onResume() { super.onResume(); presenter.start2(); }

    @Override public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Paired with start2 in onResume.
     */
    @Override public void onStop() { super.onStop(); presenter.detach(); }

    /**
     * Replaces the whole list and is used for page one results, while showMoreOrders appends the
     * rows of later pages.
     */
    @Override public void showOrders(List<OrderSummaryVO> orders) {
        adapter.replaceAll(orders);
    }
    @Override public void showMoreOrders(List<OrderSummaryVO> orders) {
        adapter.addAll(orders);
    }
    @Override public void stopRefresh() {
        mRefresh.setRefreshing(false);
    }
    /**
     * Called after any page beyond the first finishes, whether it succeeded or failed; it only
     * ends the load-more indicator.
     */
    @Override public void showEmptyView() {
        mRefresh.setLoadingMore(false);
    }

    @Override public void showOrder(OrderVO orderVO) {
        Navigate.openOrder(getContext(), orderVO);
    }

    @Override public void onRefresh() { presenter.refresh(); }
    @Override public void onLoadMore() { presenter.loadMore(); }

    @OnClick(R.id.ll_filter_order)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter_order:
                // The popup is given the applied type so it can mark it, or an empty string if
                // nothing has been chosen yet. Choosing an entry updates the label, stores the
                // type on the presenter and reloads from page one.
                new FilterOrderPop(getContext(), new FilterOrderPop.OnItemClickListener() {
                    @Override
                    public void onItemClick(OrderSortVO vo) {
                        tvFilterText.setText(vo.getName());
                        presenter.setFilterType(vo.getType());
                        noFilterChosen = false;
                        presenter.refresh();
                    }
                }, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }, noFilterChosen ? "" : presenter.getFilterType()).show(view);

                break;
        }
    }
}
