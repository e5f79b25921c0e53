/*
 * Declares a fragment-scoped Dagger component that injects CarFilesFragment. It takes the view
 * binding from CarFilesModule and shared objects from AppComponent.
 */
package dranonor.travel.driver.module.information.carfiles.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.information.carfiles.CarFilesFragment;

@FragmentScope
@Component(modules = CarFilesModule.class, dependencies = AppComponent.class)
public interface CarFilesComponent {

    void inject(CarFilesFragment fragment);

}
