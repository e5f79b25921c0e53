/*
 * Injects the photo screen's presenter, taking its view from the module and other needs, such as
 * the user repository, from the app component.
 */
package dranonor.travel.driver.module.information.car;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@ActivityScope
@Component(modules = CarCleanPhotoModule.class, dependencies = AppComponent.class)
public interface CarCleanPhotoComponent {
    void inject(CarCleanPhotoActivity carCleanPhotoActivity);
}
