/*
 * Builds a new MaintenDetailPresenter on every get call. It takes the view and the UserRepository
 * from their providers, calls the @Inject constructor, and then passes the new object through the
 * members injector so that injected fields and methods are filled in after construction. Nothing
 * is cached here, so any reuse of instances depends on how this factory is wrapped.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class MaintenDetailPresenter_Factory implements Factory<MaintenDetailPresenter> {
  private final MembersInjector<MaintenDetailPresenter> membersInjector;

  private final Provider<MaintenDetailContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MaintenDetailPresenter_Factory(
      MembersInjector<MaintenDetailPresenter> membersInjector,
      Provider<MaintenDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Assertions run only when the VM enables them, so a null argument can otherwise pass and
    // surface later as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MaintenDetailPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it injected, and get returns that
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MaintenDetailPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<MaintenDetailPresenter> create(
      MembersInjector<MaintenDetailPresenter> membersInjector,
      Provider<MaintenDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MaintenDetailPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
