/*
 * Runs the withdrawal form. onCreate binds views, injects the presenter, shows the configured card
 * fee, attaches input watchers, selects the bank-card payout type and asks the presenter for user
 * info; that info comes back through showUserInfo, which sets cashableAmount. Choosing a payout
 * type sets fee and recomputes the "actual to account" preview, and typing an amount does the same
 * through onTextChanged. submitWithdrawal checks the card number, amount and password before
 * calling presenter.withdraw, and the outcome returns through showWithdrawSuccess or showError.
 * Bank and city are picked in other activities and arrive in onActivityResult, which re-evaluates
 * whether the submit button is enabled.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;
import dranonor.travel.driver.module.main.mine.wallet.withdrawal.dagger.DaggerWithdrawalComponent;
import dranonor.travel.driver.module.main.mine.wallet.withdrawal.dagger.WithdrawalModule;
import dranonor.travel.driver.module.order.address.CitiesActivity;
import dranonor.travel.driver.module.vo.WithdrawalVO;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

public class WithdrawalActivity extends BaseActivity implements WithdrawalContract.View {


    @BindView(R.id.head_view)
    HeadView head_view;

    @BindView(R.id.rl_withdrawal_to_the_card)
    TextView mRlWithdrawalToTheCard;
    @BindView(R.id.rl_withdrawal_to_the_weixin)
    TextView mRlWithdrawalToTheWeixin;
    @BindView(R.id.rl_withdrawal_to_the_zhifubao)
    TextView mRlWithdrawalToTheZhifubao;

    @BindView(R.id.tv_can_be_withdrawal_amount)
    TextView tv_can_be_withdrawal_amount;

    @BindView(R.id.tv_the_actual_to_account)
    TextView tv_the_actual_to_account;

    @BindView(R.id.tv_account_name)
    TextView tv_account_name;

    @BindView(R.id.btn_withdrawal)
    Button btn_withdrawal;

    @BindView(R.id.et_withdrawal_account)
    EditText et_withdrawal_account;
    @BindView(R.id.et_withdrawal_money)
    EditText et_withdrawal_money;

    @BindView(R.id.et_login_password)
    EditText et_login_password;

    @BindView(R.id.et_bank_detail)
    EditText mEtBankDetail;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_bank_city)
    TextView mTvBankCity;

    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    /**
     * Sent to the presenter as withdrawalType. Only TYPE_CARD gets a fee and a card-number format
     * check.
     */
    static final int TYPE_CARD = 1;
    static final int TYPE_WEIXIN = 2;
    static final int TYPE_ZHIFUBAO = 3;

    /**
     * Distinguish the bank-picker result from the city-picker result in onActivityResult.
     */
    private static final int REQUEST_CODE_BANK = 10;
    private static final int REQUEST_CODE_CITY = 20;
    InputWatcher inputWatcher;

    /**
     * Has two meanings. In onClick and onTextChanged it holds the preview (entered amount minus
     * fee); after submitWithdrawal it holds the raw entered amount.
     */
    double withdrawalAmount;//提现金额
    /**
     * Stays 0 until showUserInfo runs, so a submission made before user info arrives always fails
     * the limit check.
     */
    double cashableAmount = 0;//可提现金额
    /**
     * The initial 1 lasts only until onCreate's simulated card click replaces it with the
     * configured cash fee.
     */
    double fee = 1;//提现手续费

    String cardNumber = "";//银行卡号
    //银行卡类型： 1:银行卡， 2:微信, 3:支付宝
    int withdrawalType = 1;
    String password = "";
    /**
     * Both stay null until the city picker returns. They are passed as they are to CitiesActivity
     * and to presenter.withdraw.
     */
    private String province;
    private String city;

    @Inject
    WithdrawalPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);

        ButterKnife.bind(this);

        // Injection must come before presenter.loadUserInfo below, because the presenter field is
        // null until inject runs.
        DaggerWithdrawalComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new WithdrawalModule(this))
                .build()
                .inject(this);

        // Concatenating with "" prints the double as Java formats it, so a fee of 2 appears as
        // "2.0".
        double cashFee = SysConfigUtils.getInstance().getCashFee();
        mRlWithdrawalToTheCard.setText(getResources().getString(R.string.withdrawal_to_the_card,cashFee+""));
        mTvNotice.setText(getResources().getString(R.string.to_ensure_the_safety_of_funds,cashFee+""));

        // Only attaches the InputWatcher to the three input fields; no text is reset.
        clearForm();
        tv_can_be_withdrawal_amount.setText(getString(R.string.can_be_withdrawal_amount, "0"));
        // Shows a preview of 0 until an amount is typed.
        showBalance(0);

        // Calls the click handler directly so type, fee, preview and selection state start as if
        // the card option had been tapped.
        onClick(mRlWithdrawalToTheCard);

        presenter.loadUserInfo();

    }

    @OnClick({
            R.id.rl_withdrawal_to_the_card,
            R.id.rl_withdrawal_to_the_weixin,
            R.id.rl_withdrawal_to_the_zhifubao,
            R.id.rl_account_name ,
            R.id.btn_withdrawal,

            R.id.tv_bank,
            R.id.tv_bank_city,
            R.id.tv_can_be_withdrawal_amount,
    })
    @SensorsDataInstrumented
    public void onClick(View view) {

        switch (view.getId()) {

            // Card option: fee is the configured cash fee and the preview is the entered amount
            // minus it. For example, 100 entered with a fee of 2 shows 98.
            case R.id.rl_withdrawal_to_the_card: {
                withdrawalType = TYPE_CARD;
                fee = SysConfigUtils.getInstance().getCashFee();
                withdrawalAmount = parseAmount(et_withdrawal_money.getText().toString());

                    withdrawalAmount -= fee;

                showBalance(withdrawalAmount);
                mRlWithdrawalToTheCard.setSelected(true);
                mRlWithdrawalToTheWeixin.setSelected(false);
                mRlWithdrawalToTheZhifubao.setSelected(false);
                break;}

            // WeChat option: fee is 0, so the preview equals the entered amount.
            case R.id.rl_withdrawal_to_the_weixin: {
                withdrawalType = TYPE_WEIXIN;
                fee = 0;
                withdrawalAmount = parseAmount(et_withdrawal_money.getText().toString());

                    withdrawalAmount -= fee;

                showBalance(withdrawalAmount);
                mRlWithdrawalToTheCard.setSelected(false);
                mRlWithdrawalToTheWeixin.setSelected(true);
                mRlWithdrawalToTheZhifubao.setSelected(false);
                break;}

            // Alipay option: same as WeChat, with a fee of 0 and a preview equal to the entered
            // amount.
            case R.id.rl_withdrawal_to_the_zhifubao: {
                withdrawalType = TYPE_ZHIFUBAO;
                fee = 0;
                withdrawalAmount = parseAmount(et_withdrawal_money.getText().toString());

                    withdrawalAmount -= fee;

                showBalance(withdrawalAmount);
                mRlWithdrawalToTheCard.setSelected(false);
                mRlWithdrawalToTheWeixin.setSelected(false);
                mRlWithdrawalToTheZhifubao.setSelected(true);
                break;}

            // The account name is display-only; tapping it only shows a message.
            case R.id.rl_account_name:
                toast(getResources().getString(R.string.can_not_change));
                break;

            case R.id.btn_withdrawal:
                submitWithdrawal();
                break;

            case R.id.tv_bank:
                // The chosen bank comes back in onActivityResult under REQUEST_CODE_BANK.
                SelectBankActivity.start(this,REQUEST_CODE_BANK);
                break;

            case R.id.tv_bank_city:

                // The current province and city, possibly null, are passed so the picker can start
                // from them.
                CitiesActivity.startForResult(this, province, city, REQUEST_CODE_CITY);
                break;

            case R.id.tv_can_be_withdrawal_amount:
                Navigate.toWithdrawableAmount(this);
                break;
        }
        // Reports the click for every handled view, after the switch has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 提交提现
     */
    public void submitWithdrawal() {

        //1、校验卡号
        cardNumber = et_withdrawal_account.getText().toString();
        // Every type needs a non-empty account. Only a bank card must also be all digits and
        // exactly 16 or 19 long, so "6222 1234" with a space or a 17-digit number is rejected.
        if (TextUtils.isEmpty(cardNumber)) {
            toast(getResources().getString(R.string.please_input_card_number));
            return;
        } else if (withdrawalType == TYPE_CARD
                &&(!isDigitsOnly(cardNumber) || (cardNumber.length() != 16 && cardNumber.length() != 19))) {
            toast(getResources().getString(R.string.invalid_format));
            return;
        }

        //2、校验提现金额
        if (TextUtils.isEmpty(et_withdrawal_money.getText())) {
            toast(getResources().getString(R.string.please_input_money));
            return;
        }
        // Re-parses the raw amount, overwriting the fee-adjusted preview. Unparsable text becomes
        // 0 and is stopped by the next check.
        withdrawalAmount = parseAmount(et_withdrawal_money.getText().toString());
        // Checks run in order: positive, within cashableAmount, then above the fee. With cashable
        // 50 and fee 2, an amount of 60 fails the second check and 2 fails the third.
        if (withdrawalAmount <= 0) {
            toast(getResources().getString(R.string.withdrawal_amount_more_than_zero));
            return;
        }else if (withdrawalAmount > cashableAmount) {
            toast(getResources().getString(R.string.withdrawal_amount_exceeds_the_limit));
            return;
        }else if(withdrawalAmount <= fee){
            toast(getResources().getString(R.string.withdrawal_amount_is_not_enough_to_pay_the_fees));
            return;
        }

        //3、校验登录密码
        password = et_login_password.getText().toString();
        if (TextUtils.isEmpty(password)) {
            toast(getResources().getString(R.string.for_security_please_enter_the_password));
            return;
        }
        //4、提交提现
        String bank = mTvBank.getText().toString().trim();
        presenter.withdraw(withdrawalAmount, cardNumber, withdrawalType, password,bank, province, city);

    }

    /**
     * The pattern must match the whole string, so only ASCII digits pass. An empty string would
     * pass, but submitWithdrawal rejects empty input before calling this.
     */
    public boolean isDigitsOnly(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Empty or unparsable text counts as 0.
     */
    private double parseAmount(String s) {
        try {
            // For example, "12.5" gives 12.5 and "abc" falls into the catch and gives 0.
            return Double.parseDouble(TextUtils.isEmpty(s) ? "0" : s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @OnTextChanged(R.id.et_withdrawal_money)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the fee of the payout type currently selected. Typing 1 with a card fee of 2 gives
        // -1, which showBalance displays as "0".
        withdrawalAmount = parseAmount(s.toString()) - fee;
        showBalance(withdrawalAmount);
    }

    @Override
    public void showUserInfo(WithdrawalVO withdrawalVO) {
        tv_account_name.setText(TypeUtil.getValue(withdrawalVO.driverName));

        // The stored value may be negative. Only the displayed text is clamped to 0 below, and
        // submitWithdrawal compares against the stored value.
        cashableAmount = TypeUtil.getValue(withdrawalVO.canCashAmount);

        String balanceText = NumberUtil.format((cashableAmount <= 0 ? 0 : cashableAmount));
        tv_can_be_withdrawal_amount.setText(getString(R.string.can_be_withdrawal_amount, balanceText));

        // Prefills a saved card and puts the cursor at the end. Setting the text also fires the
        // InputWatcher, which re-checks the button.
        if(!TextUtils.isEmpty(withdrawalVO.bankcard)) {
            et_withdrawal_account.setText(withdrawalVO.bankcard);
            Selection.setSelection(et_withdrawal_account.getEditableText(),
                    et_withdrawal_account.getEditableText().length());
        }
    }

    @Override
    public void showWithdrawSuccess() {
        toast(getResources().getString(R.string.withdrawal_success_toast));

        // Opens the success screen and then finishes, so going back does not return to the
        // submitted form.
        Navigate.toWithdrawalSuccess(this);
        finish();
    }

    @Override
    public void showError(int strId, String message) {
        // strId is ignored; only the message text is shown.
        toast(message);
    }

    @Override
    public void clearForm() {
        // One watcher instance is shared by all three fields, so an edit to any of them
        // re-evaluates the submit button.
        inputWatcher = new InputWatcher();
        et_withdrawal_account.addTextChangedListener(inputWatcher);
        et_withdrawal_money.addTextChangedListener(inputWatcher);
        et_login_password.addTextChangedListener(inputWatcher);
    }

    @Override
    public void showWithdrawing() {

        // The button is enabled only when all five checks in isFormValid pass.
        boolean openable = isFormValid();
        btn_withdrawal.setEnabled(openable);
    }

    @Override
    public boolean isFormValid() {

        // Requires account, bank, bank city, amount and password all to be non-empty. The
        // bank-detail field is not part of this check.
        return !TextUtils.isEmpty(et_withdrawal_account.getEditableText()) &&
                !TextUtils.isEmpty(mTvBank.getText()) &&
                !TextUtils.isEmpty(mTvBankCity.getText()) &&
                !TextUtils.isEmpty(et_withdrawal_money.getEditableText()) &&
                !TextUtils.isEmpty(et_login_password.getEditableText());

    }

    @Override
    public void showBalance(double balance) {
        // Any value at or below 0 is shown as "0" instead of a negative preview.
        String balanceText = balance <= 0 ? "0" : NumberUtil.format(balance, false);
        tv_the_actual_to_account.setText(getString(R.string.the_actual_to_account, balanceText));
    }

    /**
     * The edited field being empty is enough to disable the button. A non-empty field does not
     * prove the rest of the form is complete, so that case runs the full isFormValid check.
     */
    class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 0) {
                showWithdrawing();
            } else {
                btn_withdrawal.setEnabled(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers are ignored. On RESULT_OK, data is expected to be non-null and to
        // carry the extras read below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE_BANK:// 银行列表
                    String bank = data.getStringExtra("BANK");
                    mTvBank.setText(bank);
                    // Setting mTvBank's text fires none of the InputWatchers, so the button state
                    // is re-checked here by hand.
                    showWithdrawing();
                    break;
                case REQUEST_CODE_CITY:// 银行开户城市
                    province = data.getStringExtra("PROVINCE");
                    city = data.getStringExtra("CITY");
                    // When province and city are the same, the name is shown once; otherwise the
                    // two are joined without a separator, so "A" and "B" give "AB".
                    String location = province.equals(city) ? province : province+city;

                    mTvBankCity.setText(location);
                    showWithdrawing();
                    break;

            }
        }
    }

    @Override
    public boolean isLoadingShown() {
        // Always reports that no loading indicator is shown.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called on every destroy, including one caused by a configuration change, after the base
        // class has done its own cleanup.
        presenter.detach();
    }
}
