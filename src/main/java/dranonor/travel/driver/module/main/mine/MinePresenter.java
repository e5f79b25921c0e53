/*
 * Runs the driver's "mine" screen. It first paints the cached driver profile, then reloads it from
 * the remote repository when needed and loads order counts. On demand it also loads evaluations or
 * opens a customer-service chat through TencentManager. Every remote call is an Rx chain composed
 * with RxUtil.applySchedulers, and every error path goes to showNetworkError2 with the same
 * network_error string. The chains in loadUserInfo, loadService and loadOrderCount are kept in the
 * subscriptions held by BasePresenter. The loaded flag, set only by markLoaded and read only in
 * start2, decides whether a start reloads the full profile.
 */
package dranonor.travel.driver.module.main.mine;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.tencent.qcloud.timchat.TencentManager;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.MineOrderCountEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.EvaluationVO;
import dranonor.travel.driver.module.vo.MineVO;
import dranonor.travel.driver.util.RefreshUtil;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.TypeUtil;

public class MinePresenter extends BasePresenter implements MineContract.Presenter {

    MineContract.View view;
    UserRepository userRepository;

    @Inject
    public MinePresenter(MineContract.View mineView, UserRepository userRepository) {
        view = mineView;
        this.userRepository = userRepository;
    }

    /**
     * Reads the stored dependent-driver flag from userRepository and passes it unchanged to
     * view.showLoading; nothing here is asynchronous.
     */
    public void checkDependDriver() {
        boolean isDependDriver = userRepository.getIsDependDriver();
        view.showLoading(isDependDriver);
    }

    @Override
    public void start2() {
        super.start2();
        showLocalInfo();
        //如果没加载过或者有更新，执行加载
        if(!loaded || RefreshUtil.isNeedRefresh()) {
            RefreshUtil.setNeedRefresh(false);
            loadUserInfo();
        }
        loadOrderCount();
    }

    /**
     * False until markLoaded is called; while it stays false, every start2 reloads the profile
     * from the remote source.
     */
    boolean loaded;

    @Override
    public void markLoaded() {
        loaded = true;
    }

    @Override
    public void showLocalInfo() {
        DriverEntity entity = userRepository.getUserInfoFromLocal();
        if (null == entity) return;
        MineVO vo = MineVO.createFrom(entity);
        view.showMineInfo(vo);
    }

    @Override
    public void loadUserInfo() {
        subscriptions.add(userRepository.getUserInfoFromRemote()
                .map(MineVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onUserInfoLoaded, this::onUserInfoError));
    }

    /**
     * After showing the profile, logs into the chat service if not already logged in. It uses the
     * locally cached entity rather than the vo, so the credentials come from what the repository
     * has stored locally.
     */
    private void onUserInfoLoaded(MineVO vo) {
        view.showMineInfo(vo);
        if (!TencentManager.isLogin()) {
            loginTencent(userRepository.getUserInfoFromLocal());
        }
    }

    private void onUserInfoError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadEvaluates() {
        userRepository.getEvaluates()
                .map(EvaluationVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onEvaluatesLoaded, this::onEvaluatesError);
    }

    private void onEvaluatesLoaded(EvaluationVO vo) {
        view.openEvaluation(vo);
    }

    private void onEvaluatesError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadService() {
        subscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showServiceLoading)
                .doAfterTerminate(this::hideServiceLoading)
                .subscribe(this::onServiceLoaded,
                        this::onServiceError));
    }

    private void showServiceLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideServiceLoading() {
        view.hideLoadingView();
    }

    private void onServiceLoaded(DriverEntity entity) {
        startChat(entity);
    }

    private void onServiceError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadOrderCount() {
        subscriptions.add(userRepository.geOrderInfor()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showOrderLoading)
                .doAfterTerminate(this::hideOrderLoading)
                .subscribe(this::onOrderCountLoaded,
                        this::onOrderCountError));
    }

    private void showOrderLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideOrderLoading() {
        view.hideLoadingView();
    }

    private void onOrderCountLoaded(MineOrderCountEntity entity) {
        view.showOrderCount(entity);
    }

    private void onOrderCountError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Checks run in order: a null entity or an empty txSupport ends with a toast and no chat. If
     * already logged in, it opens the chat at once with the support id and the avatar from
     * TypeUtil.getValue. Otherwise it shows a waiting toast, logs in with txIdentifier and
     * txUserSig, and opens the chat only from loginSuccess.
     */
    private void startChat(DriverEntity entity) {
        if (entity == null) {
            view.toast("无法联系客服，请稍候重试");
            return;
        }
        String icon = TypeUtil.getValue(entity.avatar);
        String supportId = entity.txSupport;
        if (TextUtils.isEmpty(supportId)) {
            view.toast("未获取到客服信息");
            return;
        }
        if (TencentManager.isLogin()) {
            TencentManager.chat(view.getContext(), supportId, icon);
        } else {
            view.toast("正在跳转在线客服，请稍候");
            TencentManager.login(entity.txIdentifier, entity.txUserSig, new TencentManager.TencentLoginListener() {
                @Override
                public void loginSuccess() {
                    // supportId and icon are captured by this anonymous listener, so they must
                    // stay effectively final.
                    TencentManager.chat(view.getContext(), supportId, icon);
                }

                @Override
                public void loginFail() {
                    view.toast("无法联系客服，请稍候重试");
                }
            });
        }
    }

    /**
     * Background login used after the profile loads. A null entity is ignored, and the outcome is
     * only logged through KLog, never shown to the user.
     */
    private void loginTencent(DriverEntity entity) {
        if (entity == null) {
            return;
        }
        TencentManager.login(entity.txIdentifier, entity.txUserSig, new TencentManager.TencentLoginListener() {
            @Override
            public void loginSuccess() {
                KLog.b("登录成功");
            }

            @Override
            public void loginFail() {
                KLog.b("登录失败");
            }
        });
    }
}
