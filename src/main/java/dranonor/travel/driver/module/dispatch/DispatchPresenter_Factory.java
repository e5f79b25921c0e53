/*
 * Builds a DispatchPresenter on each get(): it pulls the view, the user repository and the
 * dispatch repository from their providers in that order, passes them to the constructor, then
 * runs the members injector over the new instance before returning it. create is a static
 * shorthand for the constructor. No instance is cached here, so every get() yields a separate
 * presenter that must be started and stopped on its own.
 */
package dranonor.travel.driver.module.dispatch;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class DispatchPresenter_Factory implements Factory<DispatchPresenter> {
  private final MembersInjector<DispatchPresenter> membersInjector;

  private final Provider<DispatchContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public DispatchPresenter_Factory(
      MembersInjector<DispatchPresenter> membersInjector,
      Provider<DispatchContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null provider shows up as a
    // NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  @Override
  public DispatchPresenter get() {
    // injectMembers returns the same instance it injected, so the caller receives the presenter
    // with members already applied.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DispatchPresenter(
            viewProvider.get(), userRepositoryProvider.get(), dispatchRepositoryProvider.get()));
  }

  public static Factory<DispatchPresenter> create(
      MembersInjector<DispatchPresenter> membersInjector,
      Provider<DispatchContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new DispatchPresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider, dispatchRepositoryProvider);
  }
}
