/*
 * Pairs a presenter that loads one page of bills for a mode, a date range and a bill type with a
 * view that receives the resulting BillVO.
 */
package dranonor.travel.driver.module.main.mine.wallet.bill;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.vo.BillVO;

public interface BillContract {
    interface Presenter extends IBasePresenter {
        void loadBills(int page, int mode, String startTime, String endTime, String billType);
    }
    interface View extends IBaseView<Presenter> {
        void showBills(BillVO vo);
    }
}
