/*
 * Exposes the view given at construction as the TaskListContract.View binding.
 */
package dranonor.travel.driver.module.task.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.task.TaskListContract;

@dagger.Module
public class TaskListModule {

    private TaskListContract.View view;

    /**
     * Null is not checked here; the factory refuses it when the view is first requested.
     */
    public TaskListModule(TaskListContract.View view) {
        this.view = view;
    }

    @Provides
    public TaskListContract.View provideView() {
        return view;
    }
}
