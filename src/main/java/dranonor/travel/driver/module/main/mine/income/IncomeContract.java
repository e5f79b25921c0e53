/*
 * Pairs an income Presenter and View on the shared base types, adding no methods of their own.
 */
package dranonor.travel.driver.module.main.mine.income;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public interface IncomeContract {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {

    }
}
