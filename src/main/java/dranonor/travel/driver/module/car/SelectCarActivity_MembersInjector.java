/*
 * Fills SelectCarActivity's presenter field from a Provider of SelectCarPresenter, so injection
 * happens after the activity already exists.
 */
package dranonor.travel.driver.module.car;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCarActivity_MembersInjector implements MembersInjector<SelectCarActivity> {
  private final Provider<SelectCarPresenter> presenterProvider;

  public SelectCarActivity_MembersInjector(Provider<SelectCarPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCarActivity> create(Provider<SelectCarPresenter> presenterProvider) {
      return new SelectCarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectCarActivity instance) {
    // A null activity is rejected with NullPointerException; the static injectPresenter below has
    // no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that injects only the presenter, using an explicitly supplied provider.
   */
  public static void injectPresenter(SelectCarActivity instance, Provider<SelectCarPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
