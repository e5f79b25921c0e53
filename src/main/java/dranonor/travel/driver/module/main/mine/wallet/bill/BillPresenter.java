/*
 * Fetches a page of bills from UserRepository, converts it to a BillVO and hands it to the view.
 * The view's loading indicator is shown while the request runs, and failures go to the shared
 * network-error handling.
 */
package dranonor.travel.driver.module.main.mine.wallet.bill;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.BillVO;
import dranonor.travel.utils.RxUtil;

public class BillPresenter extends BasePresenter implements BillContract.Presenter{

    UserRepository userRepository;

    BillContract.View view;

    @Inject
    public BillPresenter(UserRepository userRepository, BillContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadBills(int page, int mode, String startTime, String endTime, String billType) {
        // showLoading runs when the request is subscribed, and hideLoading runs after either
        // success or error. Which threads do the work follows RxUtil.applySchedulers.
        userRepository
                .reqBills(page, mode, startTime, endTime, billType)
                .map(BillVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(vo -> showBills(vo),
                        e -> showError(e));
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showBills(BillVO vo) {
        view.showBills(vo);
    }

    /**
     * Passes the view and the repository, together with the network_error message, to the base
     * class handler.
     */
    private void showError(final Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
