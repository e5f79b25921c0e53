/*
 * Dagger factory that builds a ShowAreaPresenter from a view provider and a user-repository
 * provider, then runs the members injector over the new instance.
 */
package dranonor.travel.driver.module.main.showarea;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class ShowAreaPresenter_Factory implements Factory<ShowAreaPresenter> {

  private final MembersInjector<ShowAreaPresenter> membersInjector;

  private final Provider<ShowAreaContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ShowAreaPresenter_Factory(MembersInjector<ShowAreaPresenter> membersInjector, Provider<ShowAreaContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // as they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ShowAreaPresenter get() {
    // There is no caching here: every call asks both providers again and constructs a fresh
    // presenter.
    return MembersInjectors.injectMembers(membersInjector, new ShowAreaPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<ShowAreaPresenter> create(MembersInjector<ShowAreaPresenter> membersInjector, Provider<ShowAreaContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    return new ShowAreaPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
