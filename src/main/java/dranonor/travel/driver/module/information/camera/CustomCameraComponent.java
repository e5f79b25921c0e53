/*
 * Activity-scoped Dagger component that builds the camera screen's graph from CustomCameraModule
 * and AppComponent and injects the activity.
 */
package dranonor.travel.driver.module.information.camera;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@Component(
  modules = CustomCameraModule.class,
  dependencies = AppComponent.class
)
@ActivityScope
public interface CustomCameraComponent {
  void inject(CustomCameraActivity object);
}
