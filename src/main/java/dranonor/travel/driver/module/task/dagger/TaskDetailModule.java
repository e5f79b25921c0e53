/*
 * Binds the view passed to the constructor as the TaskDetailContract.View dependency.
 */
package dranonor.travel.driver.module.task.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.task.TaskDetailContract;

@dagger.Module
public class TaskDetailModule {

    private TaskDetailContract.View view;

    /**
     * A null view is accepted here; the factory rejects it only when the view is requested.
     */
    public TaskDetailModule(TaskDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public TaskDetailContract.View provideView() {
        return view;
    }
}
