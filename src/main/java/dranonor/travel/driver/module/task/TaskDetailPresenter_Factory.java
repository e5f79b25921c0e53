/*
 * Builds TaskDetailPresenter instances for Dagger: get takes a view and a user repository from
 * their providers, calls the constructor, then lets the members injector fill any further injected
 * members before returning the presenter. create is the static way to obtain a factory, and every
 * get builds a new presenter.
 */
package dranonor.travel.driver.module.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class TaskDetailPresenter_Factory implements Factory<TaskDetailPresenter> {
  private final MembersInjector<TaskDetailPresenter> membersInjector;

  private final Provider<TaskDetailContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TaskDetailPresenter_Factory(
      MembersInjector<TaskDetailPresenter> membersInjector,
      Provider<TaskDetailContract.View> viewProvider,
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
  public TaskDetailPresenter get() {
    // Both constructor arguments are requested again on every get, so whether presenters share a
    // view or repository depends on those providers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TaskDetailPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<TaskDetailPresenter> create(
      MembersInjector<TaskDetailPresenter> membersInjector,
      Provider<TaskDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TaskDetailPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
