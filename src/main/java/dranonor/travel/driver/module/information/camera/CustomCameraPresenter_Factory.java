/*
 * Dagger factory that builds a new presenter on every get(), passing the view from viewProvider to
 * the constructor and then running member injection on the result. The component gives it a no-op
 * members injector, so the constructor argument is the only thing injected.
 */
package dranonor.travel.driver.module.information.camera;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomCameraPresenter_Factory implements Factory<CustomCameraPresenter> {
  private final MembersInjector<CustomCameraPresenter> membersInjector;
  private final Provider<CustomCameraContract.View> viewProvider;

  public CustomCameraPresenter_Factory(MembersInjector<CustomCameraPresenter> membersInjector,
      Provider<CustomCameraContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CustomCameraPresenter get() {  
    // Nothing caches the result, so each call yields a separate presenter.
    return MembersInjectors.injectMembers(membersInjector, new CustomCameraPresenter(viewProvider.get()));  
  }

  public static Factory<CustomCameraPresenter> create(MembersInjector<CustomCameraPresenter> membersInjector,
      Provider<CustomCameraContract.View> viewProvider) {
    return new CustomCameraPresenter_Factory(membersInjector, viewProvider);
  }
}
