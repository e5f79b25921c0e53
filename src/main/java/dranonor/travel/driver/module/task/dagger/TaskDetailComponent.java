/*
 * Declares the injection entry point for TaskDetailActivity under FragmentScope, drawing bindings
 * from TaskDetailModule and from the AppComponent it depends on.
 */
package dranonor.travel.driver.module.task.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.task.TaskDetailActivity;

@Component(modules = TaskDetailModule.class, dependencies = {AppComponent.class})
@FragmentScope
public interface TaskDetailComponent {

    /**
     * 注入
     */
    void inject(TaskDetailActivity taskDetailActivity);

}
