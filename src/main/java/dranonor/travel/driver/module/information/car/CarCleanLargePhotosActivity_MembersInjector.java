/*
 * Sets the gallery activity's presenter field from a provider. injectMembers throws
 * NullPointerException for a null activity; otherwise it fetches a value from the provider on each
 * call. The static injectPresenter makes the same assignment without the null check.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarCleanLargePhotosActivity_MembersInjector implements MembersInjector<CarCleanLargePhotosActivity> {
  private final Provider<CarCleanLargePhotosPresenter> presenterProvider;

  public CarCleanLargePhotosActivity_MembersInjector(Provider<CarCleanLargePhotosPresenter> presenterProvider) {  
    // This assert rejects a null provider only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarCleanLargePhotosActivity> create(Provider<CarCleanLargePhotosPresenter> presenterProvider) {  
      return new CarCleanLargePhotosActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarCleanLargePhotosActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CarCleanLargePhotosActivity instance, Provider<CarCleanLargePhotosPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
