/*
 * Pairs the bank-list presenter, which loads the list, with the view, which displays banks and
 * reports the chosen bank's name.
 */
package dranonor.travel.driver.module.main.mine.wallet.selectbank;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.BankEntity;

public interface SelectBankContract {
    interface Presenter extends IBasePresenter {
        void loadBankList();
    }

    interface View extends IBaseView<Presenter> {
        void showBanks(List<BankEntity> models);
        void onBankSelected(String bank);
    }
}
