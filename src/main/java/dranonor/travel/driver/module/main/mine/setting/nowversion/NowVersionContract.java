/*
 * Declares empty View and Presenter types that only extend the base view and presenter interfaces;
 * NowVersionActivity implements View.
 */
package dranonor.travel.driver.module.main.mine.setting.nowversion;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public interface NowVersionContract {
    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {

    }
}
