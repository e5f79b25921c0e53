/*
 * Shows the driver's wallet screen. onCreate binds views, builds the injection graph with this
 * activity as the view, disables withdrawal and asks the presenter for the label mode. onResume
 * and pull-to-refresh both reload cash settings, whose response decides whether withdrawal can be
 * clicked, and onStop detaches the presenter. Row taps open the bill, withdrawal, record and rule
 * pages.
 */
package dranonor.travel.driver.module.main.mine.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.CashSettingEntity;
import dranonor.travel.driver.module.main.mine.wallet.dagger.DaggerMyWalletComponent;
import dranonor.travel.driver.module.main.mine.wallet.dagger.MyWalletModule;
import dranonor.travel.driver.module.vo.MyWalletVO;
import dranonor.travel.driver.util.Navigate;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MyWalletContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.btn_withdrawal)
    Button btn_withdrawal;
    @BindView(R.id.rl_bill)
    View rl_bill;
    @BindView(R.id.rl_withdrawal_record)
    View rl_withdrawal_record;
    @BindView(R.id.rl_specification)
    View rl_specification;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_wallet_tag)
    TextView mTvWalletTag;


    @Inject
    MyWalletPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Views must be bound before injection and before the presenter is called, since presenter
        // callbacks such as updateTagState write straight into these fields.
        ButterKnife.bind(this);
        // The module wraps this activity, so the presenter built here calls back into this
        // instance as its view.
        DaggerMyWalletComponent.builder()
                .appComponent(Application.getAppComponent())
                .myWalletModule(new MyWalletModule(this))
                .build()
                .inject(this);
        // Starts disabled so withdrawal stays unavailable until a cash-setting response marks it
        // clickable.
        btn_withdrawal.setEnabled(false);
        swipe_refresh_layout.setOnRefreshListener(this);
        presenter.showDependDriver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads cash settings each time the screen returns to the foreground, for example after
        // coming back from the withdrawal page.
        presenter.start2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @OnClick({R.id.btn_withdrawal, R.id.rl_specification, R.id.rl_withdrawal_record, R.id.rl_bill, R.id.img_head_left})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                finish();
                break;
            case R.id.btn_withdrawal:
                // 提现页面
                Navigate.toWithdrawal(this);
                break;
            case R.id.rl_bill:
                // 账单明细
                Navigate.toBill(this);
                break;
            case R.id.rl_withdrawal_record:
                // 提现记录页面
                Navigate.toWithdrawalRecord(this);
                break;
            case R.id.rl_specification:
                // 规则说明
                Navigate.toSpecification(this);
                break;
            default:
                break;
        }
        // Every click, including back and unmatched ids, is reported to the analytics helper after
        // the switch has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }

    @Override
    public void onRefresh() {
        presenter.loadCashSetting();
    }

    @Override
    public void showWallet(MyWalletVO vo) {
        tv_balance.setText(vo.getStrBalance());
    }//showWallet

    @Override
    public void showCashSetting(CashSettingEntity entity) {
        // Overwrites the balance with the cash-setting value and sets the withdrawal button from
        // the server flag, so the button follows the latest response.
        tv_balance.setText(entity.getStrBalance());
        btn_withdrawal.setEnabled(entity.isWithdrawClickable());
        mTvNotice.setText(entity.getRemark());
    }

    @Override
    public void updateTagState(boolean isDependDriver) {
        // For dependent drivers the label reads total income and the notice, withdrawal button and
        // record row are passed to gone; otherwise the label reads balance and the same views are
        // passed to visible.
        if (isDependDriver) {
            mTvWalletTag.setText("总收入");
            gone(mTvNotice, btn_withdrawal, rl_withdrawal_record);
        } else {
            mTvWalletTag.setText("余额");
            visible(mTvNotice, btn_withdrawal, rl_withdrawal_record);
        }
    }

    @Override
    public void stopRefresh() {
        swipe_refresh_layout.setRefreshing(false);
    }
}
