/*
 * Pairs the view and presenter types of the problem screen, adding nothing beyond the base
 * interfaces.
 */
package dranonor.travel.driver.module.main.mine.help.problem;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public interface ProblemContract {

    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {

    }
}
