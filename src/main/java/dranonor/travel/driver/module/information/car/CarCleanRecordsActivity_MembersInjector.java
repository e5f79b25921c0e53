/*
 * Sets the presenter field of a CarCleanRecordsActivity from a provider; the component's inject
 * call uses this to fill the activity.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarCleanRecordsActivity_MembersInjector implements MembersInjector<CarCleanRecordsActivity> {
  private final Provider<CarCleanRecordsPresenter> presenterProvider;

  public CarCleanRecordsActivity_MembersInjector(Provider<CarCleanRecordsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarCleanRecordsActivity> create(Provider<CarCleanRecordsPresenter> presenterProvider) {
      return new CarCleanRecordsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarCleanRecordsActivity instance) {
    // A null target fails at once with NullPointerException, before any provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, and whatever it returns at that moment is
    // assigned.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that takes the activity and the provider together and assigns the same field.
   */
  public static void injectPresenter(CarCleanRecordsActivity instance, Provider<CarCleanRecordsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
