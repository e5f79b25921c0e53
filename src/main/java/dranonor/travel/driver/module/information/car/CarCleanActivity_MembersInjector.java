/*
 * Dagger member injector that fills CarCleanActivity.presenter from a Provider. Each injectMembers
 * call asks the provider once, so the provider's scope decides whether instances are shared.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarCleanActivity_MembersInjector implements MembersInjector<CarCleanActivity> {
  private final Provider<CarCleanPresenter> presenterProvider;

  public CarCleanActivity_MembersInjector(Provider<CarCleanPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarCleanActivity> create(
      Provider<CarCleanPresenter> presenterProvider) {
    return new CarCleanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarCleanActivity instance) {
    // A null target fails at once with NullPointerException rather than at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that injects a given instance without creating an injector object; unlike
   * injectMembers, it does not check for null.
   */
  public static void injectPresenter(
      CarCleanActivity instance, Provider<CarCleanPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
