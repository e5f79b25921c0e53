/*
 * Fetches the task list from the user repository, converts each entry to a TaskListVO and passes
 * the collected list to the view. A delayed loading view is shown on subscribe and hidden after
 * the stream ends either way, and errors go to the network-error handler inherited from
 * BasePresenter. The subscription is kept in the inherited subscriptions container.
 */
package dranonor.travel.driver.module.task;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.TaskListVO;
import dranonor.travel.utils.RxUtil;

public class TaskListPresenter extends BasePresenter implements TaskListContract.Presenter {

    TaskListContract.View view;
    UserRepository userRepository;

    @Inject
    public TaskListPresenter(TaskListContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadTaskList() {
        // flatMapIterable splits each emitted list into items for mapping, and toList gathers them
        // again and emits one list only when the source completes; a source emitting [a, b] then
        // [c] gives the view one list of three VOs.
        subscriptions.add(
                userRepository.getTaskList()
                        .flatMapIterable(list -> list)
                        .map(TaskListVO::createFrom)
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showLoading)
                        .doAfterTerminate(this::hideLoading)
                        .subscribe(this::showTaskList, this::handleError)

        );
    }

    private void showLoading() {
        // Uses the delayed variant, unlike the detail screen's immediate showLoadingView.
        view.showLoadingViewWithDelay(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showTaskList(List<TaskListVO> list) {
        view.showTaskList(list);
    }

    private void handleError(Throwable e){
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
