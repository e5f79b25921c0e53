/*
 * Builds BillPresenter instances for Dagger. Each get creates a new presenter from the current
 * repository and view providers, then runs the members injector over it before returning it.
 */
package dranonor.travel.driver.module.main.mine.wallet.bill;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
  private final MembersInjector<BillPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BillContract.View> viewProvider;

  /**
   * Every dependency is required; with assertions enabled, a null argument fails here rather than
   * on the first get.
   */
  public BillPresenter_Factory(
      MembersInjector<BillPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BillContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BillPresenter get() {
    // Constructor injection happens first, then membersInjector applies field and method injection
    // to the finished object.
    return MembersInjectors.injectMembers(
        membersInjector, new BillPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static Factory<BillPresenter> create(
      MembersInjector<BillPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BillContract.View> viewProvider) {
    return new BillPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
