/*
 * Connects the repository to the assessment view. syncDependDriver reads the flag synchronously
 * and forwards it to the view. loadAssessment requests the assessment for a date range and maps
 * the response into an AssessmentStatisticalVO. It shows the loading view while the request runs,
 * then delivers either the VO or the error to the view.
 */
package dranonor.travel.driver.module.main.mine.statistical;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.AssessmentStatisticalVO;
import dranonor.travel.utils.RxUtil;

public class AssessmentStatisticalPresenter extends BasePresenter implements AssessmentStatisticalContract.Presenter {

  UserRepository userRepository;
  AssessmentStatisticalContract.View view;

  @Inject
  public AssessmentStatisticalPresenter(UserRepository userRepository, AssessmentStatisticalContract.View view) {
    this.userRepository = userRepository;
    this.view = view;
  }
  public void syncDependDriver(){
    boolean dependDriver = userRepository.getIsDependDriver();
    view.showDependDriver(dependDriver);
  }

  @Override
  public void loadAssessment(String startDate, String endDate) {
    // The subscription is added to the subscriptions collection inherited from BasePresenter.
    // Loading is shown when the subscription starts. Because doAfterTerminate fires after either
    // completion or error, the loading view is hidden in both cases.
    subscriptions.add(userRepository.reqAssessment(startDate,endDate)
            .map(AssessmentStatisticalVO::createFrom)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe(this::showLoading)
            .doAfterTerminate(this::hideLoading)
            .subscribe(this::showStatistical, this::showError)
    );
  }

  private void showLoading() {
    view.showLoadingViewWithDelay(true);
  }

  private void hideLoading() {
    view.hideLoadingView();
  }

  /**
   * Only forwards the mapped VO to the view.
   */
  private void showStatistical(AssessmentStatisticalVO assessmentStatisticalVO) {
    view.showStatistical(assessmentStatisticalVO);
  }

  private void showError(Throwable throwable) {
    // Every failure goes through the shared network-error handler, with the network_error message,
    // the view and the repository.
    showNetworkError2(throwable, R.string.network_error, view, userRepository);
  }
}
