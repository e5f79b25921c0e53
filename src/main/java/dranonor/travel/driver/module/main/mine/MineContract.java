/*
 * Pairs the mine screen's view callbacks, which take ready-made value objects for driver info,
 * evaluations and order counts, with the presenter actions that load them.
 */
package dranonor.travel.driver.module.main.mine;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.MineOrderCountEntity;
import dranonor.travel.driver.module.vo.EvaluationVO;
import dranonor.travel.driver.module.vo.MineVO;

/**
 * Contract between MineFragment and MinePresenter.
 */
public interface MineContract {

    interface View extends IBaseView<Presenter> {

        void showMineInfo(MineVO mineVO);

        void openEvaluation(EvaluationVO obj);

        /**
         * One method both shows and hides the loading state, chosen by its flag.
         */
        void showLoading(boolean isLoading);

        void showOrderCount(MineOrderCountEntity mineOrderCountEntity);
    }

    interface Presenter extends IBasePresenter {

        void markLoaded();

        /**
         * Draws the cached driver at once, without a request.
         */
        void showLocalInfo();

        void loadUserInfo();

        void loadEvaluates();

        /**
         * Opens the customer-service chat.
         */
        void loadService();

        void loadOrderCount();
    }
}
