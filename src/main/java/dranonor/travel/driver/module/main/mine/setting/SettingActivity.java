/*
 * Driver settings screen: it binds its views with ButterKnife, gets a SettingPresenter from a
 * Dagger component, and routes row clicks to other screens or to a logout confirmation dialog.
 * Each resume tells the presenter the user is on settings, and onDestroy clears that flag; each
 * resume also redraws the vehicle row from the locally stored driver record. Logout runs from
 * dialog confirm to presenter.logout to the presenter's call back into onLogout, which resets the
 * push alias, opens login and finishes all activities. showUpgradeInfo is the view callback for
 * upgrade results and shows either a blocking or a dismissible update dialog.
 */
package dranonor.travel.driver.module.main.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.AppManager;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.common.UpgradeManager;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.UpgradeEntity;
import dranonor.travel.driver.jpush.JpushUtil;
import dranonor.travel.driver.module.account.newpwd.InnerOldPwdActivity;
import dranonor.travel.driver.module.car.SelectCarActivity;
import dranonor.travel.driver.module.main.mine.help.check.ListenerCheckActivity;
import dranonor.travel.driver.module.main.mine.setting.about.AboutActivity;
import dranonor.travel.driver.module.main.mine.setting.dagger.DaggerSettingComponent;
import dranonor.travel.driver.module.main.mine.setting.dagger.SettingModule;
import dranonor.travel.driver.module.main.mine.setting.nowversion.NowVersionActivity;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.utils.BackUtils;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.ToastUtil;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

/**
 * 个人设置界面
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_modify)
    TextView mTvModify;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    @BindView(R.id.tv_about)
    TextView mTvAbout;
    @BindView(R.id.tv_exit)
    TextView mTvExit;
    /**
     * Set by the Dagger component in onCreate, so it is null before then; onResume relies on
     * onCreate having injected it.
     */
    @Inject
    SettingPresenter presenter;
    @BindView(R.id.layout_car)
    View mLayoutCar;
    @BindView(R.id.tv_car)
    TextView mTvCar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Injection runs after binding. SettingModule is built with this activity, which the
        // presenter factory needs as its SettingContract.View.
        DaggerSettingComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the user as on the settings screen in the repository; the false in onDestroy is
        // its pair.
        presenter.setOnSetting(true);
        // Re-read on every resume so that a vehicle chosen on another screen shows when the user
        // comes back.
        refreshCarInfo();
    }

    @Override
    protected void onDestroy() {
        presenter.setOnSetting(false);
        super.onDestroy();
    }

    /**
     * All six rows share this handler, and every path ends in exactly one
     * SensorsDataAutoTrackHelper.trackViewOnClick call for the analytics SDK.
     */
    @OnClick({R.id.layout_car, R.id.ll_update, R.id.tv_about, R.id.tv_exit, R.id.tv_listener_order, R.id.tv_modify})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_car:
                SelectCarActivity.start(this);
                break;
            case R.id.ll_update:
                NowVersionActivity.start(this);
                break;
            case R.id.tv_about:
                AboutActivity.start(this);
                break;
            case R.id.tv_exit:
                // When isBtnBuffering reports true, the dialog is not shown, but the click is
                // still tracked here because the early return skips the tracking call at the end.
                if (isBtnBuffering()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                showLogoutDialog();
                break;
            case R.id.tv_listener_order:
                //听单检查页面
                ListenerCheckActivity.start(SettingActivity.this);
                break;
            case R.id.tv_modify:
                //修改密码
                InnerOldPwdActivity.start(SettingActivity.this);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Confirm runs onLogoutConfirmed; cancel only dismisses the dialog.
     */
    public void showLogoutDialog() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确定退出登录？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(SettingActivity::dismissLogoutDialog)
                .setConfirmClickListener(this::onLogoutConfirmed)
                .show();
    }

    private static void dismissLogoutDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    private void onLogoutConfirmed(SweetAlertDialog sweetAlertDialog) {
        // The dialog is dismissed before the presenter starts the request and shows its loading
        // view.
        sweetAlertDialog.dismiss();
        //退出
        isBtnBuffering();
        presenter.logout();

    }

    @Override
    public void onLogout() {
        // An empty string is passed as the new push alias for this device.
        JpushUtil.setJpushAlias(this,"");
        // Login is started before every tracked activity is finished.
        Navigate.openLogin(this);
        AppManager.getInstance().finishAllActivity();

    }

    @Override
    public void showUpgradeInfo(UpgradeEntity entity) {
        // isUpdate decides whether any dialog appears at all. isUsed then picks the form: false
        // gives a dialog with only a confirm button, and true adds a cancel button.
        if (entity.isUpdate()) {
            //强制升级
            if (!entity.isUsed()) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(entity.getUpdTitle())
                        .setContentText(entity.getUpdContent())
                        .setConfirmText("立即更新")
                        .setConfirmClickListener(dialog -> updateNow(entity, dialog));
                // With setCancelable(false), the back key and outside taps cannot close the
                // dialog, so the confirm button is the only way out.
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.show();
            } else {
                //非强制升级
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(entity.getUpdTitle())
                        .setContentText(entity.getUpdContent())
                        .showCancelButton(true)
                        .setCancelText("暂不升级")
                        .setConfirmText("立即升级")
                        .setCancelClickListener(SettingActivity::cancelDialog)
                        .setConfirmClickListener(dialog -> {
                            upgradeNow(entity, dialog);
                        });
                sweetAlertDialog.show();

            }
        } else {
            ToastUtil.getInstance().show("已是最新版本");
        }
    }

    /**
     * On Android 8.0 (API 26) and later, installing a downloaded APK needs the unknown-sources
     * permission. Without it, the user is sent to that settings page and the method returns before
     * dismissing, which leaves the dialog showing.
     */
    private void updateNow(UpgradeEntity entity, SweetAlertDialog dialog) {
        String url = entity.getUpdUrl();
        if (!url.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 200);
                return;
            }
            // The size passed to UpgradeManager is getFileSize times 1024; for example, 5120
            // becomes 5242880.
            UpgradeManager.getInstance().startUpdate(this, entity.getFileSize() * 1024, entity.getUpdUrl());
            // After the download starts, the app is sent to the background rather than closed.
            BackUtils.moveToBackground(getApplicationContext());
        }
        // Reached when the URL is empty or the download has started; the permission branch returns
        // earlier.
        dialog.dismissWithAnimation();
    }

    private static void cancelDialog(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }

    /**
     * Runs the same steps as updateNow and is used from the dismissible dialog.
     */
    private void upgradeNow(UpgradeEntity entity, SweetAlertDialog dialog) {
        String url = entity.getUpdUrl();
        if (!url.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 200);
                return;
            }
            UpgradeManager.getInstance().startUpdate(this, entity.getFileSize() * 1024, entity.getUpdUrl());
            BackUtils.moveToBackground(getApplicationContext());
        }
        dialog.dismissWithAnimation();
    }

    @Override
    public void refreshCarInfo() {
        DriverEntity driverInfo = presenter.getDriverInfo();
        // With no locally stored driver, the vehicle row keeps whatever state the layout gave it.
        if (driverInfo == null) return;

        boolean isEnable = false;
        // substitute can be null, so it is checked before the comparison; only the value 2 shows
        // the vehicle row, and null or any other value hides it.
        if (driverInfo.substitute != null && driverInfo.substitute == 2) {
            isEnable = true;
        }
        mLayoutCar.setVisibility(isEnable ? View.VISIBLE : View.GONE);

        mTvCar.setText(TypeUtil.getValue(driverInfo.vehicleNo));
    }


    /**
     * Always returns false, whatever loading view the presenter has shown.
     */
    @Override
    public boolean isLoadingShown() {
        return false;
    }
}
