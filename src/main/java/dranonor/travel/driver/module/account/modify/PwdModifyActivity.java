/*
 * Lets a signed-in user change the login password. A click on the confirm button checks the three
 * input fields locally, then passes the old and new password to the injected presenter. The
 * presenter calls back through the view contract. After a successful change, onReloginRequired
 * shows a dialog whose confirm button starts logout, and logout ends in navigateToLogin, which
 * opens the login screen and closes this one. In onCreate, ButterKnife binds the views and Dagger
 * then injects the presenter.
 */
package dranonor.travel.driver.module.account.modify;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.account.modify.dagger.DaggerPwdModifyComponent;
import dranonor.travel.driver.module.account.modify.dagger.PwdModifyModule;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.widget.dialog.DialogCreator;
import dranonor.travel.driver.widget.dialog.OnDefaultListener;

public class PwdModifyActivity extends BaseActivity implements PwdModifyContract.View
{
    /**
     * Holds the relogin dialog while it is shown, so the confirm callback can dismiss it; it is
     * null before the dialog is created and after confirm clears it.
     */
    Dialog dialog;

    @BindView(R.id.et_old_pw)
    EditText et_old_pw;
    @BindView(R.id.et_new_pw)
    EditText et_new_pw;
    @BindView(R.id.et_comfig_pw)
    EditText et_comfig_pw;
    @BindView(R.id.btn_confirm_change)
    Button btn_confirm_change;
    /**
     * Set by the Dagger component in onCreate; null until inject runs.
     */
    @Inject
    PwdModifyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must come before ButterKnife.bind, which looks the bound views up by id in this inflated
        // layout.
        setContentView(R.layout.activity_pwd_modify);
        ButterKnife.bind(this);
        // 注入依赖
        DaggerPwdModifyComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new PwdModifyModule(this))
                .build()
                .inject(this);
    }

    /**
     * 确认修改
     */
    @OnClick(R.id.btn_confirm_change)
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // Checks run in a fixed order and stop at the first failure: empty old password, empty new
        // password, new password format, then confirmation mismatch; each early return records the
        // click with the analytics helper itself, because returning skips the call at the end.
        int id = v.getId();

        switch(id)
        {
            case R.id.btn_confirm_change:
                // Trimming drops outer spaces before both the empty check and sending, so a field
                // holding only spaces counts as empty.
                String oldPw = et_old_pw.getText().toString().trim();
                if(TextUtils.isEmpty(oldPw))
                {
                    toast(getResources().getString(R.string.please_input_old_pw));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String newPw = et_new_pw.getText().toString().trim();
                if(TextUtils.isEmpty(newPw))
                {
                    toast(getResources().getString(R.string.please_input_new_pw));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if(!isValidPassword(newPw))
                {
                    toast(getResources().getString(R.string.hint3));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                String againNewPw = et_comfig_pw.getText().toString().trim();
                // Case-sensitive and compared after trimming, so "abc123 " typed in the confirm
                // field matches a new password of "abc123".
                if(!againNewPw.equals(newPw))
                {
                    toast(getResources().getString(R.string.new_cofirm_different));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Arguments go new first, then old, matching the presenter's signature; both are
                // the trimmed values.
                presenter.resetPassword(newPw, oldPw);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 密码需为6-16位字母或数字
     * @param password 输入的密码
     * @return 是否正确
     */
    public boolean isValidPassword(String password)
    {
        // Only ASCII letters and digits, 6 to 16 of them: "Pass1234" (8) matches, "abc12" (5) is
        // too short, "pass_123" fails on the underscore; the pattern is compiled on each call.
        String regex = "^([0-9]|[a-zA-Z]){6,16}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(password);
        return m.matches();
    }

    /**
     * 密码修改后需要重新登录
     */
    @Override
    public void onReloginRequired()
    {
        // Called by the presenter once the server accepts the new password.
        showReloginDialog();
    }

    @Override
    public void showError(int errorCode, String message)
    {
        // The error code is not used; only the message is shown.
        toast(message);
    }

    @Override
    public void navigateToLogin()
    {
        Navigate.openLogin(this);
        // Closing this screen after opening login means going back from login does not return
        // here.
        finish();
    }

    /**
     * 请重新登录
     */
    private void showReloginDialog()
    {
        // Cancel does nothing; confirm starts the logout request, then dismisses the dialog and
        // clears the field.
        dialog = DialogCreator.createDialog(
                this,
                getResources().getString(R.string.relogin),
                false,
                new OnDefaultListener()
                {
                    @Override
                    public void onCancel() { }

                    @Override
                    public void onConfirm()
                    {
                        presenter.logout();

                        // Guards against the field having been cleared already.
                        if(dialog != null)
                        {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                });

        // The field is assigned before show, so onConfirm can always reach the dialog it belongs
        // to.
        dialog.show();
    }

    @Override
    public boolean isLoadingShown()
    {
        // Reports false whether or not showLoadingView was called.
        return false;
    }
}
