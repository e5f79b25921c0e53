/*
 * Pairs the task detail screen's roles: the presenter is given a task id and fetches its details,
 * and the view receives the result as a TaskDetailVO.
 */
package dranonor.travel.driver.module.task;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.vo.TaskDetailVO;

/**
 * Task Detail
 */
public interface TaskDetailContract {

    interface View extends IBaseView<Presenter> {

        void showTaskDetail(TaskDetailVO detail);
    }

    interface Presenter extends IBasePresenter {

        void loadTaskDetail(String taskId);

        /**
         * In TaskDetailPresenter this reuses the id stored by loadTaskDetail, so that call has to
         * come first.
         */
        void fetchDetail();
    }
}
