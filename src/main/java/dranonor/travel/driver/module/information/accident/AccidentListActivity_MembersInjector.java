/*
 * Fills the activity's @Inject presenter field from a Provider, and the component does this when
 * inject is called. Assigning the field directly works because it is package-visible and this
 * class shares its package.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccidentListActivity_MembersInjector implements MembersInjector<AccidentListActivity> {
  private final Provider<AccidentListPresenter> presenterProvider;

  public AccidentListActivity_MembersInjector(Provider<AccidentListPresenter> presenterProvider) {  
    // The assert only runs when JVM assertions are enabled; otherwise a null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccidentListActivity> create(Provider<AccidentListPresenter> presenterProvider) {  
      return new AccidentListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccidentListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether a new presenter is made depends on how that
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AccidentListActivity instance, Provider<AccidentListPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
