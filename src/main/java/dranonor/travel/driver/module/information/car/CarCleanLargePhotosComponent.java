/*
 * Declares the activity-scoped injector for the large-photo screen, built from
 * CarCleanLargePhotosModule plus what AppComponent exposes. inject fills the activity's @Inject
 * fields, here the presenter.
 */
package dranonor.travel.driver.module.information.car;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@ActivityScope
@Component(modules = CarCleanLargePhotosModule.class, dependencies = AppComponent.class)
public interface CarCleanLargePhotosComponent {
    /**
     * 注入CarCleanLargePhotosActivity
     */
    void inject(CarCleanLargePhotosActivity carCleanLargePhotosActivity);
}
