/*
 * Supplies the activity's presenter field from a provider, either through an injector built by
 * create or through the static injectPresenter. injectMembers rejects a null activity with
 * NullPointerException. Each call asks the provider again, so whether the presenter is shared
 * depends on that provider.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarCleanPhotoActivity_MembersInjector implements MembersInjector<CarCleanPhotoActivity> {
  private final Provider<CarCleanPhotoPresenter> presenterProvider;

  public CarCleanPhotoActivity_MembersInjector(Provider<CarCleanPhotoPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarCleanPhotoActivity> create(Provider<CarCleanPhotoPresenter> presenterProvider) {  
      return new CarCleanPhotoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarCleanPhotoActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
  
  public static void injectPresenter(CarCleanPhotoActivity instance, Provider<CarCleanPhotoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
