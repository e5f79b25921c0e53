/*
 * Builds and drives the login form: a formatted phone field, a phone-and-password pair, an
 * agreement checkbox and links to the user agreement and privacy policy. Dagger injects the
 * presenter in onAttach before onCreateView uses it; onCreateView binds views, prefills the saved
 * phone, installs the input watchers and starts the presenter, which onDestroyView stops. The
 * three text watchers all toggle the same login button, so its enabled state follows whichever
 * field changed last. The presenter calls back through the View methods to open the code-entry,
 * identity, car-selection or main screens and to show account-ban, upgrade and call-permission
 * dialogs.
 */
package dranonor.travel.driver.module.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.api.ApiConfig;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.common.UpgradeManager;
import dranonor.travel.driver.configurl.ConfigManager;
import dranonor.travel.driver.configurl.MyConfig;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.data.entity.UpgradeEntity;
import dranonor.travel.driver.module.account.identity.IdentityActivity;
import dranonor.travel.driver.module.car.SelectCarActivity;
import dranonor.travel.driver.module.login.dagger.DaggerLoginComponent;
import dranonor.travel.driver.module.login.dagger.LoginModule;
import dranonor.travel.driver.module.login.inputverifycode.VerifyCodeActivity;
import dranonor.travel.driver.module.login.protocol.ProtocolActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.web.WebActivity;
import dranonor.travel.driver.util.RegUtils;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.driver.widget.NotUserlDialog;
import dranonor.travel.utils.BackUtils;
import dranonor.travel.utils.NetworkUtil;
import dranonor.travel.utils.SP;
import dranonor.travel.utils.VersionUtil;

import rx.functions.Action0;

public class LoginFragment extends BaseFragment implements LoginContract.View {

    /**
     * Set by LoginFragment_MembersInjector during onAttach; null before then.
     */
    @Inject
    LoginPresenter presenter;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_error_phone)
    TextView tvErrorPhone;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.et_login_pwd)
    EditText mEtLoginPwd;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.btn_login)
    AppCompatButton mBtnLogin;
    @BindView(R.id.cb_select)
    CheckBox mCheckBox;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Keeps the soft keyboard closed when the screen first appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Binding must come before any access to the view fields below, which stay null until
        // then.
        ButterKnife.bind(this, rootView);
        if(!TextUtils.isEmpty(presenter.getSavedPhone())){
            mEtLoginPhone.setText(presenter.getSavedPhone());
            // Moves the caret to the end of the prefilled number.
            Selection.setSelection(mEtLoginPhone.getEditableText(), mEtLoginPhone.getEditableText().length());
        }


        // Reformats the phone as groups of 3, 4 and 4 digits with single spaces at indexes 3 and
        // 8, for example 138 1234 5678, and keeps the caret next to the edited character.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
                if (source == null || source.length() == 0){
                    return;
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < source.length(); i++) {
                    // A space survives only at index 3 or 8 of the incoming text; spaces anywhere
                    // else are dropped.
                    if (i !=3 && i != 8 && source.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(source.charAt(i));
                        // Once the builder reaches 4 or 9 characters, a space goes in front of the
                        // last character. Example: typing 1 after 138 gives 1381, which becomes
                        // 138 1.
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText below re-enters this callback, and the text is then already formatted,
                // so this comparison is what stops the recursion.
                if (!sb.toString().equals(source.toString())) {
                    // Caret placement example: typing the fourth digit has start 3 and before 0;
                    // index begins at 4, and because sb has a space at 3, it moves to 5, just
                    // after the new digit in 138 1.
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    etPhone.setText(sb.toString());
                    etPhone.setSelection(index);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence source, int start, int count, int after) {

            }



            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    tvErrorPhone.setVisibility(View.GONE);
                    viewLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.login_line));

                } else if (!RegUtils.isPhoneNumber(editable.toString().replace(" ", "").trim())) {
                    viewLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.login_line));
                    mBtnLogin.setEnabled(false);
                } else {
                    mBtnLogin.setEnabled(true);
                    tvErrorPhone.setVisibility(View.GONE);
                    viewLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.change_order_button));
                }
            }
        });

        mEtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters moves focus to the password field; the button turns on
                // only if the password already has 6 or more characters.
                if(s.length()== 11){
                    mEtLoginPwd.requestFocus();
                    if(mEtLoginPwd.getEditableText().length()>= 6){
                        mBtnLogin.setEnabled(true);
                    }
                }else{
                    mBtnLogin.setEnabled(false);
                }

            }
        });

        mEtLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the phone watcher: 6 or more password characters enable the button
                // only when the phone field holds exactly 11 characters, and a shorter password
                // disables it.
                if(s.length()>=6){
                    if(mEtLoginPhone.getEditableText().length()== 11){
                        mBtnLogin.setEnabled(true);
                    }

                }else{
                    mBtnLogin.setEnabled(false);
                }

            }
        });

        presenter.start();
        // Sends the installed version code as a string; a needed update comes back through
        // showUpgradeDialog.
        presenter.checkUpgrade(VersionUtil.getVersionCode(getContext()) + "");
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so the presenter is set before onCreateView calls
        // getSavedPhone and start.
        DaggerLoginComponent.builder()
                .appComponent(getAppComponent())
                .loginModule(new LoginModule(this))
                .build().inject(this);
    }

    @Override
    public void onError(int type, String message) {
    }

    @Override
    public void onResume() {
        super.onResume();

        ParseUtils.getInstance().init(getContext());

        // Fetches the remote config only when none is loaded, so returning to this screen does not
        // refetch each time.
        if(ParseUtils.getInstance().getConfig() == null) {
            ConfigManager.getInstance().requestConfig(ApiConfig.getAndroidConfigUrl());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with presenter.start in onCreateView.
        presenter.stop();
    }

    @OnClick({R.id.btn_login,R.id.iv_switch,R.id.ll_check,R.id.tv_private_protocol,R.id.tv_terms})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Stays empty unless one of the document links sets it.
        String url = "";
        switch (v.getId()) {
            case R.id.btn_login: {
                // A rapid repeat tap leaves the switch early, but the tracking call at the end
                // still runs.
                if (isFastClick()) {
                    break;
                }
                if(mCheckBox.isChecked()) {
                    //第一次安装软件
                    if (!SP.getInstance(getContext().getApplicationContext())
                            .getBoolean("FIRST_INSTALL")) {
                        ProtocolActivity.start(getContext());
                    } else {
                        // Reads the formatted phone field and strips its spaces, not the
                        // 11-character login phone field.
                        String phone = etPhone.getText().toString().replace(" ", "");
                        //判断网络状态
                        if(NetworkUtil.isNetworkAvailable(getContext())){
                            presenter.requestVerifyCode(phone);
                        }else{
                            toast("请检查您的网络");
                        }

                    }
                } else {
                    toast("请勾选我已同意《用户协议》和《隐私政策》");
                }
            }
            break;
            case R.id.iv_switch:{
                // The icon's selected state is the single source of truth for whether the password
                // is shown.
                boolean target = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(target);
                setPasswordVisible(target);
            }
            break;
            case R.id.ll_check:{
                // Tapping the surrounding row toggles the checkbox too.
                mCheckBox.setChecked(!mCheckBox.isChecked());
                break;
            }
            case R.id.tv_private_protocol:
                // Uses the remote privacy-policy URL when online and loaded; otherwise falls back
                // to the bundled path, and when online without a URL it also requests the config
                // for next time.
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    MyConfig remoteConfig = ParseUtils.getInstance().getConfig();
                    if(remoteConfig == null || TextUtils.isEmpty(remoteConfig.getUserPrivacyPolicy())){
                        url = getString(R.string.private_protocol_local_path);
                        ConfigManager.getInstance().requestConfig(ApiConfig.getAndroidConfigUrl());
                    }else{
                        url = remoteConfig.getUserPrivacyPolicy();
                    }
                } else {
                    url = getString(R.string.private_protocol_local_path);
                }
                WebActivity.actionStart(getContext(), url, getResources().getString(R.string.private_protocol));
                break;
            case R.id.tv_terms:
                // Same fallback as the privacy link, using the user-agreement URL and the bundled
                // user-protocol path.
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    MyConfig remoteConfig = ParseUtils.getInstance().getConfig();
                    if(remoteConfig == null || TextUtils.isEmpty(remoteConfig.getUserAgreement())){
                        url = getString(R.string.user_protocol_local_path);
                        ConfigManager.getInstance().requestConfig(ApiConfig.getAndroidConfigUrl());
                    }else{
                        url = remoteConfig.getUserAgreement();
                    }
                } else {
                    url = getString(R.string.user_protocol_local_path);
                }

                WebActivity.actionStart(getContext(), url, getResources().getString(R.string.user_protocol));
                break;
        }
        // Runs for every branch, since each break only leaves the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void submitLogin() {
        // Sends the trimmed phone and password with password-login set to true.
        presenter.login(mEtLoginPhone.getEditableText().toString().trim(),
                mEtLoginPwd.getEditableText().toString().trim(), true);
    }

    @Override
    public void openIdentity(String mobile) {
        IdentityActivity.start(getContext(), mobile, true);
    }

    @Override
    public void navigateAfterLogin(boolean needSelectCar) {
        if (needSelectCar) {
            SelectCarActivity.start(getContext(), 1);
        } else {
            startActivity(new Intent(getContext(), MainActivity.class));
        }
        // Finishing the host activity keeps back navigation from returning to the login form.
        getActivity().finish();
    }

    @Override
    public void setPasswordVisible(boolean target){
        if(target){
            mEtLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            mEtLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        //设置光标位置
        Selection.setSelection(mEtLoginPwd.getEditableText(), mEtLoginPwd.getEditableText().length());
    }

    @Override
    public void showAccountBanned(String message) {
        // A null or empty message falls back to a built-in account-banned text.
        if(TextUtils.isEmpty(message)){
            message = "您的账号已被封";
        }
        // The cancel button serves as the contact-support action, and the confirm button only
        // closes the dialog.
        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(message)
                .setCancelText("联系客服")
                .setConfirmText("我知道了")
                .showCancelButton(true)
                .setCancelClickListener(dialog->{
                    onContactServiceClick(dialog);
                })
                .setConfirmClickListener(dialog->LoginFragment.dismissDialog(dialog))
                .show();
    }

    //联系客服
    private void onContactServiceClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        // Dismisses first and then dials the support number.
        SysConfigUtils.getInstance().dialServicePhone(getContext());
    }

    //退出弹出框
    private static void dismissDialog(SweetAlertDialog dialog) {
        dialog.dismiss();
    }


    @Override
    public void finishActivity() {
        getActivity().finish();
    }


    @Override
    public void showUpgradeDialog(UpgradeEntity entity) {
        // Nothing is shown unless the entity says an update exists. When isUsed is false, the
        // dialog has only a confirm button and cannot be cancelled, so the user must update;
        // otherwise a cancel button lets the user skip.
        if (entity.isUpdate()) {
            if (!entity.isUsed()) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(entity.getUpdTitle())
                        .setContentText(entity.getUpdContent())
                        .setConfirmText("立即更新")
                        .setConfirmClickListener((dialog) -> startDownloadUpdate(entity, dialog));
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.show();
            }else{
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(entity.getUpdTitle())
                        .setContentText(entity.getUpdContent())
                        .showCancelButton(true)
                        .setCancelText("暂不升级")
                        .setConfirmText("立即升级")
                        .setConfirmClickListener((dialog) -> startUpgrade(entity, dialog));
                sweetAlertDialog.show();
            }
        }
    }

    private void startDownloadUpdate(UpgradeEntity entity, SweetAlertDialog dialog) {
        // An empty update URL skips the install and just dismisses the dialog.
        if (!entity.getUpdUrl().isEmpty()) {
            // From API 26, installing a downloaded package needs the unknown-sources permission.
            // Without it, the settings screen opens with request code 200 and the method returns
            // before dialog.dismissWithAnimation().
            if (Build.VERSION.SDK_INT >= 26) {
                boolean b = getContext().getPackageManager().canRequestPackageInstalls();
                if (b) {
                    // The size from the entity is multiplied by 1024 before it is passed to the
                    // update manager; after starting the download, the app is moved to the
                    // background.
                    UpgradeManager.getInstance().startUpdate(getActivity(), entity.getFileSize() * 1024, entity.getUpdUrl());
                    BackUtils.moveToBackground(getContext().getApplicationContext());
                } else {//请求安装未知应用来源的权限
                    Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 200);
                    return;
                }
            } else { // < 8.0
                UpgradeManager.getInstance().startUpdate(getActivity(), entity.getFileSize() * 1024, entity.getUpdUrl());
                BackUtils.moveToBackground(getContext().getApplicationContext());
            }
        }
        dialog.dismissWithAnimation();
    }
    /**
     * Runs the same install steps as startDownloadUpdate for the skippable dialog: it starts the
     * download when installs are allowed, otherwise opens the unknown-sources settings with
     * request code 200 and leaves the dialog open.
     */
    private void startUpgrade(UpgradeEntity entity, SweetAlertDialog dialog) {
        if (!entity.getUpdUrl().isEmpty()) {
            if (Build.VERSION.SDK_INT >= 26) {
                boolean b = getContext().getPackageManager().canRequestPackageInstalls();
                if (b) {
                    UpgradeManager.getInstance().startUpdate(getActivity(), entity.getFileSize() * 1024, entity.getUpdUrl());
                    BackUtils.moveToBackground(getContext().getApplicationContext());
                } else {//请求安装未知应用来源的权限
                    Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 200);
                    return;
                }
            } else { // < 8.0
                UpgradeManager.getInstance().startUpdate(getActivity(), entity.getFileSize() * 1024, entity.getUpdUrl());
                BackUtils.moveToBackground(getContext().getApplicationContext());
            }
        }
        dialog.dismissWithAnimation();
    }

    @Override
    public void showCallPermissionDialog(String message) {
        // The confirm button does nothing; the cancel button asks for the call permission and
        // passes a callback that dials the support number.
        new NotUserlDialog(getContext(), message, new NotUserlDialog.NoUseClickListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                requestPermission(new String[]{
                        Manifest.permission.CALL_PHONE
                }, new Action0() {
                    @Override
                    public void call() {
                        SysConfigUtils.getInstance().dialServicePhone(getContext());
                    }
                }, getString(R.string.open_call_permission));
            }
        }).show();
    }

    @Override
    public void openVerifyCode() {
        // Passes the formatted field's number with its spaces removed to the code-entry screen.
        String phone = etPhone.getText().toString().replace(" ", "");
        VerifyCodeActivity.start(getContext(), phone.trim());
    }

}
