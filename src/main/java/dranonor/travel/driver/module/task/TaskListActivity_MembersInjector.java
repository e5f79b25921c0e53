/*
 * Assigns a TaskListActivity's presenter field from a provider. injectMembers rejects a null
 * activity with NullPointerException, while the static injectPresenter makes the same assignment
 * without that check.
 */
package dranonor.travel.driver.module.task;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListActivity_MembersInjector implements MembersInjector<TaskListActivity> {
  private final Provider<TaskListPresenter> presenterProvider;

  public TaskListActivity_MembersInjector(Provider<TaskListPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored and fails
    // at its first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TaskListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<TaskListActivity> create(Provider<TaskListPresenter> presenterProvider) {
    return new TaskListActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(TaskListActivity instance, Provider<TaskListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
