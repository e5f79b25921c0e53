/*
 * Defines the withdrawal records screen. The presenter loads one page at a time by a 1-based page
 * number, and the view receives each page's records through showRecords.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.main.mine.wallet.MyWalletContract;
import dranonor.travel.driver.module.vo.WithdrawaleRecordVO;

/**
 * 提现记录界面
 */

public interface WithdrawaleRecordContract {

    interface View extends IBaseView<MyWalletContract.Presenter> {

        /**
         * 显示提现记录
         * @param recordVOList 提现记录列表
         */
        void showRecords(List<WithdrawaleRecordVO> recordVOList);

    }

    /**
     * Each loadPage call is expected to answer with a single showRecords call on the view.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 加载某页的数据
         * @param page，第几页，以1为起始
         */
        void loadPage(int page);

    }

}
