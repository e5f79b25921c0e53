/*
 * Defines the task list screen's roles: the presenter loads tasks on request, and the view
 * receives them as a list of TaskListVO.
 */
package dranonor.travel.driver.module.task;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.vo.TaskListVO;

public interface TaskListContract {

    interface View extends IBaseView<Presenter> {

        /**
         * TaskListPresenter calls this once with the whole mapped list, not once per item.
         */
        void showTaskList(List<TaskListVO> list);
    }

    interface Presenter extends IBasePresenter {

        void loadTaskList();
    }
}
