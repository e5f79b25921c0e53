/*
 * Shows the app's version name. A tap on tv_update asks UserRepository for upgrade info keyed by
 * the installed version code, then picks a dialog from the entity's update flags. requestUpgrade
 * keeps the Rx subscription in a CompositeSubscription that onDestroy unsubscribes. Confirming an
 * upgrade goes to a method that either opens the unknown-sources settings screen, when install
 * permission is missing on API 26 and above, or starts UpgradeManager's download and moves the app
 * to the background.
 */
package dranonor.travel.driver.module.main.mine.setting.nowversion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.common.UpgradeManager;
import dranonor.travel.driver.data.entity.UpgradeEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.BackUtils;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.ToastUtil;
import dranonor.travel.utils.VersionUtil;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class NowVersionActivity extends BaseActivity implements NowVersionContract.View{

    @Inject
    UserRepository userRepository;

    /**
     * Sends no extras; the screen reads everything it shows from the package and the repository.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NowVersionActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_name_version)
    TextView tvNameVersion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);

        setContentView(R.layout.activity_now_version);

        ButterKnife.bind(this);

        // The module is passed to the builder but not kept by it; only the AppComponent supplies
        // what gets injected.
        DaggerNowVersionComponent.builder().appComponent(Application.getAppComponent()).nowVersionModule(new NowVersionModule(this)).build().inject(this);


        // Appends the package's version name after the fixed label and a v, so version name 2.3.1
        // shows as the label followed by v2.3.1.
        tvNameVersion.setText("示例应用 v"+ VersionUtil.getVersionName(this));


    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }


    /**
     * Stays null until the first tap, which is why onDestroy checks for null.
     */
    private CompositeSubscription subscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @OnClick(R.id.tv_update)
    public void onClick() {
        requestUpgrade();
    }


    private void requestUpgrade() {
        // Each tap creates a new composite and replaces the field, so onDestroy unsubscribes only
        // the one held last.
        subscription = new CompositeSubscription();
        // The version code becomes a string by concatenation; for example, code 42 is sent as
        // "42".
        subscription.add(userRepository.getUpgradeInfo("" + VersionUtil.getVersionCode(this))
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1<UpgradeEntity>() {
                    @Override
                    public void call(UpgradeEntity entity) {
                        showUpgradeDialog(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure shows the network_error string through the inherited toast
                        // and does not retry.
                        toast(R.string.network_error);

                    }
                }));
    }

    /**
     * Three cases: isUpdate false shows an up-to-date toast; isUpdate true with isUsed false shows
     * a dialog with only a confirm button; isUpdate true with isUsed true adds a cancel button.
     */
    public void showUpgradeDialog(final UpgradeEntity entity) {
        if (entity.isUpdate()) {
            if (!entity.isUsed()) {
                //强制更新
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(entity.getUpdTitle())
                        .setContentText(entity.getUpdContent())
                        .setConfirmText("立即更新")
                        .setConfirmClickListener((SweetAlertDialog sweetAlertDialog) -> downloadApk(entity, sweetAlertDialog));
                // Not cancelable, so Back and outside taps cannot close it; only the confirm path
                // dismisses it.
                dialog.setCancelable(false);
                dialog.show();
            } else {
                //可更新
                new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(entity.getUpdTitle())
                        .setContentText(entity.getUpdContent())
                        .showCancelButton(true)
                        .setCancelText("暂不升级")
                        .setConfirmText("立即升级")
                        .setCancelClickListener((SweetAlertDialog sweetAlertDialog) ->dismissDialog(sweetAlertDialog))
                        .setConfirmClickListener((SweetAlertDialog sweetAlertDialog) -> installApk(entity, sweetAlertDialog))
                        .show();
            }
        } else {
            ToastUtil.getInstance().show("已是最新版本");
        }
    }

    /**
     * If the URL is empty, no download starts and the dialog is only dismissed.
     */
    private void downloadApk(UpgradeEntity entity, SweetAlertDialog sweetAlertDialog) {
        if (!entity.getUpdUrl().isEmpty()) {
            // On API 26 and above without install permission, this opens the settings screen and
            // returns before dismissing, so the dialog stays up for another tap.
            if (Build.VERSION.SDK_INT >= 26 && !getPackageManager().canRequestPackageInstalls() ){//8.0以上手机安装权限开关

                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // No result for request code 200 is handled in this class, so the user has to
                // confirm again after granting.
                startActivityForResult(intent,200);
                return;
            } else {
            // The entity's file size is multiplied by 1024 before being passed; for example, 3500
            // becomes 3,584,000.
            UpgradeManager.getInstance().startUpdate(this, entity.getFileSize() * 1024, entity.getUpdUrl());
            // The app moves to the background only after the download has been handed to
            // UpgradeManager.
            BackUtils.moveToBackground(getApplicationContext());
            }
        }
        sweetAlertDialog.dismissWithAnimation();
    }

    /**
     * Used as the cancel action of the optional-update dialog; it only closes the dialog.
     */
    private static void dismissDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }

    /**
     * Runs the same steps as downloadApk, including the settings detour and dismissal, for the
     * optional-update dialog's confirm button.
     */
    private void installApk(UpgradeEntity entity, SweetAlertDialog sweetAlertDialog) {
        if (!entity.getUpdUrl().isEmpty()) {
            if (Build.VERSION.SDK_INT >= 26 && !getPackageManager().canRequestPackageInstalls() ){

                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent,200);
                return;
            } else {
            UpgradeManager.getInstance().startUpdate(this, entity.getFileSize() * 1024, entity.getUpdUrl());
            BackUtils.moveToBackground(getApplicationContext());
            }
        }
        sweetAlertDialog.dismissWithAnimation();
    }


}
