/*
 * Loads one task's details for the detail screen: loadTaskDetail stores the id and calls
 * fetchDetail, which asks the user repository for that task, maps the result to a TaskDetailVO and
 * hands it to the view. A loading view is shown on subscribe and hidden once the request ends;
 * errors go to the network-error handler inherited from BasePresenter. Each request is added to
 * the inherited subscriptions container.
 */
package dranonor.travel.driver.module.task;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.TaskDetailVO;
import dranonor.travel.utils.RxUtil;

public class TaskDetailPresenter extends BasePresenter implements TaskDetailContract.Presenter {

    TaskDetailContract.View view;
    UserRepository userRepository;

    /**
     * Written only by loadTaskDetail; fetchDetail reads it, so calling fetchDetail first passes a
     * null id to the repository.
     */
    String taskId;

    @Inject
    public TaskDetailPresenter(TaskDetailContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadTaskDetail(String taskId) {
        this.taskId = taskId;
        fetchDetail();
    }

    @Override
    public void fetchDetail() {
        // doAfterTerminate fires after both completion and error, so hideLoading runs whether the
        // fetch succeeds or fails.
        subscriptions.add(
                userRepository.getTaskDetail(taskId)
                        .map(TaskDetailVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showLoading)
                        .doAfterTerminate(this::hideLoading)
                        .subscribe(this::showDetail, this::handleError)

        );
    }

    private void showLoading() {
        // Passes true to the immediate loading view, unlike the list screen, which uses the
        // delayed variant.
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showDetail(TaskDetailVO vo) {
        view.showTaskDetail(vo);
    }

    private void handleError(Throwable e){
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
