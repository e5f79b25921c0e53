/*
 * Builds a new cleaning presenter on every get call from the view and user repository providers,
 * then runs the members injector over it before returning it. The constructor only stores the
 * three providers, and its asserts catch a null one only when assertions are enabled.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class CarCleanPresenter_Factory implements Factory<CarCleanPresenter> {
  private final MembersInjector<CarCleanPresenter> membersInjector;
  private final Provider<CarCleanContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public CarCleanPresenter_Factory(MembersInjector<CarCleanPresenter> membersInjector, Provider<CarCleanContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CarCleanPresenter get() {  
    // Each call builds a separate presenter, so sharing one instance needs a caller or a scoped
    // provider that holds on to it.
    return MembersInjectors.injectMembers(membersInjector, new CarCleanPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<CarCleanPresenter> create(MembersInjector<CarCleanPresenter> membersInjector, Provider<CarCleanContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {  
      return new CarCleanPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
