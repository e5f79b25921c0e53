/*
 * Sets CarMaintenListActivity.presenter by calling its Provider, once per injectMembers call.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarMaintenListActivity_MembersInjector implements MembersInjector<CarMaintenListActivity> {
  private final Provider<CarMaintenListPresenter> presenterProvider;

  public CarMaintenListActivity_MembersInjector(Provider<CarMaintenListPresenter> presenterProvider) {
    // The assert is checked only when assertions are enabled. Otherwise a null provider fails at
    // the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarMaintenListActivity> create(
      Provider<CarMaintenListPresenter> presenterProvider) {
    return new CarMaintenListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarMaintenListActivity instance) {
    if (instance == null) {
      // Rejects a null activity with an explicit message. The static injectPresenter below has no
      // such check and would throw a plain NullPointerException on the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CarMaintenListActivity instance, Provider<CarMaintenListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
