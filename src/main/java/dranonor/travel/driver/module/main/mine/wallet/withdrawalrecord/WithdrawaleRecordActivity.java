/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more, and opens a detail
 * screen when a row is tapped. onCreate binds views, injects the presenter through its component,
 * sets up the list and requests page 1. Refresh resets page to 1 and load-more increments it. Both
 * set loadMode first, because showRecords, called back by the presenter, reads loadMode to decide
 * whether to clear the adapter before appending. A null or empty page marks the list as having no
 * more data.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.adapter.OnClickListener;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger.DaggerWithdrawaleRecordComponent;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger.WithdrawaleRecordModule;
import dranonor.travel.driver.module.vo.WithdrawaleRecordVO;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.view.refreshview.ExRefreshView;
import dranonor.travel.view.refreshview.RefreshViewListener;

/**
 * 提现记录界面
 */
public class WithdrawaleRecordActivity extends BaseActivity implements WithdrawaleRecordContract.View
        , RefreshViewListener{

    @BindView(R.id.ex_refresh_view)
    ExRefreshView ex_refresh_view;

    LinearLayoutManager layoutManager;
    WithdrawalRecordAdapter adapter;

    @Inject
    WithdrawaleRecordPresenter presenter;

    /**
     * loadMode tells showRecords whether an incoming page replaces the list (refresh) or extends
     * it (load more). page is 1-based, as the contract requires.
     */
    final int modeRefresh = 0, modeLoadMore = 1;

    int page = 1, loadMode = modeRefresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawale_record);
        // Views must be bound before initView runs, since initView configures ex_refresh_view.
        ButterKnife.bind(this);
        //绑定presenter
        DaggerWithdrawaleRecordComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new WithdrawaleRecordModule(this))
                .build()
                .inject(this);

        initView();

        // This first load runs with loadMode at its refresh default, so the first page clears the
        // still-empty adapter before filling it.
        presenter.loadPage(page);
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }

    private void initView() {
        ex_refresh_view.setRefreshListener(this);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ex_refresh_view.setLayoutManager(layoutManager);

        adapter = new WithdrawalRecordAdapter(this);
        ex_refresh_view.setAdapter(adapter);
        // The tapped record's cashUuid is what the detail screen receives to identify the
        // withdrawal.
        adapter.setOnItemClickListener(new OnClickListener<WithdrawaleRecordVO>() {
            @Override
            public void onClick(int position, View view, WithdrawaleRecordVO data) {
                Navigate.openWithdrawalDetail(WithdrawaleRecordActivity.this,
                        data.cashUuid);
            }
        });
    }

    @Override
    public void showRecords(List<WithdrawaleRecordVO> recordVOList) {
        // The refresh indicator is stopped whether or not any records came back.
        ex_refresh_view.setRefreshing(false);

        // For example, a refresh returning 10 records clears the adapter and adds those 10. A
        // load-more returning 0 records sets no-more and leaves the list unchanged.
        if (recordVOList != null && recordVOList.size() > 0) {
            if (loadMode == modeRefresh) {
                adapter.clear();
            }

            adapter.addAll(recordVOList);
        } else {
            ex_refresh_view.setNoMore(true);
        }
    }

    @Override
    public void onRefresh() {
        loadMode = modeRefresh;

        // Going back to page 1 lets the following load-more requests count up from the start
        // again.
        page = 1;

        presenter.loadPage(page);
    }

    @Override
    public void onLoadMore() {
        loadMode = modeLoadMore;

        // page advances before the request is made; for example it moves from 1 to 2 and stays 2
        // whatever the result.
        ++page;

        presenter.loadPage(page);
    }

}
