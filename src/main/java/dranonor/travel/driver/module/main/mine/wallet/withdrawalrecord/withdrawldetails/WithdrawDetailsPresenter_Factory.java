/*
 * Lets the details component create WithdrawDetailsPresenter through Dagger's Factory interface.
 * create() wraps the constructor, and the three collaborators are held for every later get().
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

/**
 * Each get() builds a new details presenter from the repository and view providers, then runs
 * member injection on it.
 */
public final class WithdrawDetailsPresenter_Factory implements Factory<WithdrawDetailsPresenter> {
  private final MembersInjector<WithdrawDetailsPresenter> membersInjector;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<WithdrawDetailsContract.View> viewProvider;

  public WithdrawDetailsPresenter_Factory(
      MembersInjector<WithdrawDetailsPresenter> membersInjector,
      Provider<UserRepository> repositoryProvider,
      Provider<WithdrawDetailsContract.View> viewProvider) {
    // Assertions only run when enabled; otherwise null arguments are stored and fail at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawDetailsPresenter get() {
    // The repository is fetched first, then the view, matching the presenter's constructor. No
    // instance is reused, so two get() calls give two presenters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WithdrawDetailsPresenter(repositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Forwards to the constructor, so the same checks apply.
   */
  public static Factory<WithdrawDetailsPresenter> create(
      MembersInjector<WithdrawDetailsPresenter> membersInjector,
      Provider<UserRepository> repositoryProvider,
      Provider<WithdrawDetailsContract.View> viewProvider) {
    return new WithdrawDetailsPresenter_Factory(membersInjector, repositoryProvider, viewProvider);
  }
}
