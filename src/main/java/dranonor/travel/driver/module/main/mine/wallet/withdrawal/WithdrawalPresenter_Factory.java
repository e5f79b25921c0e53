/*
 * Builds WithdrawalPresenter instances for Dagger. Each get call pulls a repository and a view
 * from their providers, constructs a presenter and then applies the members injector. Instances of
 * this factory come from the static create method. The component in this package passes a no-op
 * members injector, so get there adds nothing beyond the constructor call.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawal;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class WithdrawalPresenter_Factory implements Factory<WithdrawalPresenter> {
  private final MembersInjector<WithdrawalPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawalContract.View> viewProvider;

  public WithdrawalPresenter_Factory(
      MembersInjector<WithdrawalPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawalContract.View> viewProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and only surfaces when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawalPresenter get() {
    // Nothing is cached: every call constructs a new presenter from freshly provided dependencies.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WithdrawalPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<WithdrawalPresenter> create(
      MembersInjector<WithdrawalPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawalContract.View> viewProvider) {
    return new WithdrawalPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
