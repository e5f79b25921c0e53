/*
 * Runs the listener self-check as a small state machine advanced by an 800 ms Rx interval. Each
 * tick performs the step named by step: network, then location, then a server status request whose
 * reply ends the check. checking and waiting gate the ticks, networkOk and locationOk keep the
 * local results, and lastStatus keeps the last server answer, which loadCheckStatus,
 * refreshResults and the check all overwrite. buildResults returns either the server's own list or
 * five items built here, and showResultList pushes them row by row to the view.
 */
package dranonor.travel.driver.module.main.mine.help.check;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.config.DutyStatus;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.entity.CheckResultEntity;
import dranonor.travel.driver.data.entity.CheckStatusEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 听单自检：依次检查网络、定位、听单状态（出车与运营区域由服务端 listen/info 判断），
 * 每次波纹跳动做一步，做完后列出逐项结果。
 */
public class ListenerCheckPresenter extends BasePresenter implements ListenerCheckContract.Presenter {

    /**
     * 三个检测标签：网络、定位、听单
     */
    static final int TAG_NETWORK = 0;
    static final int TAG_LOCATION = 1;
    static final int TAG_LISTEN = 2;

    /**
     * With this period the network tag is set about 0.8 s after start and the location tag at 1.6
     * s. The status request goes out at 2.4 s, and the end then depends on the reply.
     */
    private static final long TICK_MILLIS = 800;

    private final ListenerCheckContract.View view;
    private final UserRepository userRepository;
    private final DutyRepository dutyRepository;

    /**
     * 下一步要做的检测；TAG_LISTEN 之后为检测完成
     */
    private int step;
    /**
     * True from startCheck until cancelCheck; it blocks a second start and makes onWaveTick and
     * onCheckFinished return early.
     */
    private boolean checking;
    /**
     * 听单状态的请求发出后，波纹照跳，但不再推进步骤
     */
    private boolean waiting;
    private boolean networkOk;
    private boolean locationOk;
    /**
     * Null before any reply and after a failed status request during a check; it feeds the notices
     * and the result lists.
     */
    private CheckStatusEntity lastStatus;
    private Subscription tickSubscription;
    private Subscription statusSubscription;

    @Inject
    public ListenerCheckPresenter(ListenerCheckContract.View view, UserRepository userRepository,
                                  DutyRepository dutyRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.dutyRepository = dutyRepository;
    }

    @Override
    public void loadCheckStatus() {
        // The tags are set and the results hidden before the request, so the screen is complete
        // even if the request fails.
        view.showTags(Arrays.asList("网络连接", "定位服务", "听单状态"));
        view.hideResults();
        subscriptions.add(userRepository.checkStatus()
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                    lastStatus = entity;
                    view.showNotice(noticeOf(entity));
                }, e -> view.showNotice("点击开始检测，检查当前能否正常听单")));
    }

    private static String noticeOf(CheckStatusEntity entity) {
        if (entity == null) {
            return "点击开始检测，检查当前能否正常听单";
        }
        // A server message takes precedence over the text derived from listenStatus.
        if (!TextUtils.isEmpty(entity.msg)) {
            return entity.msg;
        }
        return isListening(entity) ? "当前可以正常听单" : "当前无法听单，请开始检测查看原因";
    }

    private static boolean isListening(CheckStatusEntity entity) {
        // The fields are boxed Integers: null counts as false, and only the value 1 counts as
        // true.
        return entity != null && entity.listenStatus != null && entity.listenStatus == 1;
    }

    private static boolean isInOperation(CheckStatusEntity entity) {
        return entity != null && entity.isOperation != null && entity.isOperation == 1;
    }

    @Override
    public void showStatusDetail() {
        // The local flags are re-read first, because buildResults uses them when the server sends
        // no list of its own.
        networkOk = isNetworkConnected(view.getContext());
        locationOk = isLocationAvailable(view.getContext());
        if (lastStatus == null) {
            // Without a cached status, the details are fetched from the server instead.
            refreshResults();
            return;
        }
        showResultList(buildResults(lastStatus));
    }

    @Override
    public void refreshResults() {
        // The loading view is requested with a delay on subscribe and dismissed after the request
        // ends. A failure only shows a toast and keeps lastStatus.
        subscriptions.add(userRepository.checkStatusIsOperation()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingViewWithDelay(true))
                .doAfterTerminate(view::dismissDialog)
                .subscribe(entity -> {
                    lastStatus = entity;
                    view.showNotice(noticeOf(entity));
                    showResultList(buildResults(entity));
                }, e -> view.toast("获取听单状态失败，请稍后重试")));
    }

    @Override
    public void startCheck() {
        if (checking) {
            return;
        }
        // Every run starts from a clean state: both local flags reset to false, all tags disabled
        // and old results hidden.
        checking = true;
        waiting = false;
        step = TAG_NETWORK;
        networkOk = false;
        locationOk = false;
        view.hideResults();
        for (int i = TAG_NETWORK; i <= TAG_LISTEN; i++) {
            view.setTagEnabled(i, false);
        }
        view.showNotice("正在检测，请稍候");
        view.showLoading();
        view.showStopButton();
        // The interval emits on a background scheduler, so ticks are moved to the main thread
        // before they touch the view. An interval error ends the check through onCheckFinished.
        tickSubscription = Observable.interval(TICK_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> onWaveTick(), e -> onCheckFinished());
        subscriptions.add(tickSubscription);
    }

    @Override
    public void onWaveTick() {
        // Ticks keep arriving while the status request is out; waiting makes them do nothing until
        // the reply finishes the check.
        if (!checking || waiting) {
            return;
        }
        switch (step) {
            case TAG_NETWORK:
                networkOk = isNetworkConnected(view.getContext());
                view.setTagEnabled(TAG_NETWORK, true);
                view.setTagStatus(TAG_NETWORK, networkOk);
                step++;
                break;
            case TAG_LOCATION:
                locationOk = isLocationAvailable(view.getContext());
                view.setTagEnabled(TAG_LOCATION, true);
                view.setTagStatus(TAG_LOCATION, locationOk);
                step++;
                break;
            case TAG_LISTEN:
                // Set before the request, so a tick that fires before the reply cannot send a
                // second one.
                waiting = true;
                view.setTagEnabled(TAG_LISTEN, true);
                statusSubscription = userRepository.checkStatusIsOperation()
                        .compose(RxUtil.applySchedulers())
                        .subscribe(entity -> {
                            lastStatus = entity;
                            view.setTagStatus(TAG_LISTEN, isListening(entity));
                            onCheckFinished();
                        }, e -> {
                            // A failed request clears lastStatus, so the results fall back to the
                            // locally built list with the operation and listen items failing.
                            lastStatus = null;
                            view.setTagStatus(TAG_LISTEN, false);
                            onCheckFinished();
                        });
                subscriptions.add(statusSubscription);
                // step becomes 3, past TAG_LISTEN, so any later tick falls into the default
                // branch.
                step++;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckFinished() {
        if (!checking) {
            return;
        }
        // cancelCheck runs before the results are drawn; this also removes the status subscription
        // that may have called this method.
        cancelCheck();
        view.finishCheck();
        List<CheckResultEntity> results = buildResults(lastStatus);
        view.showNotice(noticeOf(lastStatus));
        showResultList(results);
    }

    private void showResultList(List<CheckResultEntity> results) {
        view.showResults(results);
        boolean allOk = true;
        // Every item in the list counts toward allOk, although the view only has rows for the
        // first five.
        for (int i = 0; i < results.size(); i++) {
            boolean success = results.get(i).success;
            view.setResultStatus(i, success);
            // The advice text is shown only for an item that failed.
            view.setContentEnabled(i, !success);
            allOk &= success;
        }
        if (allOk) {
            view.showSuccess();
        } else {
            view.showFailure();
        }
    }

    /**
     * The server's own items when it sends them; otherwise the five items this check knows.
     */
    private List<CheckResultEntity> buildResults(CheckStatusEntity entity) {
        // A non-empty server list is used as it is, with no local items added; a null or empty one
        // falls back to the five local items.
        if (entity != null && entity.results != null && !entity.results.isEmpty()) {
            return entity.results;
        }
        List<CheckResultEntity> results = new ArrayList<>();
        results.add(result("网络连接", networkOk, "网络不可用，请检查手机网络设置"));
        results.add(result("定位服务", locationOk, "定位不可用，请开启定位服务并允许获取位置"));
        // Duty status is read from the local repository, not from the server reply.
        boolean onDuty = dutyRepository.getIsOnDuty() == DutyStatus.ON_DUTY_INT;
        results.add(result("出车状态", onDuty, "您当前未出车，出车后才能听单"));
        results.add(result("运营区域", isInOperation(entity), "您当前不在运营区域内"));
        results.add(result("听单状态", isListening(entity),
                entity == null || TextUtils.isEmpty(entity.msg) ? "当前无法听单" : entity.msg));
        return results;
    }

    private static CheckResultEntity result(String title, boolean success, String failContent) {
        CheckResultEntity entity = new CheckResultEntity();
        entity.title = title;
        entity.success = success;
        // A passed item always shows the same fixed text instead of its advice.
        entity.content = success ? "正常" : failContent;
        return entity;
    }

    @Override
    public void stopCheck() {
        if (!checking) {
            return;
        }
        cancelCheck();
        view.finishCheck();
        // stopCheck also dismisses the loading dialog, which onCheckFinished does not.
        view.dismissDialog();
        view.showNotice("检测已停止");
    }

    /**
     * Only clears state and subscriptions; all view changes are left to the callers.
     */
    private void cancelCheck() {
        checking = false;
        waiting = false;
        if (tickSubscription != null) {
            // Each subscription is removed from the shared set and forgotten, so a later check
            // starts with fresh ones.
            subscriptions.remove(tickSubscription);
            tickSubscription = null;
        }
        if (statusSubscription != null) {
            subscriptions.remove(statusSubscription);
            statusSubscription = null;
        }
    }

    @Override
    public void detach() {
        // Cleared before the base detach, so any tick or finish call already queued returns early.
        checking = false;
        super.detach();
    }

    static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static boolean isLocationAvailable(Context context) {
        // Location needs at least one of the fine or coarse permissions; with both denied it
        // returns false without asking the system service.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // Either the GPS provider or the network provider being enabled is enough.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
