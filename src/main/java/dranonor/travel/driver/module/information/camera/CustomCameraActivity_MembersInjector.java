/*
 * Dagger member injector that fills the activity's presenter field with a fresh provider get() on
 * each call; injectMembers rejects a null activity.
 */
package dranonor.travel.driver.module.information.camera;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomCameraActivity_MembersInjector implements MembersInjector<CustomCameraActivity> {
  private final Provider<CustomCameraPresenter> presenterProvider;

  public CustomCameraActivity_MembersInjector(Provider<CustomCameraPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomCameraActivity> create(
      Provider<CustomCameraPresenter> presenterProvider) {
    return new CustomCameraActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomCameraActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    // Direct field access works because presenter is package-visible in the same package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CustomCameraActivity instance, Provider<CustomCameraPresenter> presenterProvider) {
    // Static form with no null check on the instance.
    instance.presenter = presenterProvider.get();
  }
}
