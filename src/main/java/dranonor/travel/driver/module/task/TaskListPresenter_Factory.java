/*
 * Builds TaskListPresenter instances for Dagger: get takes a view and a user repository from their
 * providers, calls the constructor, then lets the members injector fill any further injected
 * members before returning the presenter. create is the static way to obtain a factory, and every
 * get builds a new presenter.
 */
package dranonor.travel.driver.module.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class TaskListPresenter_Factory implements Factory<TaskListPresenter> {
  private final MembersInjector<TaskListPresenter> membersInjector;

  private final Provider<TaskListContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TaskListPresenter_Factory(
      MembersInjector<TaskListPresenter> membersInjector,
      Provider<TaskListContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only with Java assertions enabled; otherwise null arguments are stored and
    // fail at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TaskListPresenter get() {
    // Both providers are asked again on every get, so whether presenters share a view or
    // repository depends on those providers.
    return MembersInjectors.injectMembers(
        membersInjector, new TaskListPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<TaskListPresenter> create(
      MembersInjector<TaskListPresenter> membersInjector,
      Provider<TaskListContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TaskListPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
