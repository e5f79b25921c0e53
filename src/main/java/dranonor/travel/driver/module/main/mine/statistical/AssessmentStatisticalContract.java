/*
 * Pairs the view and presenter roles for the assessment screen. The presenter loads statistics for
 * a start and end date. The view receives the dependency flag and the resulting statistics object.
 */
package dranonor.travel.driver.module.main.mine.statistical;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.vo.AssessmentStatisticalVO;

public interface AssessmentStatisticalContract {
  interface View extends IBaseView<Presenter> {
    void showDependDriver(boolean isDependDriver);

    void showStatistical(AssessmentStatisticalVO assessmentStatisticalVO);
  }

  interface Presenter extends IBasePresenter {
    /**
     * The activity passes both dates after replacing 年, 月 and 日, so they arrive in dashed form.
     */
    void loadAssessment(String start, String end);
  }
}
