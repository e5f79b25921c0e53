/*
 * Fetches the cash setting once in onCreate through the app-wide user repository. A loading view
 * shows while the request runs, and two text views are then filled with the balance and the
 * remark. The subscription is kept so that onDestroy can cancel a request still in flight.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.CashSettingEntity;
import dranonor.travel.utils.RxUtil;

import rx.Subscription;

/**
 * 可提现金额：显示服务端的提现设置（可提现余额与说明）。
 */
public class WithdrawableAmountActivity extends BaseActivity {

    TextView mTvAmount;
    TextView mTvContent;

    /**
     * Held only to unsubscribe in onDestroy; it stays null if onCreate never reached the request.
     */
    private Subscription subscription;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawableAmountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawable_amount);
        mTvAmount = (TextView) findViewById(R.id.tv_amount);
        mTvContent = (TextView) findViewById(R.id.tv_content);

        // The text views are looked up before subscribing because showCashSetting writes to them.
        // Network failures only show the network_error toast.
        subscription = Application.getAppComponent().userRepository().getCashSetting()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadingViewWithDelay(true))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(this::showCashSetting, e -> toast(R.string.network_error));
    }

    private void showCashSetting(CashSettingEntity entity) {
        // A null or empty balance string is passed to can_be_withdrawal_amount as "0".
        mTvAmount.setText(getString(R.string.can_be_withdrawal_amount,
                TextUtils.isEmpty(entity.getStrBalance()) ? "0" : entity.getStrBalance()));
        mTvContent.setText(entity.getRemark());
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops callbacks that would otherwise write to the views of a destroyed
        // activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
