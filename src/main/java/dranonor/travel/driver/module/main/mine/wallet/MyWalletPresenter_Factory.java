/*
 * Creates a new wallet presenter on each get by pulling a repository and a view from their
 * providers and passing them to the constructor. It then runs the members injector on the new
 * instance before returning it.
 */
package dranonor.travel.driver.module.main.mine.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {
  private final MembersInjector<MyWalletPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MyWalletContract.View> viewProvider;

  public MyWalletPresenter_Factory(
      MembersInjector<MyWalletPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyWalletContract.View> viewProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyWalletPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new MyWalletPresenter(
            userRepositoryProvider.get(),
            viewProvider.get()));
  }

  /**
   * Static entry point a component uses to wire the three inputs without calling the constructor
   * directly.
   */
  public static Factory<MyWalletPresenter> create(
      MembersInjector<MyWalletPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyWalletContract.View> viewProvider) {
    return new MyWalletPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
