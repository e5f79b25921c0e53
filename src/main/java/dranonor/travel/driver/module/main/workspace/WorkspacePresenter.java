/*
 * Loads data for the workspace screen and sends the results to its view. start2 fetches order
 * counts, showing a loading view meanwhile, and fetches remote driver info; the resulting showMine
 * in turn triggers loadUserInfo for the maintenance count. onResume fetches evaluations only when
 * called, here from the fragment's evaluation tile. Every request is added to subscriptions and
 * reports failures through showNetworkError2, and while registered on the default EventBus the
 * presenter relays type 13 events to the view's status badge.
 */
package dranonor.travel.driver.module.main.workspace;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.MineOrderCountEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.DutyEvent;
import dranonor.travel.driver.module.vo.EvaluationVO;
import dranonor.travel.driver.module.vo.MineVO;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.RxUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class WorkspacePresenter extends BasePresenter implements WorkspaceContract.Presenter {

    UserRepository userRepository;

    WorkspaceContract.View view;

    @Inject
    public WorkspacePresenter(WorkspaceContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void start2() {
        super.start2();
        loadMine();
        loadEvaluation();
    }

    public void registerBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadUserInfo(String licencePlate) {
        // The raw Action1 receives Object, so each emission is cast to Integer before reaching the
        // view; null stays null and the view turns it into zero.
        subscriptions.add(userRepository.getMaintenUnread(licencePlate).compose(RxUtil.applySchedulers())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object object) {
                        this.showBadgeCount((Integer) object);
                    }

                    public void showBadgeCount(Integer integer) {
                        view.showBadgeCount(integer);
                    }
                }, e -> onMaintenUnreadError(e)));
    }

    private void onMaintenUnreadError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadOrderCount() {
        // Reads only the locally stored driver and returns without touching the view when nothing
        // is stored.
        DriverEntity userInfoEntity = userRepository.getUserInfoFromLocal();
        if (userInfoEntity == null) {
            return;
        }
        MineVO mineVO = MineVO.createFrom(userInfoEntity);
        view.showMine(mineVO);
    }

    @Override
    public void loadEvaluation() {
        // Maps the remote driver entity to a MineVO before the scheduler transform, so the view
        // receives a ready value.
        subscriptions.add(userRepository.getUserInfoFromRemote().map(MineVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(mineVO -> onUserInfoLoaded(mineVO),
                        e -> onUserInfoError(e)));
    }

    private void onUserInfoLoaded(MineVO mineVO) {
        view.showMine(mineVO);
    }

    private void onUserInfoError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadMine() {
        // The loading view shows on subscribe and hides after either success or error, so a failed
        // request does not leave it visible.
        subscriptions.add(userRepository.geOrderInfor().compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(mineOrderCountEntity -> onOrderInfoLoaded(mineOrderCountEntity),
                        e -> onOrderInfoError(e)));
    }

    private void showLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onOrderInfoLoaded(MineOrderCountEntity mineOrderCountEntity) {
        view.showOrderCount(mineOrderCountEntity);
    }

    private void onOrderInfoError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }


    @Override
    public void onResume() {
        // Performs one evaluations fetch per call; a successful result opens the evaluation screen
        // through showEvaluation.
        subscriptions.add(userRepository.getEvaluates().map(EvaluationVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(
                        evaluationVO -> onEvaluatesLoaded(evaluationVO),
                        e -> onEvaluatesError(e)
                ));
    }

    private void onEvaluatesLoaded(EvaluationVO evaluationVO) {
        view.showEvaluation(evaluationVO);
    }

    private void onEvaluatesError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDutyEvent(DutyEvent event) {
        if (event.type == 13) {
            Logger.info(" 123===REFRESH_CAR_DUTY " + event.data);
            view.showBadge((int) event.data);
        }
    }
}
