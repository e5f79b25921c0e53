/*
 * Runs the driver's home screen. It binds the layout, injects a presenter through Dagger and
 * builds two lists: a message list with an inflated banner header and a footer, and a list of
 * waiting orders. The presenter calls back through the MainContract.View methods to fill those
 * lists and to raise order, dispatch, upgrade and notice dialogs. Lifecycle callbacks drive the
 * presenter, the socket service and a connectivity receiver. The order of setup matters:
 * onCreateView binds views, onViewCreated injects and wires everything before registering with
 * EventBus, and onDestroyView undoes those steps.
 */
package dranonor.travel.driver.module.main.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Outline;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.timchat.TimUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.adapter.OnClickListener;
import dranonor.travel.driver.R;
import dranonor.travel.driver.api.ApiConfig;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.common.UpgradeManager;
import dranonor.travel.driver.configurl.ConfigManager;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.data.entity.SysConfigEntity;
import dranonor.travel.driver.data.entity.UpgradeEntity;
import dranonor.travel.driver.data.entity.WatiOrderEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.JpushEvent;
import dranonor.travel.driver.event.NetworkEvent;
import dranonor.travel.driver.jpush.MyReceiver;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.main.OrderAdapter;
import dranonor.travel.driver.module.main.duty.DutyFragment;
import dranonor.travel.driver.module.main.home.HomeAdapter;
import dranonor.travel.driver.module.main.home.HomeOngoingUtil;
import dranonor.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import dranonor.travel.driver.module.order.list.OrderListActivity;
import dranonor.travel.driver.module.vo.DispatchVO;
import dranonor.travel.driver.module.vo.HomePageVO;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.module.web.WebActivity;
import dranonor.travel.driver.socket.SocketEvent;
import dranonor.travel.driver.socket.SocketService;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.PermissionCheckUtil;
import dranonor.travel.driver.util.SpeechUtil;
import dranonor.travel.driver.widget.OrderOngoingDialog;
import dranonor.travel.utils.BackUtils;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.SettingUtil;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.utils.VersionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * Serves as the presenter's view and as the banner's click listener. OnBannerClick is empty, so
 * banner taps have no effect.
 */
public class MainFragment extends BaseFragment implements OnBannerListener, MainContract.View {

    /**
     * Stays null until initFragment injects it, so every lifecycle callback that touches the
     * presenter depends on onViewCreated having run first.
     */
    @Inject
    MainPresenter presenter;

    @Inject
    UserRepository userRepository;

    @BindView(R.id.layout_notice)
    LinearLayout layoutNotice;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_ordercount_title)
    TextView tvOrdercountTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvWaitOrder;
    @BindView(R.id.layout_more)
    FrameLayout llMoreOrder;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_main_duty)
    FrameLayout flMainDuty;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_assessment)
    LinearLayout llAssessment;
    @BindView(R.id.ll_all_money)
    LinearLayout llAllMoney;
    @BindView(R.id.ll_trip)
    LinearLayout llTrip;
    @BindView(R.id.ll_title_top)
    LinearLayout llTitleTop;

    /**
     * Set in onCreateView and used in onDestroyView to release the views bound by ButterKnife.
     */
    private Unbinder unbinder;
    /**
     * Holds at most one ongoing-order dialog, because showToast dismisses and clears the old one
     * before creating a new one.
     */
    private OrderOngoingDialog ongoingOrderDialog;
    /**
     * These dialog references are kept so that showNotice and clearOrders can dismiss them later.
     */
    SweetAlertDialog dispatchDialog;
    private SweetAlertDialog departureDialog;
    private SweetAlertDialog upcomingOrderDialog;

    HomeAdapter homeAdapter;
    private OrderAdapter waitOrderAdapter;

    /**
     * Registered in initFragment and unregistered in onDestroyView, once per view lifetime.
     */
    NetworkChangeReceiver networkReceiver;
    MyReceiver jpushReceiver;

    /**
     * Wraps the header view inflated in initFragment. onStart, onStop and showTags reach the
     * banner through it, so they require initFragment to have run.
     */
    ViewHolder homeViewHolder;

    /**
     * The in-flight system-config request, if there is one. Kept so that a new request, or a
     * finished one, can cancel it.
     */
    Subscription sysConfigSubscription;
    /**
     * Set to true only after a successful config load, which stops onResume from requesting it
     * again.
     */
    boolean sysConfigLoaded;

    /**
     * Delivered on the main thread. Only events of type 1 that carry a non-empty String are spoken
     * aloud; all other types and payloads are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushEvent event) {
        if (event.type == 1) {
            Object data = event.data;
            if (data instanceof String) {
                String msg = (String) data;
                if (!TextUtils.isEmpty(msg)) {
                    SpeechUtil.speak(requireContext(), msg);
                }
            }
        }
    }

    /**
     * Applies only on API 23 and above. If the app is not yet exempt from battery optimization, it
     * opens the system request screen for this package. Any exception is printed and swallowed so
     * that the rest of initFragment continues.
     */
    private void requestIgnoreBatteryOptimization() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Context context = requireContext();
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (null != powerManager && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                    if (!powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                        //直接跳入申请白名单界面
                        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        // The "package:" URI names this app to the settings screen.
                        Uri uri = Uri.parse("package:" + context.getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives intents that the activity forwards over EventBus, so a notice delivered while the
     * screen already exists still gets shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewIntent(MainActivity.NewIntent event) {
        Intent intent = event.intent;
        showRedistributeNotice(intent);
    }

    /**
     * A missing or empty REDISTRIBUTE_NOTICE extra does nothing. Otherwise the notice is spoken
     * and then shown in a warning dialog. The dialog is not stored in a field, so clearOrders
     * cannot dismiss it.
     */
    private void showRedistributeNotice(Intent intent) {
        String notice = intent.getStringExtra("REDISTRIBUTE_NOTICE");
        if (TextUtils.isEmpty(notice))
            return;

        SpeechUtil.speak(requireContext(), notice);
        new SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("改派成功")
                .setContentText(notice)
                .setConfirmText("我知道了")
                .setConfirmClickListener(MainFragment::dismissRedistributeDialog)
                .show();
    }

    private static void dismissRedistributeDialog(SweetAlertDialog sDialog) {
        sDialog.dismiss();
    }

    /**
     * Runs on every start. It requests the remote config only when none has been parsed, then
     * calls the banner and asks the presenter to reload the home page data.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (ParseUtils.getInstance().getConfig() == null) {
            ConfigManager.getInstance().requestConfig(ApiConfig.getAndroidConfigUrl());
        }
        homeViewHolder.mBanner.b();
        presenter.loadHomePage();
    }

    /**
     * Returns at once when location is already enabled. Otherwise it creates the dialog only once
     * and reuses it; the isShowing check keeps repeated resumes from stacking copies.
     */
    private void showLocationDialog() {
        if (SettingUtil.isLocationEnabled(requireContext()))
            return;

        if (locationDialog == null) {
            locationDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("打开GPS、WLAN和移动网络提升定位精准度，现在开启？")
                    .setCancelText("暂不开启")
                    .setConfirmText("去设置")
                    .showCancelButton(true)
                    .setCancelClickListener(MainFragment::dismissLocationDialog)
                    .setConfirmClickListener(this::openLocationSettings);
        }

        if (!locationDialog.isShowing())
            locationDialog.show();
    }

    private static void dismissLocationDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    /**
     * Dismisses the prompt first, then opens the system location settings with request code 0.
     */
    private void openLocationSettings(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 0);
    }

    private SweetAlertDialog locationDialog;

    /**
     * The presenter calls run before super.onResume. After that, the method makes sure the socket
     * service is running and posts socket events: event 1 only for a logged-in user, event 103
     * every time.
     */
    @Override
    public void onResume() {
        presenter.start2();

        presenter.uploadLocation();
        presenter.goOnline();
        presenter.destroy();
        TimUtils.setIsOnChat(false);
        userRepository.setIsOnSetting(false);

        super.onResume();
        SocketService.startIfNotRunning(requireContext()); //socket 连接
        if (userRepository.isLogin()) {
            EventBus.getDefault().post(new SocketEvent(1));
        }
        EventBus.getDefault().post(new SocketEvent(103));
        // The GPS prompt appears only when location permission is already granted and location is
        // turned off.
        if (PermissionCheckUtil.hasLocationPermission(requireContext()))
            showLocationDialog();

        // sysConfigLoaded changes only on success, so a request that failed is tried again on the
        // next resume.
        if (!sysConfigLoaded) {
            loadSysConfig();
        }
    }

    /**
     * Mirrors the setup in onViewCreated and initFragment: it unregisters from EventBus, removes
     * the connectivity receiver, stops the presenter and releases the bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unregisterNetworkReceiver();
        presenter.stop();
        if (unbinder != null)
            unbinder.unbind(); // ButterKnife
    }

    public void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver();
        requireContext().registerReceiver(networkReceiver, intentFilter);
    }

    public void unregisterNetworkReceiver() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so each call must pair with exactly one registerNetworkReceiver.
        requireContext().unregisterReceiver(networkReceiver);
    }

    /**
     * Receives CONNECTIVITY_ACTION broadcasts and recomputes the network status on each one.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetworkStatus();
        }
    }

    /**
     * The network counts as available when an active network exists and reports itself available.
     * The repository stores the negation, and EventBus receives 1 for available and 2 otherwise.
     * For example, with no active network getActiveNetworkInfo returns null, so status is false,
     * setNetworkStatus(true) is stored and NetworkEvent(2) is posted.
     */
    private void checkNetworkStatus() {
        Context context = requireContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean status = networkInfo != null && networkInfo.isAvailable();
        userRepository.setNetworkStatus(!status);
        if (status) {
            EventBus.getDefault().post(new NetworkEvent(1));
        } else {
            EventBus.getDefault().post(new NetworkEvent(2));
        }
    }

    /**
     * Cancels any request still in flight before subscribing, so at most one config subscription
     * exists at a time.
     */
    private void loadSysConfig() {
        cancelSysConfigRequest();
        sysConfigSubscription = userRepository.sysConfig()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onSysConfigLoaded, this::onSysConfigError);
    }

    /**
     * The returned entity is not read here; only the success flag and the release of the
     * subscription matter.
     */
    private void onSysConfigLoaded(SysConfigEntity entity) {
        sysConfigLoaded = true;
        cancelSysConfigRequest();
    }

    /**
     * Errors are dropped without notice. The flag stays false, so the next onResume retries.
     */
    private void onSysConfigError(Throwable throwable) {
        cancelSysConfigRequest();
    }

    /**
     * Safe to call repeatedly: it returns early when no subscription is held and clears the field
     * after unsubscribing.
     */
    private void cancelSysConfigRequest() {
        if (sysConfigSubscription == null)
            return;

        sysConfigSubscription.unsubscribe();
        sysConfigSubscription = null;
    }

    /**
     * Handles only the two bound layouts. The assessment entry opens the statistics screen with
     * the flag true, and the trip entry opens the order list.
     */
    @OnClick({R.id.ll_assessment, R.id.ll_trip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_assessment:
                AssessmentStatisticalActivity.start(requireContext(), true);
                break;
            case R.id.ll_trip:
                OrderListActivity.start(requireContext()); //显示订单
                break;
            default:
                break;
        }
    }

    /**
     * Calls the banner and then asks the presenter to refresh its data each time the fragment
     * stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        homeViewHolder.mBanner.c();
        presenter.refreshData();
    }

    @Override
    public void showDispatch(String data) {

    }

    /**
     * Despite its name, this shows the ongoing-order dialog for the given order id instead of a
     * toast. Any previous dialog is dismissed first, and its change action passes the same uuid to
     * rejectOrder.
     */
    @Override
    public void showToast(String uuid) {
        dismissOngoingDialog();

        ongoingOrderDialog = new OrderOngoingDialog(requireContext(), new OrderOngoingDialog.ChangeOrderListener() {
            @Override
            public void onChangeOrder() {
                isFastClick();
                presenter.rejectOrder(uuid);
            }
        });
        ongoingOrderDialog.setOnDismissListener(di -> {
            HomeOngoingUtil.setShowing(false);
        });
        ongoingOrderDialog.show();
        // The flag is raised after show and cleared by the dismiss listener, so HomeOngoingUtil
        // follows whether this dialog is visible.
        HomeOngoingUtil.setShowing(true);
    }

    /**
     * Shows a warning that a departure time has passed. The cancel button dismisses the dialog and
     * calls rejectOrder, and the confirm button dismisses it and calls acceptOrder, both with the
     * same uuid.
     */
    @Override
    public void showError(String uuid) {
        departureDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("您有订单已过出发时间，请立即处理")
                .setCancelText("查看订单")
                .setConfirmText("现在出发")
                .showCancelButton(true)
                .setCancelClickListener(dialog -> {
                    dialog.dismiss();
                    isFastClick();
                    presenter.rejectOrder(uuid);
                })
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    isFastClick();
                    presenter.acceptOrder(uuid);
                });
        departureDialog.show();
    }

    /**
     * Shows a warning that an order is about to start. Cancel only closes the dialog; confirm
     * closes it and calls rejectOrder with the uuid.
     */
    @Override
    public void showOrderStatus(String uuid) {
        upcomingOrderDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("您有订单即将开始，请做好接驾准备")
                .setCancelText("我知道了")
                .setConfirmText("查看订单")
                .showCancelButton(true)
                .setCancelClickListener(MainFragment::dismissUpcomingDialog
                )
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    isFastClick();
                    presenter.rejectOrder(uuid);
                });
        upcomingOrderDialog.show();
    }

    private static void dismissUpcomingDialog(SweetAlertDialog sDialog) {
        sDialog.dismiss();
    }

    @Override
    public void showBadge(String key, Integer number) {

    }

    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void setOnlineStatus(boolean online) {
    }

    /**
     * Always reports that no loading indicator is shown.
     */
    @Override
    public boolean isLoadingShown() {
        return false;
    }

    /**
     * Picks one action in order of priority. An order uuid hands the message to replyMessage and
     * stops there, without calling handleMessage. Otherwise a link opens a web page, titled by the
     * message title or a default, and then calls handleMessage. Failing both, handleMessage runs
     * and the type decides where to navigate.
     */
    @Override
    public void showMessageDetail(AndaMessageEntity data) {
        if (data == null)
            return;

        // 如果通知包含订单编号，跳转到订单详情页
        if (!TextUtils.isEmpty(data.getOrderUuid())) {
            presenter.replyMessage(data.getOrderUuid(), data);
            return;
        }

        // 如果通知包含跳转链接，跳转到网页
        if (!TextUtils.isEmpty(data.getLinkUrl())) {
            String title = TextUtils.isEmpty(data.getTitle()) ? "系统消息" : data.getTitle();
            WebActivity.actionStart(getContext(), data.getLinkUrl(), title);
            presenter.handleMessage(data);
            return;
        }

        presenter.handleMessage(data);
        // Switching on a null Integer would throw NullPointerException during unboxing, so a null
        // type returns before the switch.
        if (data.getType() == null)
            return;

        // 根据通知类型进行跳转
        switch (data.getType()) {
            // Type 5 opens the balance screen and type 2 opens the orders screen; any other type
            // does nothing more.
            case 5:
                Navigate.openBalance(getContext());
                break;
            case 2:
                Navigate.openOrders(getContext());
                break;
        }
    }

    @Override
    public void showUpgradeDialog(UpgradeEntity entity) {
        // Nothing is shown unless isUpdate is true. When isUsed is false, the dialog is forced,
        // with only a confirm button; when it is true, the dialog is optional and has a cancel
        // button.
        if (entity.isUpdate()) {
            if (!entity.isUsed()) {
                // 强制更新
                SweetAlertDialog dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(entity.getUpdTitle())
                        .setContentText(entity.getUpdContent())
                        .setConfirmText("立即更新")
                        .setConfirmClickListener(sDialog -> onUpgradeNow(entity, sDialog));
                // Not cancelable, so the back button cannot close the forced dialog; only the
                // confirm path can.
                dialog.setCancelable(false);
                dialog.show();
            } else {
                // 选择是否更新
                new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(entity.getUpdTitle())
                        .setContentText(entity.getUpdContent())
                        .showCancelButton(true)
                        .setCancelText("暂不升级")
                        .setConfirmText("立即升级")
                        .setConfirmClickListener(sDialog -> onUpgradeInstall(entity, sDialog))
                        .show();
            }
        }
    }

    /**
     * With an empty URL it only closes the dialog. On API 26 and above without install permission,
     * it opens the unknown-sources settings with request code 200 and returns without closing the
     * dialog, so the user can tap again after granting. Otherwise it starts the download and moves
     * the app to the background.
     */
    private void onUpgradeNow(UpgradeEntity entity, SweetAlertDialog sDialog) {
        if (!entity.getUpdUrl().isEmpty()) {
            if (Build.VERSION.SDK_INT >= 26 &&
                    !getContext().getPackageManager().canRequestPackageInstalls()) {
                Uri packageUri = Uri.parse("package:" + getContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 200);
                return;
            }
            // The file size is multiplied by 1024 before it is passed on; for example 2048 becomes
            // 2097152.
            UpgradeManager.getInstance().startUpdate(requireContext(), entity.getFileSize() * 1024, entity.getUpdUrl());
            BackUtils.moveToBackground(getContext().getApplicationContext());
        }

        sDialog.dismissWithAnimation();
    }

    /**
     * Follows the same steps as onUpgradeNow, but is called from the optional dialog's confirm
     * button.
     */
    private void onUpgradeInstall(UpgradeEntity entity, SweetAlertDialog sDialog) {
        if (!entity.getUpdUrl().isEmpty()) {
            if (Build.VERSION.SDK_INT >= 26 &&
                    !getContext().getPackageManager().canRequestPackageInstalls()) {
                Uri packageUri = Uri.parse("package:" + getContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 200);
                return;
            }
            UpgradeManager.getInstance().startUpdate(requireContext(), entity.getFileSize() * 1024, entity.getUpdUrl());
            BackUtils.moveToBackground(getContext().getApplicationContext());
        }

        sDialog.dismissWithAnimation();
    }

    /**
     * Dismisses the previous dispatch dialog so that only one is on screen. A touch outside the
     * new dialog closes it.
     */
    @Override
    public void showNotice(String notice) {
        if (dispatchDialog != null)
            dispatchDialog.dismiss();

        dispatchDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("完成调度")
                .setContentText(notice)
                .setConfirmText("我知道了")
                .setConfirmClickListener(MainFragment::dismissDispatchDialog);
        dispatchDialog.setCanceledOnTouchOutside(true);
        dispatchDialog.show();
    }

    private static void dismissDispatchDialog(SweetAlertDialog sDialog) {
        sDialog.dismiss();
    }

    /**
     * Dismisses only the dispatch, departure and upcoming-order dialogs. The references stay set,
     * and the ongoing-order and location dialogs are left alone.
     */
    @Override
    public void clearOrders() {
        if (dispatchDialog != null)
            dispatchDialog.dismiss();

        if (departureDialog != null)
            departureDialog.dismiss();

        if (upcomingOrderDialog != null)
            upcomingOrderDialog.dismiss();
    }

    @Override
    public void showTags(List<String> tags) {
        // An empty list hides the banner and skips all of the banner setup below.
        if(tags.size()<=0){
            homeViewHolder.mBanner.setVisibility(View.GONE);
            return;
        }

        //设置图片加载器
        homeViewHolder.mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is loaded through Glide, using the banner image as the placeholder
                // while it loads.
                Glide.with(requireContext()).load(path).placeholder(R.mipmap.banner).into(imageView);
            }
        });

        //设置圆角角度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            homeViewHolder.mBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is recomputed from the view's current size, with a 40 dp corner
                    // radius converted to pixels by DisplayUtil.dp2px.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                            DisplayUtil.dp2px(requireContext(), 40.0F));
                }
            });
            // Without clipping, the outline would only shape the shadow and the images would still
            // draw square corners.
            homeViewHolder.mBanner.setClipToOutline(true);
        }
        //设置banner切换的动画
        homeViewHolder.mBanner.setBannerAnimation(Transformer.a);
        //设置图片集合
        homeViewHolder.mBanner.b(tags);
        homeViewHolder.mBanner.f(0);
        homeViewHolder.mBanner.c(3000);
        //set OnBannerListener
        homeViewHolder.mBanner.setOnBannerListener(this);
        homeViewHolder.mBanner.a();
    }

    @Override
    public void showWaitingOrders(List<WatiOrderEntity> watiOrderEntities) {
        // A null or empty list only hides the container, and the adapter keeps whatever items it
        // held before.
        if (watiOrderEntities != null && watiOrderEntities.size() > 0) {
            llMoreOrder.setVisibility(View.VISIBLE);
            waitOrderAdapter.replaceAll(watiOrderEntities);
        } else {
            llMoreOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHomePage(HomePageVO homePageVO) {
        tvOrderMoney.setText(homePageVO.getStrOrderIncome());
        // An empty online time is shown as "0" instead of blank text.
        tvOrderTime.setText(TextUtils.isEmpty(homePageVO.getStrOnlineTime()) ? "0" : homePageVO.getStrOnlineTime());
        // The confirmed-order count goes through TypeUtil.getValue and is then concatenated into a
        // String for setText.
        tvOrderNum.setText(TypeUtil.getValue(homePageVO.countConfirm) + "");
        OrderVO orderVo = homePageVO.orderDetailBean;
        DispatchVO dispatchVo = homePageVO.driverDispatchLog;
    }

    @Override
    public void stopRefreshing() {
        // Ends the spinner that pull-to-refresh started through refreshData.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showOrder(OrderVO entity) {
        Navigate.openOrderDetail(getContext(), entity);
    }

    @Override
    public void showMessages(List<AndaMessageEntity> entities) {
        // Caps the list at five entries; for example, 8 messages keep indices 0 to 4. subList is a
        // view backed by the list passed in.
        if (entities.size() > 5) {
            entities = entities.subList(0, 5);
        }
        homeAdapter.replaceAll(entities);
    }

    @Override
    public void showMessage(AndaMessageEntity entity) {
        // Updates a single message in place instead of replacing the whole list.
        homeAdapter.updateItem(entity);
    }

    @Override
    public void clearOrderList() {
        homeAdapter.replaceAll(null);
    }

    private void dismissOngoingDialog() {
        // The field is cleared after dismissing, so a later call does not dismiss the same dialog
        // twice.
        if (ongoingOrderDialog != null) {
            ongoingOrderDialog.dismiss();
            ongoingOrderDialog = null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // The returned Unbinder is kept so that onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view); // ButterKnife
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs before EventBus registration, so subscriber methods can fire only after
        // injection and view wiring are finished.
        initFragment();
        EventBus.getDefault().register(this); // 事件总线
    }

    private void initFragment() {
        // Injection comes first because every later step, and every lifecycle callback, uses
        // presenter or userRepository.
        DaggerMainComponent.builder()
                .appComponent(Application.getAppComponent())
                .mainModule(new MainModule(this))
                .build()
                .inject(this);

        // After recreation, the child fragment manager restores DutyFragment by itself, so a new
        // one is added only when the container is empty.
        if (getChildFragmentManager().findFragmentById(R.id.fl_main_duty) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_main_duty, DutyFragment.newInstance())
                    .commit();
        }

        presenter.start();

        //检查更新
        presenter.queryOrder("" + VersionUtil.getVersionCode(getContext()));

        //注册网络监听广播
        registerNetworkReceiver();
        // The first status check runs 800 ms after the receiver is registered, on the looper of
        // the thread that calls this method.
        new Handler().postDelayed(this::refreshNetworkStatus, 800L);

        showRedistributeNotice(requireActivity().getIntent()); //改派通知（SweetAlertDialog）
        String bluetoothName = Settings.Secure.getString(requireContext().getContentResolver(), "bluetooth_name");
        // A null Bluetooth name counts as no match, so the battery-optimization request still
        // runs.
        if (bluetoothName == null || !bluetoothName.contains("K40")) {
            requestIgnoreBatteryOptimization();
        }

        // Inflated without a parent and attached as the adapter's header. The banner ViewHolder is
        // bound to this header view, not to the fragment layout.
        View topView = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_home_top_new, null);
        homeViewHolder = new ViewHolder(topView);
        View bottomView = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_home_bottom, null);
        homeAdapter = new HomeAdapter(getContext());
        homeAdapter.addHeaderView(topView);
        homeAdapter.addFooterView(bottomView);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(homeAdapter);
        // Two click targets per message: the content opens its detail, and the delete icon hands
        // the message to handleMessage.
        homeAdapter.setOnItemClickListener(R.id.layout_content, this::onMessageItemClick);
        homeAdapter.setOnItemClickListener(R.id.iv_delete, this::onMessageDelete);

        // 仅当列表滚动到顶部时才允许下拉刷新
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            View firstChild;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // When there are no children, firstChild keeps the view from the previous
                // callback, or stays null, which is treated as position 0.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    firstChild = recyclerView.getChildAt(0);
                }
                // For example, if the header is position 0 but scrolled 20 px above the top, its
                // top is negative and refresh is disabled; once it is back at top 0, refresh is
                // enabled again.
                int firstPosition = firstChild == null ? 0 : recyclerView.getChildAdapterPosition(firstChild);
                mSwipeRefreshLayout.setEnabled(firstPosition == 0 && (firstChild == null || firstChild.getTop() >= 0));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        waitOrderAdapter = new OrderAdapter(requireContext());
        rvWaitOrder.setNestedScrollingEnabled(false);
        rvWaitOrder.setAdapter(waitOrderAdapter);
        rvWaitOrder.setLayoutManager(new LinearLayoutManager(requireContext()));
        waitOrderAdapter.setOnItemClickListener(R.id.rl_item, new OnClickListener<WatiOrderEntity>() {
            @Override
            public void onClick(int pos, View view, WatiOrderEntity entity) {
                // Repeated taps within the fast-click window are ignored; otherwise the entity's
                // uuid goes to rejectOrder.
                if (isFastClick()) {
                    return;
                }
                presenter.rejectOrder(entity.getUuid());
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh calls refreshData, and the presenter later ends the spinner through
        // stopRefreshing.
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshData);
    }

    private void refreshNetworkStatus() {
        checkNetworkStatus();
    }

    private void onMessageItemClick(int pos, View view, AndaMessageEntity model) {
        // Drops rapid repeat taps so that one message does not open its detail several times.
        if (isFastClick()) {
            return;
        }
        showMessageDetail(model);
    }

    private void onMessageDelete(int pos, View view, AndaMessageEntity model) {
        // Unlike item taps, delete taps are not filtered for fast repeats.
        presenter.handleMessage(model);
    }

    /**
     * Holds the banner from the header layout, which is bound by
     * MainFragment$ViewHolder_ViewBinding. The Unbinder returned here is not kept.
     */
    static class ViewHolder {
        @BindView(R.id.banner)
        Banner mBanner;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 刷新，重新加载数据
     */
    private void refreshData() {
        // Reloading reuses the presenter's onResume path.
        presenter.onResume();
    }
}
