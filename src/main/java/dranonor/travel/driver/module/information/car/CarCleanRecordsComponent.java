/*
 * Dagger component scoped to one activity; it draws on CarCleanRecordsModule and on what
 * AppComponent exposes in order to inject CarCleanRecordsActivity.
 */
package dranonor.travel.driver.module.information.car;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@ActivityScope
@Component(modules = CarCleanRecordsModule.class, dependencies = AppComponent.class)
public interface CarCleanRecordsComponent {
    void inject(CarCleanRecordsActivity activity);
}
