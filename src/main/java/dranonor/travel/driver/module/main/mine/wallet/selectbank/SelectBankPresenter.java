/*
 * Loads the bank list for the view, first from local storage and then from the network, and sends
 * network failures to the shared error display.
 */
package dranonor.travel.driver.module.main.mine.wallet.selectbank;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.BankEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class SelectBankPresenter extends BasePresenter implements SelectBankContract.Presenter {

    UserRepository userRepository;
    SelectBankContract.View view;

    @Inject
    public SelectBankPresenter(UserRepository userRepository, SelectBankContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    public void loadBanks() {
        // A stored list is shown at once, so the screen has content while the request runs; the
        // network result is then passed to showBanks as well.
        List<BankEntity> cache = userRepository.getBankListFromLocal();
        if (cache != null) {
            view.showBanks(cache);
        }
        loadBankList();
    }

    @Override
    public void loadBankList() {
        // Each success hands the fresh list to the view, and errors go to onBankListError rather
        // than escaping the stream.
        subscriptions.add(userRepository.reqBankList()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showBanks, e_ -> {
                    onBankListError(e_);
                }));
    }

    private void onBankListError(Throwable throwable) {
        // Shows the network_error string through the view using the base presenter's helper.
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }
}
