/*
 * Feeds the list view into the graph, fetching it from a TaskListModule each time get is called.
 */
package dranonor.travel.driver.module.task.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.task.TaskListContract;

public final class TaskListModule_ProvideViewFactory implements Factory<TaskListContract.View> {
  private final TaskListModule module;

  @Override
  public TaskListContract.View get() {
    return view();
  }

  public TaskListModule_ProvideViewFactory(TaskListModule module) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null module fails later
    // inside view.
    assert module != null;
    this.module = module;
  }

  /**
   * A null view from the module throws NullPointerException here.
   */
  public TaskListContract.View view() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskListContract.View> create(TaskListModule module) {
    return new TaskListModule_ProvideViewFactory(module);
  }
}
