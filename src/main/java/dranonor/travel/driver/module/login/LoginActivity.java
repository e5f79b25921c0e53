/*
 * Hosts the login screen as an activity that holds one LoginFragment and adds exit-on-double-back
 * handling. onCreate adds the fragment only when none is attached yet; onAttachFragment fills the
 * same field when the framework re-attaches a restored fragment, so recreation does not stack a
 * second copy. The first back press only shows a notice; a second one within a second stops the
 * socket service and then runs the default back handling.
 */
package dranonor.travel.driver.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.socket.SocketService;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.ToastUtil;

public class LoginActivity extends BaseActivity {
    LoginFragment fragment;
    private long lastBackPressTime;

    /**
     * Launches this activity from the given context with a plain explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context,LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling runs before setContentView so the layout is drawn under a
        // transparent, light-mode bar.
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_login);
        // The field can already be set here by onAttachFragment when a restored fragment was
        // re-attached during super.onCreate.
        if (null == fragment) {
            fragment = LoginFragment.newInstance();
            addFragment(R.id.fragment_container,fragment);
        }
    }

    @Override
    protected boolean isNotLoginActivity() {
        return false;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof LoginFragment) {
            this.fragment = (LoginFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
            //两次点击间隔大于1秒时，不会退出程序
            if (Math.abs(System.currentTimeMillis() - lastBackPressTime) > 1000) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtil.getInstance().show(R.string.back_press_notice);
                return;
            }else {
                SocketService.getInstance().stopSelf();
            }
            super.onBackPressed();
    }

    @Override
    public int getBarColor() {
        return android.R.color.transparent;
    }
}
