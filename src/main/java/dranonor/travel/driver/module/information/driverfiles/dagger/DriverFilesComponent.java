/*
 * Declares a fragment-scoped graph that depends on AppComponent and DriverFilesModule, with one
 * entry point that fills DriverFilesFragment's injectable fields.
 */
package dranonor.travel.driver.module.information.driverfiles.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.information.driverfiles.DriverFilesFragment;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {DriverFilesModule.class})
public interface DriverFilesComponent {

    void inject(DriverFilesFragment driverFilesFragment);
}
