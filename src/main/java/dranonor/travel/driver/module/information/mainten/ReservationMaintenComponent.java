/*
 * Dagger component for the reservation list fragment, one graph per fragment scope, combining
 * ReservationMaintenModule with what AppComponent exposes.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@FragmentScope
@Component(modules = ReservationMaintenModule.class, dependencies = AppComponent.class)
public interface ReservationMaintenComponent {

    void inject(ReservationMaintenFragment fragment);

}
