/*
 * Dagger members injector that fills the activity's presenter field from a provider.
 */
package dranonor.travel.driver.module.information.carsecure;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarSecureActivity_MembersInjector implements MembersInjector<CarSecureActivity> {
  private final Provider<CarSecurePresenter> presenterProvider;

  public CarSecureActivity_MembersInjector(Provider<CarSecurePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarSecureActivity> create(
      Provider<CarSecurePresenter> presenterProvider) {
    return new CarSecureActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarSecureActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting twice can assign a different presenter
    // instance.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CarSecureActivity instance, Provider<CarSecurePresenter> presenterProvider) {
    // This static form has no null check, so a null activity fails only when its field is written.
    instance.presenter = presenterProvider.get();
  }
}
