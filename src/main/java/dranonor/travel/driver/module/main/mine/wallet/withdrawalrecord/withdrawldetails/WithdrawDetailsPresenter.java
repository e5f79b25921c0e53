/*
 * Runs the details request for the view. loadDetails subscribes to the repository call, shows the
 * loading view at subscription and hides it once the stream ends. It then forwards either the
 * entity or the error.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.WithdrawalDetailsEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

/**
 * 提现详情：按提现记录的 uuid 向服务端要详情（token/user/cash/detail）。
 */
public class WithdrawDetailsPresenter extends BasePresenter implements WithdrawDetailsContract.Presenter {

    UserRepository repository;
    WithdrawDetailsContract.View view;

    @Inject
    public WithdrawDetailsPresenter(UserRepository repository, WithdrawDetailsContract.View view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void loadDetails(String cashUuid) {
        // Each call adds a new subscription to the inherited collection, so calling twice runs two
        // requests.
        subscriptions.add(repository.getWithdrawalInfo(cashUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::onLoadStart)
                .doAfterTerminate(this::onLoadEnd)
                .subscribe(this::showDetails, this::onLoadError));
    }

    private void onLoadStart() {
        view.showLoadingViewWithDelay(true);
    }

    private void onLoadEnd() {
        // Runs after success and error alike.
        view.hideLoadingView();
    }

    private void showDetails(WithdrawalDetailsEntity entity) {
        view.showDetails(entity);
    }

    private void onLoadError(Throwable e) {
        // Errors go to the base presenter's showNetworkError2 together with the network_error
        // string resource, the view and the repository.
        showNetworkError2(e, R.string.network_error, view, repository);
    }
}
