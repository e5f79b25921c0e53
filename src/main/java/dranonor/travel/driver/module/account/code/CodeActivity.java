/*
 * Screen where a driver enters an SMS code for a phone number. start packs phone, first-login flag
 * and ID card into the intent; onCreate reads them back, wires CodePresenter in with this activity
 * as its view, and immediately requests a code. Filling the CodeInput triggers checkAndLogin, and
 * on success onCodeVerified passes phone, flag, ID card and code to NewPwdActivity and closes this
 * screen. The presenter drives the resend countdown through showCountdown, while the EventBus
 * registration held from onCreate to onDestroy lets a UserEvent close the screen.
 */
package dranonor.travel.driver.module.account.code;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.event.UserEvent;
import dranonor.travel.driver.module.account.code.dagger.CodeModule;
import dranonor.travel.driver.module.account.code.dagger.DaggerCodeComponent;
import dranonor.travel.driver.module.account.newpwd.NewPwdActivity;
import dranonor.travel.driver.widget.code.CodeInput;
import dranonor.travel.utils.SpannableWrap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeActivity extends BaseActivity implements CodeContract.View {

    String phone;
    boolean isFirstLogin;
    String idCard;

    @Inject
    CodePresenter presenter;

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.code_input)
    CodeInput mCodeInput;
    @BindView(R.id.tv_resend)
    TextView mTvResend;

    /**
     * The extra keys written here must match the ones read in onCreate; phone and idCard may be
     * null, and a missing flag reads back as false.
     */
    public static void start(Context context, String phone, boolean isFirstLogin, String idCard) {

        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        intent.putExtra("IDCARD", idCard);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        // Injection comes after ButterKnife.bind and before any presenter call; CodeModule
        // receives this activity, which becomes the CodeContract.View the presenter talks to.
        DaggerCodeComponent.builder()
                .setAppComponent(getAppComponent())
                .setCodeModule(new CodeModule(this))
                .build()
                .inject(this);

        // The extras are read before sendCode at the end of onCreate, because that call needs
        // phone.
        phone = getIntent().getStringExtra("PHONE");
        isFirstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        idCard = getIntent().getStringExtra("IDCARD");

        // First login shows the first_login title; otherwise the forgotten-password title is
        // shown.
        mTvTitle.setText(isFirstLogin? R.string.first_login : R.string.forget_pwd_title);

        mCodeInput.setCodeInputListener(new CodeInput.CodeInputListener() {
            @Override
            public void onInputComplete() {
                // A complete code goes straight to checkAndLogin, not verifyCode, so checking the
                // code and logging in happen in one request.
                presenter.checkAndLogin(phone, mCodeInput.getCode(),idCard);
            }

            @Override
            public void onPasteClick() {
                // Paste replaces the input with the clipboard text, or with an empty string when
                // there is none.
                mCodeInput.setText(readClipboard());
            }
        });

        mImgHeadLeft.setOnClickListener(this :: onBackClick);

        EventBus.getDefault().register(this);
        // Because the code is sent here, each creation of the screen requests a fresh code.
        presenter.sendCode(phone);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private String readClipboard() {
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clipboard may hold no text
        CharSequence text = manager.getText();
        return text == null ? "" : text.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.start2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        int type = event.type;
        // Only events of type 3 close this screen; other types are ignored.
        if (type == 3) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Removes any queued countdown tick so the handler does not keep updating this destroyed
        // screen.
        presenter.stopCountdown();
    }

    @OnClick(R.id.tv_resend)
    public void onClick() {
        // Returns without sending while isBtnBuffering() reports true.
        if (isBtnBuffering()) {
            return;
        }
        presenter.sendCode(phone);
    }

    @Override
    public void showNotice() {
        mTvNotice.setText(getString(R.string.code_notice, phone));
    }

    @Override
    public void showCountdown(int seconds) {
        // For example, seconds 59 shows "59秒" in the accent colour followed by the code_time text
        // and keeps resend disabled; at 0 the resend label returns and the view is enabled again.
        if (seconds > 0) {
            SpannableWrap.setText(seconds + "秒")
                    .textColor(ContextCompat.getColor(this, R.color.accent_color))
                    .append(getString(R.string.code_time))
                    .textColor(ContextCompat.getColor(this, R.color.text_aid_primary))
                    .into(mTvResend);
            mTvResend.setEnabled(false);
        } else {
            SpannableWrap.setText(getString(R.string.code_resend))
                    .textColor(ContextCompat.getColor(this, R.color.text_aid_primary))
                    .into(mTvResend);
            mTvResend.setEnabled(true);
        }
    }

    @Override
    public void onCodeVerified(String code) {
        //刷新退出
        EventBus.getDefault().post(new UserEvent(4));
        // The verified code travels to NewPwdActivity with the other extras, and finish() removes
        // this screen from the back stack.
        NewPwdActivity.start(this, phone, isFirstLogin, idCard,code);
        finish();
    }

    @Override
    public void clearCode() {
        mCodeInput.clear();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }


    @Override
    public int getBarColor() {
        return R.color.main_bg;
    }
}
