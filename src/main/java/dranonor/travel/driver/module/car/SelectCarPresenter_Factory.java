/*
 * Dagger factory that builds SelectCarPresenter from providers of its view and UserRepository,
 * then runs the members injector on the new object.
 */
package dranonor.travel.driver.module.car;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class SelectCarPresenter_Factory implements Factory<SelectCarPresenter> {
  private final MembersInjector<SelectCarPresenter> membersInjector;
  private final Provider<SelectCarContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * All three arguments are checked only by assert, which has an effect only when assertions are
   * enabled.
   */
  public SelectCarPresenter_Factory(MembersInjector<SelectCarPresenter> membersInjector, Provider<SelectCarContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static Factory<SelectCarPresenter> create(MembersInjector<SelectCarPresenter> membersInjector, Provider<SelectCarContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
      return new SelectCarPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }

  @Override
  public SelectCarPresenter get() {
    // Each get builds a new presenter; nothing is cached here.
    return newInstance();
  }

  public SelectCarPresenter newInstance() {
    // Constructor arguments are pulled from the providers at call time. injectMembers then fills
    // any injectable members and returns that same presenter.
    return MembersInjectors.injectMembers(membersInjector, new SelectCarPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }
}
