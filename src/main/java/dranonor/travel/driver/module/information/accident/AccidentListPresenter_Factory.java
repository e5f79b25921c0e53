/*
 * Builds AccidentListPresenter for the component. It takes the view and UserRepository from their
 * providers, calls the @Inject constructor, then runs the members injector over the new instance
 * before returning it. Each get builds a new presenter.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class AccidentListPresenter_Factory implements Factory<AccidentListPresenter> {
  private final MembersInjector<AccidentListPresenter> membersInjector;
  private final Provider<AccidentListContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AccidentListPresenter_Factory(MembersInjector<AccidentListPresenter> membersInjector,
      Provider<AccidentListContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    // These asserts only run when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AccidentListPresenter get() {  
    // Constructor arguments are resolved first; MembersInjectors.injectMembers then fills any
    // injectable fields and returns the same instance.
    return MembersInjectors.injectMembers(membersInjector, new AccidentListPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<AccidentListPresenter> create(MembersInjector<AccidentListPresenter> membersInjector,
      Provider<AccidentListContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    return new AccidentListPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
