/*
 * Pairs the workspace screen's view and presenter interfaces: the presenter exposes load calls for
 * user info, order count, evaluation and mine data, plus onResume, and the view has a show method
 * for each kind of result.
 */
package dranonor.travel.driver.module.main.workspace;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.MineOrderCountEntity;
import dranonor.travel.driver.module.vo.EvaluationVO;
import dranonor.travel.driver.module.vo.MineVO;

public class WorkspaceContract {

    interface View extends IBaseView<Presenter> {

        void showBadge(int count);

        /**
         * Takes a boxed Integer, unlike showBadge, so a null count can be passed.
         */
        void showBadgeCount(Integer count);

        void showOrderCount(MineOrderCountEntity countEntity);

        void showEvaluation(EvaluationVO evaluation);

        void showMine(MineVO mine);
    }

    interface Presenter extends IBasePresenter {
        void loadUserInfo(String userId);

        void loadOrderCount();

        void loadEvaluation();

        void loadMine();

        void onResume();
    }
}
