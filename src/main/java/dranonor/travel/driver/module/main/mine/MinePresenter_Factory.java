/*
 * Builds MinePresenter instances for the mine component. Each get() takes a fresh view and
 * repository from the providers, calls the constructor, then runs the members injector on the new
 * object. The static create is how DaggerMineComponent obtains it.
 */
package dranonor.travel.driver.module.main.mine;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;

  private final Provider<MineContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> membersInjector,
      Provider<MineContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These are Java asserts, so they check for null only when the JVM runs with assertions
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MinePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MinePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> membersInjector,
      Provider<MineContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MinePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
