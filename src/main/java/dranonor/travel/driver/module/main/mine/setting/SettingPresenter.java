/*
 * Presenter behind the settings screen that turns view requests into UserRepository calls. logout
 * and checkUpgrade run repository streams through RxUtil.applySchedulers, show a loading view on
 * subscribe, hide it after the stream ends, and report the outcome back through
 * SettingContract.View. The remaining methods read or write repository values directly. Both the
 * view and the repository come in through the Dagger-injected constructor.
 */
package dranonor.travel.driver.module.main.mine.setting;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.UpgradeEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

/**
 * SettingPresenter
 */
public class SettingPresenter extends BasePresenter implements SettingContract.Presenter {

    private SettingContract.View view;
    private UserRepository userRepository;

    @Inject
    public SettingPresenter(SettingContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void logout() {
        // Success and error both end in view.onLogout, so the screen logs out locally whatever the
        // server replies.
        userRepository.reqLogout()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLogoutLoading)
                .doAfterTerminate(this::hideLogoutLoading)
                .subscribe(this::onLogoutSuccess, this::onLogoutError);
    }

    private void showLogoutLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideLogoutLoading() {
        view.hideLoadingView();
    }

    /**
     * The returned code is ignored; any successful response counts as logged out.
     */
    private void onLogoutSuccess(String code) {
        view.onLogout();
    }

    private void onLogoutError(Throwable throwable) {
        //退出异常，还是调用界面退出界面
        view.onLogout();
    }

    @Override
    public void setScreenOn(boolean keepScreenOn) {
        userRepository.setScreenStatue(keepScreenOn);
    }

    @Override
    public boolean isScreenOn() {
        return userRepository.getScreenStatue();
    }

    @Override
    public void checkUpgrade(String curVersion) {
        // The subscription is kept in the subscriptions collection inherited from BasePresenter.
        subscriptions.add(userRepository.getUpgradeInfo(curVersion)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showUpgradeLoading)
                .doAfterTerminate(this::hideUpgradeLoading)
                .subscribe(this::onUpgradeInfo, this::onUpgradeError));
    }

    private void showUpgradeLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideUpgradeLoading() {
        view.hideLoadingView();
    }

    private void onUpgradeInfo(UpgradeEntity entity) {
        view.showUpgradeInfo(entity);
    }

    private void onUpgradeError(Throwable throwable) {
        // Errors are shown with the network_error string through the shared BasePresenter helper,
        // which also receives the view and the repository.
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public DriverEntity getDriverInfo() {
        // Reads only the locally cached driver, which SettingActivity treats as possibly null.
        return userRepository.getUserInfoFromLocal();
    }

    @Override
    public boolean isReportAll() {
        return userRepository.isReportAll();
    }

    @Override
    public void setOnSetting(boolean setting) {
        userRepository.setIsOnSetting(setting);
    }
}
