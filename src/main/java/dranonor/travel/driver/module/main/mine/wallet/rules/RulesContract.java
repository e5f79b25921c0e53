/*
 * Contract between the withdrawal rules screen and its presenter: the view accepts rule lists to
 * show, and the presenter loads them.
 */
package dranonor.travel.driver.module.main.mine.wallet.rules;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.WithdrawRuleEntity;
import dranonor.travel.driver.module.main.mine.wallet.MyWalletContract;

public interface RulesContract {

    interface View extends IBaseView<MyWalletContract.Presenter> {

        void showWithdrawRules(List<WithdrawRuleEntity> rules);
    }

    interface Presenter extends IBasePresenter {

        void loadWithdrawRules();
    }
}
