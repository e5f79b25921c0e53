/*
 * Loads withdrawal rules for the view in two steps on start. Cached rules are shown at once if
 * there are any, then a remote request replaces them when it returns, or reports an error to the
 * view.
 */
package dranonor.travel.driver.module.main.mine.wallet.rules;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.WithdrawRuleEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class RulesPresenter extends BasePresenter implements RulesContract.Presenter {

    UserRepository userRepository;
    RulesContract.View view;

    @Inject
    public RulesPresenter(UserRepository userRepository, RulesContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void start2() {
        super.start2();
        // Local rules go first so the list is filled while the remote request is still running.
        showLocalWithdrawRules();
        loadWithdrawRules();
    }

    private void showLocalWithdrawRules() {
        List<WithdrawRuleEntity> rules = userRepository.getWithdrawRuleFromLocal();
        // With no cached rules the view is left untouched until the remote result arrives.
        if (rules != null) {
            view.showWithdrawRules(rules);
        }
    }

    @Override
    public void loadWithdrawRules() {
        RulesPresenter presenter = this;
        // The subscription is added to the inherited subscriptions collection instead of being
        // dropped, so it stays reachable from the presenter.
        subscriptions.add(userRepository.withdrawRule()
                .compose(RxUtil.applySchedulers())
                .subscribe(presenter::renderWithdrawRules, presenter::handleError));
    }

    private void renderWithdrawRules(List<WithdrawRuleEntity> rules) {
        view.showWithdrawRules(rules);
    }

    private void handleError(Throwable e) {
        // Errors are shown through the base class helper with the network_error string, and the
        // view and repository are passed in.
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
