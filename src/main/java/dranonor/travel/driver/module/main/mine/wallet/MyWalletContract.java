/*
 * Defines the two-way wallet contract: the presenter loads wallet or cash-setting data, and the
 * view displays results, switches label mode for dependent drivers and ends the refresh spinner.
 */
package dranonor.travel.driver.module.main.mine.wallet;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.CashSettingEntity;
import dranonor.travel.driver.module.vo.MyWalletVO;

public interface MyWalletContract {
    interface Presenter extends IBasePresenter {

        // 加载钱包信息
        void loadWalletInfo();

        void loadCashSetting();
    }//Presenter

    interface View extends IBaseView<Presenter> {

        void showWallet(MyWalletVO vo);

        void showCashSetting(CashSettingEntity entity);

        void updateTagState(boolean isDependDriver);

        void stopRefresh();

    }//View
}
