/*
 * Sets a new password using the phone, ID card and code passed in the Intent, and takes its title
 * from the ISFIRSTLOGIN extra. The submit click hands these values, with the trimmed new password,
 * to NewPwdPresenter. The presenter's outcome arrives through showResult, which picks the next
 * screen and finishes this one. The presenter comes from a Dagger component whose module is built
 * with this activity.
 */
package dranonor.travel.driver.module.account.newpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.account.firstlogin.FirstLoginActivity;
import dranonor.travel.driver.module.account.newpwd.dagger.DaggerNewPwdComponent;
import dranonor.travel.driver.module.account.newpwd.dagger.NewPwdModule;
import dranonor.travel.driver.module.car.SelectCarActivity;
import dranonor.travel.driver.util.Navigate;

public class NewPwdActivity extends BaseActivity implements NewPwdContract.View {

    /**
     * Set by the Dagger component in onCreate, after ButterKnife has bound the views.
     */
    @Inject NewPwdPresenter presenter;

    @BindView(R.id.img_head_left) ImageView mImgHeadLeft;
    @BindView(R.id.tv_title) TextView mTvTitle;

    @BindView(R.id.et_new_pwd) EditText mEtNewPwd;
    @BindView(R.id.iv_switch) ImageView mIvSwitch;
    @BindView(R.id.btn_submit) AppCompatButton mBtnSubmit;

    /**
     * Read from the Intent in onCreate; a missing extra leaves the strings null and firstLogin
     * false, and they are passed to the presenter as they are.
     */
    String phone;
    boolean firstLogin;

    String idCard;
    String code;

    /**
     * The four extras, keyed PHONE, ISFIRSTLOGIN, IDCARD and CODE, are this screen's only input;
     * onCreate reads back the same keys.
     */
    public static void start(Context context, String phone, boolean firstLogin, String idCard, String code) {
        Intent starter = new Intent(context, NewPwdActivity.class);
        starter.putExtra("PHONE", phone);
        starter.putExtra("ISFIRSTLOGIN", firstLogin);
        starter.putExtra("IDCARD", idCard);
        starter.putExtra("CODE", code);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        ButterKnife.bind(this);

        // NewPwdModule is built with this activity as its argument, and building the component
        // injects presenter.
        DaggerNewPwdComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new NewPwdModule(this))
                .build()
                .inject(this);
        phone = getIntent().getStringExtra("PHONE");
        firstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);

        idCard = getIntent().getStringExtra("IDCARD");
        code = getIntent().getStringExtra("CODE");

        mTvTitle.setText(firstLogin ? R.string.first_login : R.string.forget_pwd_title);

        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable et) {
                // Enables submit from six characters, spaces included; unlike the Inner screens,
                // no format check runs here before the presenter call.
                mBtnSubmit.setEnabled(et.length() >= 6);
            }
        });
    }

    @Override
    public boolean isLoadingShown() {
        // Answers false to the base class's isLoadingShown query.
        return false;
    }

    @Override
    public int getBarColor() {
        return R.color.main_bg;
    }

    @OnClick({R.id.iv_switch, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_switch:
                boolean selected = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(selected);
                setPasswordVisible(selected);
                break;
            case R.id.btn_submit:
                if (isBtnBuffering()) {
                    return;
                }
                // No local validation happens here: the trimmed text goes straight to the
                // presenter, after phone, code and idCard in that order.
                presenter.resetPassword(phone, code, idCard, mEtNewPwd.getEditableText().toString().trim());
                break;
        }
    }

    public void setPasswordVisible(boolean visible) {
        if (visible) {
            mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void showResult(boolean firstLogin, boolean noCar) {
        // A first login goes to the welcome card (it opens the main screen itself); otherwise,
        // without a car the user goes to car selection, else to the main screen. This screen
        // finishes in every case.
        if (firstLogin) {
            FirstLoginActivity.start(this);
        } else if (noCar) {
            SelectCarActivity.start(this, 1);
        } else {
            Navigate.openMain(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including the one that follows finish() in showResult.
        presenter.clearTempDriverEntity();
    }
}
