/*
 * Dagger member injector that sets CarCleanDetailActivity.presenter from a Provider, once per
 * injectMembers call. The static injectPresenter does the same for a given instance but skips the
 * null check.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarCleanDetailActivity_MembersInjector implements MembersInjector<CarCleanDetailActivity> {
  private final Provider<CarCleanDetailPresenter> presenterProvider;

  public CarCleanDetailActivity_MembersInjector(Provider<CarCleanDetailPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider shows up later,
    // at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarCleanDetailActivity> create(
      Provider<CarCleanDetailPresenter> presenterProvider) {
    return new CarCleanDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarCleanDetailActivity instance) {
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CarCleanDetailActivity instance, Provider<CarCleanDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
