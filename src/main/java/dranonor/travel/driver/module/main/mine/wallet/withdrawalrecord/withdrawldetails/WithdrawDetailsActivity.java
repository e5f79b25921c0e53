/*
 * Shows one withdrawal record. start() passes the record's uuid, and onCreate looks up the views,
 * injects the presenter through the details component and asks it to load that uuid. The presenter
 * later calls showDetails with the server's entity. Times go through one shared formatter, and the
 * status and collect type codes become fixed labels through two static helpers.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.WithdrawalDetailsEntity;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger.DaggerWithdrawDetailsComponent;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger.WithdrawDetailsModule;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.TypeUtil;

/**
 * 提现详情：金额、状态、手续费、收款账户、申请与处理时间、流水号，失败时显示原因。
 */
public class WithdrawDetailsActivity extends BaseActivity implements WithdrawDetailsContract.View {

    /**
     * Extra key shared by start() and onCreate.
     */
    private static final String CASH_UUID = "CASH_UUID";

    @Inject
    WithdrawDetailsPresenter presenter;

    TextView mTvAmount;
    TextView mTvStatus;
    TextView mTvFee;
    TextView mTvAccount;
    TextView mTvCreateTime;
    TextView mTvProcessTime;
    TextView mTvSerialNum;
    TextView mTvReason;

    /**
     * One formatter per activity, reused for both times: minute precision, 24-hour clock, China
     * locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * A null uuid is passed through unchanged and reaches the presenter's request as null.
     */
    public static void start(Context context, String cashUuid) {
        Intent intent = new Intent(context, WithdrawDetailsActivity.class);
        intent.putExtra(CASH_UUID, cashUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_details);
        mTvAmount = (TextView) findViewById(R.id.tv_amount);
        mTvStatus = (TextView) findViewById(R.id.tv_status);
        mTvFee = (TextView) findViewById(R.id.tv_fee);
        mTvAccount = (TextView) findViewById(R.id.tv_account);
        mTvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        mTvProcessTime = (TextView) findViewById(R.id.tv_process_time);
        mTvSerialNum = (TextView) findViewById(R.id.tv_serial_num);
        mTvReason = (TextView) findViewById(R.id.tv_reason);

        // The views are found before injection and loading, because the load's result writes to
        // them. Injection must finish before the presenter is used on the next line.
        DaggerWithdrawDetailsComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new WithdrawDetailsModule(this))
                .build()
                .inject(this);

        presenter.loadDetails(getIntent().getStringExtra(CASH_UUID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached only after the base class has finished its own teardown.
        presenter.detach();
    }

    @Override
    public void showDetails(WithdrawalDetailsEntity entity) {
        // A null entity leaves every field as the layout defines it.
        if (entity == null) {
            return;
        }
        // The amount is shown without a sign. A cash value of -200 is formatted from 200 and
        // followed by 元.
        mTvAmount.setText(NumberUtil.format(Math.abs(TypeUtil.getValue(entity.cash))) + "元");
        mTvStatus.setText(statusText(TypeUtil.getValue(entity.status)));
        // The fee goes through the withdraw_details_fee string resource with the formatted
        // cashFee.
        mTvFee.setText(getString(R.string.withdraw_details_fee, NumberUtil.format(TypeUtil.getValue(entity.cashFee))));
        // The account line joins type label, account and name with single spaces.
        mTvAccount.setText(collectTypeText(entity.collectType) + " "
                + TypeUtil.getValue(entity.collectAccount) + " "
                + TypeUtil.getValue(entity.collectName));
        // Missing or non-positive times show as "--", as formatTime decides.
        mTvCreateTime.setText("申请时间：" + formatTime(entity.createTime));
        mTvProcessTime.setText("处理时间：" + formatTime(entity.processTime));
        mTvSerialNum.setText("流水号：" + TypeUtil.getValue(entity.serialNum));
        // The reason is shown only for a failed withdrawal.
        if (TypeUtil.getValue(entity.status) == 3 && !TextUtils.isEmpty(entity.reason)) {
            // Status 3 is the failed code listed in statusText; the reason also needs to be
            // non-empty to be shown.
            mTvReason.setVisibility(View.VISIBLE);
            mTvReason.setText("失败原因：" + entity.reason);
        } else {
            mTvReason.setVisibility(View.GONE);
        }
    }

    private String formatTime(Long time) {
        // Null or non-positive gives "--". Any positive value is read as milliseconds since the
        // epoch, as Date(long) expects.
        return time == null || time <= 0 ? "--" : dateFormat.format(new Date(time));
    }

    /**
     * Same status values as the record list: 1 待审核, 2 提现成功, 3 提现失败, 4 打款中.
     */
    static String statusText(int status) {
        // Unknown codes, 0 included, give an empty label, so the status view stays blank.
        switch (status) {
            case 1:
                return "待审核";
            case 2:
                return "提现成功";
            case 3:
                return "提现失败";
            case 4:
                return "打款中";
            default:
                return "";
        }
    }

    /**
     * Same collect types as the withdrawal form: 1 银行卡, 2 微信, 3 支付宝.
     */
    static String collectTypeText(int collectType) {
        // Code 1 and every unlisted code fall to the default, so 0 or an unexpected value also
        // shows 银行卡.
        switch (collectType) {
            case 2:
                return "微信";
            case 3:
                return "支付宝";
            default:
                return "银行卡";
        }
    }

    @Override
    public boolean isLoadingShown() {
        // Always false for this screen.
        return false;
    }
}
