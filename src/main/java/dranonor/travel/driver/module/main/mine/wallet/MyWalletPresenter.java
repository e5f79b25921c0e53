/*
 * Loads wallet data for the view through the user repository. Each load subscribes with schedulers
 * from RxUtil and is added to the inherited subscriptions collection. It stops the refresh spinner
 * when the stream terminates and reports errors through the shared network-error handler. start2
 * triggers a cash-setting load.
 */
package dranonor.travel.driver.module.main.mine.wallet;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.CashSettingEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.MyWalletVO;
import dranonor.travel.utils.RxUtil;

public class MyWalletPresenter extends BasePresenter implements MyWalletContract.Presenter {
    UserRepository userRepository;
    MyWalletContract.View view;

    @Inject
    public MyWalletPresenter(UserRepository userRepository, MyWalletContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    public void showDependDriver() {
        // Read synchronously from the repository, so the label mode is set before any network
        // result arrives.
        boolean isDependDriver = userRepository.getIsDependDriver();
        view.updateTagState(isDependDriver);
    }

    @Override
    public void start2() {
        super.start2();
        loadCashSetting();
    }

    @Override
    public void loadWalletInfo() {
        // doAfterTerminate runs after both success and error, so the spinner stops either way, but
        // it does not run if the subscription is cancelled first.
        subscriptions.add(userRepository.getUserInfo()
                .map(MyWalletVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(this::hideRefresh)
                .subscribe(this::showWallet, this::handleWalletError));
    }

    private void hideRefresh() {
        view.stopRefresh();
    }

    private void showWallet(MyWalletVO vo) {
        view.showWallet(vo);
    }

    private void handleWalletError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadCashSetting() {
        // Unlike loadWalletInfo, the entity is passed to the view without mapping.
        subscriptions.add(userRepository.getCashSetting()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(this::hideCashRefresh)
                .subscribe(this::showCashSetting, this::handleCashError));
    }

    private void hideCashRefresh() {
        view.stopRefresh();
    }

    private void showCashSetting(CashSettingEntity entity) {
        view.showCashSetting(entity);
    }

    private void handleCashError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }
}//Presenter
