/*
 * Second step of the in-app password change: it takes the old password handed over by the previous
 * screen, lets the user type and check a new one, and sends both through userRepository.resetPw.
 * onCreate reads the old password from the "PARAMS" extra. The submit click validates the new
 * text, then resetPassword runs the request with a loading view around it. On success it posts a
 * UIEvent of type 2 on the default EventBus and finishes; on failure it shows the server message
 * or a generic network error.
 */
package dranonor.travel.driver.module.account.newpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.UIEvent;
import dranonor.travel.network.RequestError;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.security.RSAUtils;
import dranonor.travel.view.HeadView;

import org.greenrobot.eventbus.EventBus;

/**
 * 标题：设置新密码
 */

public class InnerNewPwdActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;

    @Inject UserRepository userRepository;

    /**
     * The empty default is overwritten in onCreate by the extra, which is null if the caller sent
     * none; TextUtils.isEmpty at submit treats null and empty the same.
     */
    String oldPwd = "";

    public static void start(Context context, String oldPwd) {
        Intent starter = new Intent(context, InnerNewPwdActivity.class);
        starter.putExtra("PARAMS", oldPwd);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_new_pwd);
        ButterKnife.bind(this);
        mHeadView.getLeftView().setOnClickListener(view -> onBackClick(view));
        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable et) {
                // Enables submit from six characters, spaces included; the upper length limit and
                // the character rules are checked only at submit, by isValidPassword.
                mBtnSubmit.setEnabled(et.length() >= 6);
            }
        });
        Application.getAppComponent().inject(this);
        oldPwd = getIntent().getStringExtra("PARAMS");
    }

    private void onBackClick(View v) {
        finish();
    }

    @OnClick({R.id.btn_submit, R.id.iv_switch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_switch:
                // The eye icon's selected state doubles as visibility: selected means the password
                // is shown as plain text.
                boolean selected = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(selected);
                setPasswordVisible(selected);
                break;
            case R.id.btn_submit:
                if (isBtnBuffering()) {
                    return;
                }

                if (TextUtils.isEmpty(oldPwd)) {
                    toast(getResources().getString(R.string.please_input_old_pw));
                    return;
                }

                // Trimmed before checking, so "  abcd  " (eight characters) enables the button,
                // but the text validated is "abcd", which fails the length rule below.
                String newPwd = mEtNewPwd.getEditableText().toString().trim();
                if (TextUtils.isEmpty(newPwd)) {
                    toast(getResources().getString(R.string.please_input_new_pw));
                    return;
                }

                // Example: "abc123" passes; "abc_12" fails on the underscore and a 17-character
                // entry fails on length, and both show the hint3 message.
                if (!isValidPassword(newPwd)) {
                    toast(getResources().getString(R.string.hint3));
                    return;
                }

                resetPassword(newPwd, oldPwd);
                break;
        }
    }

    /**
     * Accepts only 6 to 16 ASCII letters or digits and must match the whole string; the pattern is
     * compiled again on every call.
     */
    public boolean isValidPassword(String password) {
        //  验证规则：6-16位字母或数字
        String regex = "^([0-9]|[a-zA-Z]){6,16}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    private void resetPassword(String newPwd, String oldPwd) {
        // Both passwords pass through RSAUtils.encryptWithDefaultPublicKey before the request. The
        // loading view appears on subscribe and hides after success or error.
        userRepository.resetPw(RSAUtils.encryptWithDefaultPublicKey(newPwd),
                RSAUtils.encryptWithDefaultPublicKey(oldPwd))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::onResetSuccess, this::onResetError);
    }

    private void showLoading() {
        showLoadingViewWithDelay(true);
    }

    private void hideLoading() {
        hideLoadingView();
    }

    private void onResetSuccess(String o) {
        // Type 2 is the event InnerOldPwdActivity waits for to close itself, so both steps leave
        // the back stack.
        EventBus.getDefault().post(new UIEvent(2));
        toast("修改密码成功");
        finish();
    }

    private void onResetError(Throwable throwable) {
        String msg = null;
        if (throwable instanceof RequestError) {
            msg = ((RequestError) throwable).getMsg();
        }
        // Falls back to the network_error string when the throwable is not a RequestError or its
        // message is empty.
        toast(TextUtils.isEmpty(msg) ? getResources().getString(R.string.network_error) : msg);
    }

    public void setPasswordVisible(boolean visible) {
        if (visible) {
            mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor to the end of the text after the switch.
        Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
    }
}
