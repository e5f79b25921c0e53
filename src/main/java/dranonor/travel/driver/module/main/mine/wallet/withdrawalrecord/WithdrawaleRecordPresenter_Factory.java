/*
 * Builds WithdrawaleRecordPresenter instances for Dagger. Each get call takes a repository and a
 * view from their providers, constructs the presenter and then runs the members injector on it.
 * Instances of this factory are obtained through the static create method.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class WithdrawaleRecordPresenter_Factory implements Factory<WithdrawaleRecordPresenter> {
  private final MembersInjector<WithdrawaleRecordPresenter> membersInjector;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<WithdrawaleRecordContract.View> viewProvider;

  public WithdrawaleRecordPresenter_Factory(
      MembersInjector<WithdrawaleRecordPresenter> membersInjector,
      Provider<UserRepository> repositoryProvider,
      Provider<WithdrawaleRecordContract.View> viewProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and only surfaces when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawaleRecordPresenter get() {
    // Nothing is cached, so every get returns a newly constructed presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new WithdrawaleRecordPresenter(repositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<WithdrawaleRecordPresenter> create(
      MembersInjector<WithdrawaleRecordPresenter> membersInjector,
      Provider<UserRepository> repositoryProvider,
      Provider<WithdrawaleRecordContract.View> viewProvider) {
    return new WithdrawaleRecordPresenter_Factory(membersInjector, repositoryProvider, viewProvider);
  }
}
