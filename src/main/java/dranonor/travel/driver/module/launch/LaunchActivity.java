/*
 * Splash screen that turns away rooted devices and otherwise requests the remote config and starts
 * the socket service. Once the service reports ready, it waits one second and asks for an ad. A
 * valid ad (warn status 1) is drawn into the background and counted down from 5 to 0. An invalid
 * ad, a failed request, the end of the countdown, a skip tap or an ad tap all pass through
 * proceedAfterSplash. That method clears every pending Rx subscription and then chooses between
 * the user-protocol dialog and MainActivity or LoginActivity, based on FIRST_INSTALL, the stored
 * version code and the agreement URLs saved in SP at the last confirm.
 */
package dranonor.travel.driver.module.launch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.api.ApiConfig;
import dranonor.travel.driver.common.AppInit;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.configurl.ConfigManager;
import dranonor.travel.driver.configurl.MyConfig;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.data.entity.SafeAdEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.UserEvent;
import dranonor.travel.driver.module.login.LoginActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.permissionpage.PermissionPageActivity;
import dranonor.travel.driver.module.web.WebActivity;
import dranonor.travel.driver.socket.SocketService;
import dranonor.travel.driver.socket.utils.LocUtils;
import dranonor.travel.driver.util.PermissionUtil;
import dranonor.travel.driver.widget.UserProtocolDialog;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.NetworkUtil;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.SP;
import dranonor.travel.utils.VersionUtil;
import dranonor.travel.view.dialog.ExSweetAlertDialog;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * splash 页面
 */
public class LaunchActivity extends BaseActivity {
    /**
     * Holds the ready timer, the ad request and the countdown so proceedAfterSplash and onDestroy
     * can cancel them together; clear() keeps the container usable for later additions, unlike
     * unsubscribe().
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Filled by Application.getAppComponent().inject in onCreate, so it is null until that call
     * has run.
     */
    @Inject
    SP sp;

    /**
     * Supplies the ad request and the login state that picks MainActivity or LoginActivity.
     */
    @Inject
    UserRepository userRepository;

    /**
     * Skip label, made visible on the first countdown tick; its tap goes through onViewClicked.
     */
    @BindView(R.id.tv_jump)
    TextView mBtJump;

    /**
     * Background that receives the ad picture; tapping it opens the ad link.
     */
    @BindView(R.id.iv_ad)
    ImageView mLaunchBg;

    // 用户协议弹窗相关字段
    private MyConfig config;
    /**
     * Read from SP key VERSION_CODE and compared with currentVersionCode, the installed version; a
     * stored value greater than the installed one forces the protocol dialog.
     */
    private int storedVersionCode;
    private int currentVersionCode;
    /**
     * The protocol dialog's confirm writes FIRST_INSTALL as true; while it is false,
     * checkProtocolAndNavigate always shows the dialog.
     */
    private boolean firstInstall;
    /**
     * Kept so a repeated showUserProtocolDialog call can dismiss the previous dialog, and so
     * onDestroy can dismiss it before the window goes away.
     */
    private UserProtocolDialog protocolDialog;

    // 引导页广告实体
    private SafeAdEntity adEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_launch);
        // Binding needs the content view set just above, and the injection that follows must run
        // before the else branch reads sp.
        ButterKnife.bind(this);
        // 注入依赖
        Application.getAppComponent().inject(this);

        // On a rooted device the only button finishes the activity, so neither services nor
        // navigation ever start.
        if (isDeviceRooted()) {
            new ExSweetAlertDialog(this, ExSweetAlertDialog.AlertDialogType.NORMAL_TYPE)
                    .setTitleText("警告")
                    .setContentText("检测到您的手机已root，考虑到安全性问题，不允许使用本APP")
                    .setConfirmText("关闭")
                    .setConfirmClickListener(this::onRootDialogConfirm)
                    .show();
        } else {
            // Both branches start the same services; the flag is kept in the field for
            // checkProtocolAndNavigate.
            firstInstall = sp.getBoolean("FIRST_INSTALL");
            if (firstInstall) {
                initServices();
            } else {
                initServices();
            }
        }
    }

    /**
     * Ends the activity, the only way out of the root warning.
     */
    private void onRootDialogConfirm(ExSweetAlertDialog dialog) {
        finish();
    }

    /**
     * 检测设备是否已安装 Root 权限
     */
    public static boolean isDeviceRooted() {
        // Checks run cheapest first and stop at the first hit: a build signed with test keys, a
        // Superuser APK under /system/app, then four ways of locating an su binary.
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        try {
            File file = new File("/system/app/Superuser.apk");
            if (file.exists()) {
                return true;
            }
        } catch (Exception e) {
        }
        // Each call counts as a hit when the command prints at least one line, meaning which found
        // an su path; a missing program throws or prints nothing and gives false.
        return canRunCommand("/system/xbin/which su")
                || canRunCommand("/system/bin/which su")
                || canRunCommand("which su")
                || canRunCommand("busybox which su");
    }

    /**
     * Runs command as a separate process and returns true if its standard output yields at least
     * one line; any exception gives false, and the process is destroyed in every case so no child
     * is left running.
     */
    private static boolean canRunCommand(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return reader.readLine() != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer, ad and countdown subscriptions so their callbacks cannot navigate or
        // touch views after the activity is gone.
        subscriptions.clear();
        // Drops the ready callback registered in initServices, which holds a reference to this
        // activity.
        SocketService.clearReadyListener();

        if (protocolDialog != null) {
            protocolDialog.dismiss();
            protocolDialog = null;
        }
    }

    /**
     * 初始化服务，传入 ready 回调
     */
    private void initServices() {
        // checkProtocolAndNavigate and showUserProtocolDialog later read the config through
        // ParseUtils and handle a null result.
        ConfigManager.getInstance().requestConfig(ApiConfig.getAndroidConfigUrl());

        // The splash flow continues only through this callback; if it is never invoked, no ad
        // request or navigation happens.
        SocketService.startWithListener(this, this::scheduleDelayedStart);
    }

    /**
     * ready 后延时执行
     */
    private void scheduleDelayedStart() {
        Logger.log("onReady 触发！");
        // One-second delay after ready; both its single tick and any error lead to requestAd.
        subscriptions.add(Observable
                .timer(1000L, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onDelayFinished, this::onDelayError)
        );
    }

    private void onDelayFinished(Long tick) {
        requestAd();
    }

    private void onDelayError(Throwable e) {
        requestAd();   // 仍尝试请求广告
        e.printStackTrace();
    }

    /**
     * 请求广告
     */
    private void requestAd() {
        // A failed request skips the ad and goes straight to navigation through onAdError.
        subscriptions.add(userRepository.reqAd()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onAdLoaded, this::onAdError));
    }

    private void onAdLoaded(SafeAdEntity entity) {
        adEntity = entity;
        // Only a non-null entity with warn status 1 is shown; for example, status 0 or 2 skips
        // straight to navigation.
        if (adEntity == null || adEntity.getWarnStatus() != 1) {
            // 广告无效或不需要展示，直接进入后续流程
            proceedAfterSplash();
            return;
        }
        // 展示广告，并开始倒计时
        Glide.with(this)
                .load(entity.getWarnPic())
                .into(mLaunchBg);
        // Navigation now waits for the countdown, a skip tap or an ad tap.
        startCountdown();
    }

    private void onAdError(Throwable e) {
        proceedAfterSplash();
    }

    /**
     * 广告倒计时逻辑，共发出 6 次（显示 5 到 0）
     */
    private void startCountdown() {
        // interval emits 0, 1, …, 5 one second apart, the first after one second; take(6) stops
        // after tick 5, which onCountdownTick maps to 0.
        subscriptions.add(Observable
                .interval(1L, TimeUnit.SECONDS)
                .take(6)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onCountdownTick, this::onCountdownError)
        );
    }

    private void onCountdownTick(Long tick) {
        final int countdownTimer = 5;
        // Tick values 0 to 5 become the displayed values 5 down to 0; for example, tick 2 shows 跳过
        // 3.
        mBtJump.setText(String.format("跳过 %d", countdownTimer - tick));
        mBtJump.setVisibility(View.VISIBLE);

        // Only the last tick (5) reaches zero and navigates; earlier ticks just update the label.
        if (countdownTimer - tick == 0) {
            proceedAfterSplash();
        }
    }

    private void onCountdownError(Throwable e) {
        proceedAfterSplash();
        e.printStackTrace();
    }

    /**
     * 倒计时结束或点击跳过后执行，由 checkProtocolAndNavigate 接管。
     */
    private void proceedAfterSplash() {
        // Clearing first stops the countdown, so a skip or ad tap cannot be followed by a later
        // tick navigating a second time.
        subscriptions.clear();   // 清除可能还在运行的订阅
        checkProtocolAndNavigate();
    }

    /**
     * 检查协议是否需要确认，并进行跳转。
     */
    public void checkProtocolAndNavigate() {
        // Until FIRST_INSTALL is true the dialog is always shown, whatever the config says.
        if (!firstInstall) {
            showUserProtocolDialog();
        } else {
            config = ParseUtils.getInstance().getConfig();
            storedVersionCode = sp.getInt("VERSION_CODE");
            currentVersionCode = VersionUtil.getVersionCode(this);
            // Without config, only the version comparison decides.
            if (config == null) {
                if (storedVersionCode > currentVersionCode) {
                    showUserProtocolDialog();
                } else {
                    goToMainOrLogin();
                }
            } else {
                // Both URLs must be non-empty for the URL comparison; if either is empty, the
                // version rule alone applies.
                if (!TextUtils.isEmpty(config.getUserAgreement()) &&
                        !TextUtils.isEmpty(config.getUserPrivacyPolicy())) {
                    // Counts as accepted only when both current URLs equal those saved at the last
                    // confirm; a change to either one shows the dialog again.
                    boolean hasShownUserAgreement = config.getUserAgreement().equals(sp.getString("USERAGREEMENTURL")) &&
                            config.getUserPrivacyPolicy().equals(sp.getString("USERPRIVACYPOLICYURL"));
                    if (!hasShownUserAgreement) {
                        showUserProtocolDialog();
                    } else if (storedVersionCode > currentVersionCode) {
                        showUserProtocolDialog();
                    } else {
                        goToMainOrLogin();
                    }
                } else if (storedVersionCode > currentVersionCode) {
                    showUserProtocolDialog();
                } else {
                    goToMainOrLogin();
                }
            }
        }
    }

    private void goToMainOrLogin() {
        // The login flag picks the destination, and finishing keeps back navigation from returning
        // to the splash.
        Class activityClass = userRepository.isLogin() ? MainActivity.class : LoginActivity.class;
        startActivity(new Intent(this, activityClass));
        finish();
    }

    public void showUserProtocolDialog() {
        String agreementUrl = null;
        String privacyUrl = null;

        // Online, each URL comes from the remote config when present and otherwise from the
        // bundled local path string; offline, both use the local paths.
        if (NetworkUtil.isNetworkAvailable(this)) {
            MyConfig cfg = ParseUtils.getInstance().getConfig();
            if (cfg != null && !TextUtils.isEmpty(cfg.getUserAgreement())) {
                agreementUrl = cfg.getUserAgreement();
            } else {
                agreementUrl = getString(R.string.user_protocol_local_path);
            }
            if (cfg != null && !TextUtils.isEmpty(cfg.getUserPrivacyPolicy())) {
                privacyUrl = cfg.getUserPrivacyPolicy();
            } else {
                privacyUrl = getString(R.string.private_protocol_local_path);
            }
        } else {
            agreementUrl = getString(R.string.user_protocol_local_path);
            privacyUrl = getString(R.string.private_protocol_local_path);
        }

        // Dismisses any earlier dialog before the reference is replaced, so repeated calls leave
        // only one dialog showing.
        if (protocolDialog != null) {
            protocolDialog.dismiss();
        }

        // The anonymous listener needs final copies, and they record exactly the URLs shown, which
        // checkProtocolAndNavigate later compares against the config.
        final String shownAgreementUrl = agreementUrl;
        final String shownPrivacyUrl = privacyUrl;
        protocolDialog = new UserProtocolDialog(this, agreementUrl, privacyUrl,
                new UserProtocolDialog.ProtocolClickListener() {
                    @Override
                    public void onConfirm() {
                        // On confirm, VERSION_CODE, FIRST_INSTALL=true and the two agreed URLs
                        // are saved before leaving. The next launch then takes the firstInstall
                        // branch of checkProtocolAndNavigate, which compares the URLs.
                        AppInit.getInstance().init(LaunchActivity.this);
                        // storedVersionCode on the next launch reads this value.
                        SP.getInstance(getApplicationContext()).put("VERSION_CODE", 1030100);
                        SP.getInstance(getApplicationContext()).put("FIRST_INSTALL", true);
                        SP.getInstance(getApplicationContext()).putString("USERAGREEMENTURL", shownAgreementUrl);
                        SP.getInstance(getApplicationContext()).putString("USERPRIVACYPOLICYURL", shownPrivacyUrl);
                        // Location may run from now on (LocUtils.start checks FIRST_INSTALL).
                        LocUtils.getInstance().init(sp, userRepository);
                        LocUtils.getInstance().start(getApplicationContext());

                        // Confirm leads to the permission page rather than main or login; the
                        // event with code 5 is posted after finish for other subscribers.
                        startActivity(new Intent(LaunchActivity.this, PermissionPageActivity.class));
                        finish();
                        EventBus.getDefault().post(new UserEvent(5));
                    }

                    @Override
                    public void onCancel() {
                        // Cancel only shows a toast; no navigation happens from here.
                        toast("请同意条款后使用" + getString(R.string.app_name) + "服务");
                    }
                });

        protocolDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to permissionTool, whose listener ignores both outcomes.
        permissionTool.onActivityResult(this, requestCode, resultCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionTool.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected boolean checkServiceOnCreate() {
        // Returning false opts this screen out of BaseActivity's checkServiceOnCreate handling;
        // here services start from initServices.
        return false;
    }

    /**
     * This screen asks for no permission itself; the tool only takes the results forwarded above.
     */
    private PermissionUtil.PermissionTool permissionTool = PermissionUtil.create(
            new PermissionUtil.PermissionListener() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied(String... permission) {
                }
            });

    @OnClick({R.id.iv_ad, R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                // A tap before an ad with a link has loaded does nothing.
                if (adEntity == null || adEntity.getWarnLink() == null) {
                    return;
                }
                // 点击广告后进行协议检查并跳转到Web界面
                proceedAfterSplash();
                // If proceedAfterSplash showed the protocol dialog, the web page is held back so
                // the user answers the dialog first; otherwise the page opens after main or login
                // has already been started.
                if (protocolDialog != null) {
                    break;
                }
                WebActivity.actionStart(this, adEntity.getWarnLink(), adEntity.getWarnName(), false);
                // Zero animation ids turn off the transition animation for this switch.
                overridePendingTransition(0, 0);
                finish();
                break;
            case R.id.tv_jump:
                proceedAfterSplash();
                break;
            default:
                break;
        }
    }

    @Override
    public int getBarColor() {
        return R.color.transparent;
    }
}
