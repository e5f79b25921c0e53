/*
 * Declares the fragment-scoped component that takes the duty view from DutyModule and the
 * repositories from AppComponent, with DutyFragment as its only injection target.
 */
package dranonor.travel.driver.module.main.duty.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.duty.DutyFragment;

@FragmentScope
@Component(modules = DutyModule.class,dependencies = AppComponent.class)
public interface DutyComponent {

    void inject(DutyFragment fragment);
}
