/*
 * Pairs the details screen with its presenter. The view calls loadDetails with a record's uuid,
 * and the presenter answers through showDetails.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.WithdrawalDetailsEntity;

/**
 * 提现详情
 */
public interface WithdrawDetailsContract {

    /**
     * Implemented by WithdrawDetailsActivity, which ignores a null entity.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 显示一笔提现的详情
         */
        void showDetails(WithdrawalDetailsEntity entity);
    }

    /**
     * Implemented by WithdrawDetailsPresenter, which handles errors itself, so the view has no
     * separate error callback.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 加载提现详情
         *
         * @param cashUuid 提现记录的 uuid
         */
        void loadDetails(String cashUuid);
    }
}
