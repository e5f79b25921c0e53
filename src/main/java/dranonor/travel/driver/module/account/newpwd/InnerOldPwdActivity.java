/*
 * First step of the in-app password change: it checks the current password with
 * userRepository.checkPwd and, on success, opens InnerNewPwdActivity with that password. This
 * screen stays on the stack while the next one runs. It listens on the default EventBus and closes
 * when a UIEvent of type 2 arrives, which InnerNewPwdActivity posts after a successful reset.
 * Registration happens at the end of onCreate and is undone in onDestroy.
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 标题：验证旧密码
 */

public class InnerOldPwdActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    /**
     * The text typed here is read as the old password at submit.
     */
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;

    @Inject UserRepository userRepository;

    public static void start(Context context) {
        Intent starter = new Intent(context, InnerOldPwdActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_old_pwd);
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
                // Submit is enabled from six characters, spaces included; no other format check is
                // made on this screen.
                mBtnSubmit.setEnabled(et.length() >= 6);
            }
        });
        Application.getAppComponent().inject(this);
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        // Other UIEvent types are ignored; type 2 closes this screen, so the user returns past
        // both steps.
        if (event.type == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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

                // Trimmed, so an entry of only spaces counts as empty and shows pwd_please_input.
                String oldPwd = mEtNewPwd.getEditableText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    toast(getResources().getString(R.string.pwd_please_input));
                    return;
                }

                checkOldPwd(oldPwd);
                break;
        }
    }

    private void checkOldPwd(String oldPwd) {
        // Only the RSAUtils result is sent, while the typed password is captured for the success
        // callback. The loading view shows on subscribe and hides after either outcome.
        userRepository.checkPwd(RSAUtils.encryptWithDefaultPublicKey(oldPwd))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(o -> onCheckSuccess(oldPwd, o), this::onCheckError);
    }

    private void showLoading() {
        showLoadingViewWithDelay(true);
    }

    private void hideLoading() {
        hideLoadingView();
    }

    private void onCheckSuccess(String oldPwd, String o) {
        // This screen is not finished here but waits for the event from the next screen, so
        // backing out of that screen returns here.
        InnerNewPwdActivity.start(this, oldPwd);
    }

    private void onCheckError(Throwable throwable) {
        String msg = null;
        if (throwable instanceof RequestError) {
            msg = ((RequestError) throwable).getMsg();
        }
        // Uses the server message when there is one, else the network_error string.
        toast(TextUtils.isEmpty(msg) ? getResources().getString(R.string.network_error) : msg);
    }

    public void setPasswordVisible(boolean visible) {
        if (visible) {
            mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Keeps the cursor at the end after switching between shown and hidden text.
        Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
    }
}
