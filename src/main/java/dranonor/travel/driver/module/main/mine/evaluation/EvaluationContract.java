/*
 * Pairs the evaluation view and presenter; in EvaluationPresenter, loadEvaluates ends with
 * showEvaluates on success, and hideLoading runs once the request finishes.
 */
package dranonor.travel.driver.module.main.mine.evaluation;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.vo.EvaluationVO;

public interface EvaluationContract {

  interface View extends IBaseView<Presenter> {

    void showEvaluates(EvaluationVO evaluationVO);

    void hideLoading();
  }

  interface Presenter extends IBasePresenter {

    void loadEvaluates();
  }
}
