/*
 * Supplies the detail view to the graph by reading it from a TaskDetailModule on each get,
 * refusing a null result.
 */
package dranonor.travel.driver.module.task.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.task.TaskDetailContract;

public final class TaskDetailModule_ProvideViewFactory implements Factory<TaskDetailContract.View> {
  private final TaskDetailModule module;

  @Override
  public TaskDetailContract.View get() {
    return view();
  }

  public TaskDetailModule_ProvideViewFactory(TaskDetailModule module) {
    // The assert only runs when assertions are enabled; otherwise a null module shows up later as
    // a NullPointerException inside view.
    assert module != null;
    this.module = module;
  }

  /**
   * Throws NullPointerException with a message if the module holds no view.
   */
  public TaskDetailContract.View view() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskDetailContract.View> create(TaskDetailModule module) {
    return new TaskDetailModule_ProvideViewFactory(module);
  }
}
