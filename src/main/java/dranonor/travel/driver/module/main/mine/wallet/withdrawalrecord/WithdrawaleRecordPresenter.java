/*
 * Loads one page of withdrawal records and hands the whole page to the view as a single list. The
 * list emitted by the repository is flattened into items, each item is mapped to a
 * WithdrawaleRecordVO, and toList gathers them again. The loading view is shown on subscribe and
 * hidden after termination. Errors go to the shared network error helper.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.WithdrawaleRecordVO;
import dranonor.travel.utils.RxUtil;

/**
 * 提现记录界面
 */

public class WithdrawaleRecordPresenter extends BasePresenter implements WithdrawaleRecordContract.Presenter {

    UserRepository repository;
    WithdrawaleRecordContract.View view;

    @Inject
    public WithdrawaleRecordPresenter(UserRepository repository, WithdrawaleRecordContract.View view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void loadPage(int page) {
        // toList emits only when the source completes, so the view gets its data after the
        // repository stream finishes. If the repository emits several lists, all of their items
        // are merged into one result.
        repository.widthdrawalRecord(page)
                .flatMapIterable(WithdrawaleRecordPresenter::toIterable)
                .map(WithdrawaleRecordVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::onLoadStart)
                .doAfterTerminate(this::onLoadEnd)
                .subscribe(this::showList, this::onLoadError);
    }

    private void onLoadStart() {
        view.showLoadingView(true);
    }

    private void onLoadEnd() {
        view.hideLoadingView();
    }

    private void showList(List<WithdrawaleRecordVO> data) {
        view.showRecords(data);
    }

    private void onLoadError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, repository);
    }

    /**
     * Identity conversion that gives flatMapIterable a method reference typed as Iterable.
     */
    private static <T> Iterable<T> toIterable(List<T> data) {
        return data;
    }
}
