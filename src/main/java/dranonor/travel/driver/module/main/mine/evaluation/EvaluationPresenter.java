/*
 * Asks UserRepository for the user's evaluations, turns them into an EvaluationVO and hands that
 * to the view. Failures go to the shared network-error handler with R.string.network_error. The
 * repository and the view both arrive through the constructor, and no result is stored on the
 * presenter.
 */
package dranonor.travel.driver.module.main.mine.evaluation;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.EvaluationVO;
import dranonor.travel.utils.RxUtil;

public class EvaluationPresenter extends BasePresenter implements EvaluationContract.Presenter {

  UserRepository userRepository;
  EvaluationContract.View view;

  @Inject
  public EvaluationPresenter(UserRepository userRepository, EvaluationContract.View view) {
    this.userRepository = userRepository;
    this.view = view;
  }


  @Override
  public void loadEvaluates() {
    // doAfterTerminate runs after the success or error callback, so hideLoading is reached on both
    // paths.
    userRepository.getEvaluates()
        .map(EvaluationVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .doAfterTerminate(this::onRequestFinished)
        .subscribe(this::showEvaluates, this::showError);
  }

  private void onRequestFinished() {
    view.hideLoading();
  }

  private void showEvaluates(EvaluationVO evaluationVO) {
    view.showEvaluates(evaluationVO);
  }

  private void showError(Throwable tr) {
    showNetworkError2(tr, R.string.network_error, view, userRepository);
  }
}
