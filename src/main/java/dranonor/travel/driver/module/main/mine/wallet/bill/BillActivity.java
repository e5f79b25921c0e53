/*
 * Shows a list of bill records and their total for one month or one week, filtered to all, income
 * or spending. The current query is held in fields: page, mode, startDay, endDay and billType. Tab
 * selection, the SwitchTable date callbacks, pull-down refresh and the XScrollView load-more
 * callback each change some of these fields and then call presenter.loadBills with all five. Each
 * reply comes back through showBills. That method stops both loading indicators, writes the
 * formatted total into the SwitchTable title, and then either replaces the rows or appends to
 * them, depending on loadType.
 */
package dranonor.travel.driver.module.main.mine.wallet.bill;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.main.mine.wallet.bill.dagger.BillModule;
import dranonor.travel.driver.module.main.mine.wallet.bill.dagger.DaggerBillComponent;
import dranonor.travel.driver.module.vo.BillVO;
import dranonor.travel.driver.widget.SwitchTable;
import dranonor.travel.driver.widget.XScrollView;
import dranonor.travel.utils.NumberUtil;

/**
 * Listens for swipe refresh, SwitchTable date changes and XScrollView load-more on its own behalf,
 * and is also the BillContract.View that the injected presenter reports back to.
 */
public class BillActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, BillContract.View, SwitchTable.DateListener, XScrollView.XScrollViewListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.scroll_view)
    XScrollView scroll_view;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tv_switch)
    TextView tv_switch;
    @BindView(R.id.switch_table)
    SwitchTable switch_table;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Set by the Dagger component built in onCreate and null until then, so no load may be issued
     * before that call.
     */
    @Inject
    BillPresenter presenter;

    BillRecordAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * These values are passed straight through as the mode argument of loadBills; the activity
     * starts in monthMode to match the single month read from switch_table in onCreate.
     */
    final int weekMode   = 1;
    final int monthMode  = 2;

    /**
     * Tab positions 0, 1 and 2 map to these strings in that order, and the selected one is sent as
     * billType.
     */
    final String typeAll      = "0";
    final String typeIncome   = "1";
    final String typeSpending = "2";


    /**
     * Page number of the next request. Every new query resets it to 1 and each load-more raises it
     * by one, so a second load-more asks for page 3.
     */
    int page = 1;
    int mode = monthMode;
    String billType = typeAll;

    /**
     * Range bounds sent with every load. The month path sets both to the same value;
     * onRangeChanged sets them to the two ends of the range it reports.
     */
    String startDay;
    String endDay;

    // 加载类型
    final int loadTypeRefresh = 0;
    final int loadTypeMore    = 1;
    /**
     * Only onRefresh and onLoadMore set this; showBills reads it to decide whether the rows are
     * cleared before the new page is added.
     */
    int loadType = loadTypeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must be bound before initView attaches listeners and before switch_table is
        // read below.
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);

        initView();

        // Injection comes after initView but before the first load, because loadBills needs the
        // presenter.
        DaggerBillComponent.builder()
                .appComponent(Application.getAppComponent())
                .billModule(new BillModule(this))
                .build()
                .inject(this);

        // The first query covers the month switch_table currently shows, with the start and end of
        // the range equal.
        startDay = switch_table.getMonth();
        endDay = startDay;

        presenter.loadBills(page, mode, startDay, endDay , billType);
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }

    private void initView() {
        scroll_view.setXScrollViewListener(this);
        swipe_refresh_layout.setOnRefreshListener(this);

        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.all)));
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.income)));
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.spending)));
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        billType = typeAll;
                        break;
                    case 1:
                        billType = typeIncome;
                        break;
                    case 2:
                        billType = typeSpending;
                        break;
                }
                // Changing the filter empties the list at once, before the reply arrives, and
                // sends paging back to page 1; loadType is left as it is.
                adapter.clear();
                page = 1;
                presenter.loadBills(page, mode, startDay, endDay, billType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        switch_table.setDateListener(this);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new BillRecordAdapter(this);
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);

    }

    @OnClick(R.id.tv_switch)
    public void onClick(View v) {
        // Only the label and the switch_table mode change here; switch_table then reports the
        // new month or week through onDateChanged or onRangeChanged, which set the mode field
        // again and load. Each mode is passed to switch_table under its own SwitchTable constant.
        if (v.getId() == R.id.tv_switch) {
            // 防止重复点击(单击事件还没结束又点击了一次)
            if (isBtnBuffering()) return;
            // The mode toggles: weekMode switches to month, and any other value switches to week.
            // The label then shows the mode just chosen.
            if (mode == weekMode) {
                mode = monthMode;
                tv_switch.setText(getResources().getString(R.string.switch_month));
                switch_table.setMode(switch_table.MODE_MONTH);
            } else {
                mode = weekMode;
                tv_switch.setText(getResources().getString(R.string.switch_week));
                switch_table.setMode(switch_table.MODE_WEEK);
            }
        }
    }

    @Override
    public void onDateChanged(TextView titleView, String dayStr) {
        // A new month starts a fresh list, so the old rows are cleared now and the page counter is
        // reset.
        adapter.clear();
        page = 1;
        // SwitchTable reports a month (yyyy-MM) here, so this always queries in monthMode.
        mode = monthMode;
        startDay = dayStr;
        endDay = startDay;
        presenter.loadBills(page, mode, startDay, endDay, billType);
    }

    @Override
    public void onRangeChanged(TextView titleView, String startStr, String endStr) {
        // Same reset as onDateChanged, but the range comes from the two strings reported here.
        adapter.clear();
        page = 1;
        // SwitchTable reports a Monday-to-Sunday week here, so this always queries in weekMode.
        mode = weekMode;
        startDay =  startStr;
        endDay = endStr;
        presenter.loadBills(page, mode, startDay, endDay, billType);
    }

    /**
     * 滚动条下拉事件
     */
    @Override
    public void onRefresh() {
        // Reloads page 1 with the current filters; showBills then replaces the rows instead of
        // appending to them.
        loadType = loadTypeRefresh;
        page = 1;
        presenter.loadBills(page, mode, startDay, endDay, billType);
    }

    /**
     * 滚动条上拉事件
     */
    @Override
    public void onLoadMore() {
        // Asks for the next page with the same filters, and the reply is appended. For example,
        // after the first page has loaded, this requests page 2.
        loadType = loadTypeMore;
        page += 1;
        presenter.loadBills(page, mode, startDay, endDay, billType);
    }

    @Override
    public void showBills(BillVO vo) {
        // Both the refresh spinner and the load-more footer are stopped on every reply, including
        // an empty one.
        hideLoadingView();
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.stopLoadMore();

        // The total is written on every reply, even when no records come back.
        String total = NumberUtil.format(vo.total, true);
        switch_table.getTitleView().setText(total);

        // A null or empty list counts as the end of the data: the footer shows no more data and
        // the adapter is not touched, so any existing rows stay.
        if (vo.bills == null || vo.bills.size() <= 0) {
            scroll_view.showNoMoreData();
            return;
        }

        // A refresh drops the old rows before adding the new ones; a load-more keeps them, so two
        // pages of ten rows each end up as twenty rows.
        if (loadType == loadTypeRefresh) {
            adapter.clear();
        }
        adapter.addAll(vo.bills);
    }
}
