/*
 * Dagger component for the reservation detail fragment; the fragment's onCreate builds it from
 * AppComponent and a module holding the fragment, then injects its presenter.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@FragmentScope
@Component(modules = ReservationMaintenDetailModule.class, dependencies = AppComponent.class)
public interface ReservationMaintenDetailComponent {
    void inject(ReservationMaintenDetailFragment fragment);
}
