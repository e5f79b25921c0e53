package dranonor.travel.driver.module.order.address;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

/**
 * Dagger factory that builds a new ChangeAddrPresenter on each get(), with the view and
 * UserRepository taken from their providers. It then runs the members injector on the new instance
 * before returning it. The static create method only wraps the constructor.
 */
public final class ChangeAddrPresenter_Factory implements Factory<ChangeAddrPresenter> {
  private final MembersInjector<ChangeAddrPresenter> membersInjector;

  private final Provider<ChangeAddrContract.View> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  public ChangeAddrPresenter_Factory(
      MembersInjector<ChangeAddrPresenter> membersInjector,
      Provider<ChangeAddrContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeAddrPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ChangeAddrPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<ChangeAddrPresenter> create(
      MembersInjector<ChangeAddrPresenter> membersInjector,
      Provider<ChangeAddrContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    return new ChangeAddrPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
