/*
 * Dagger component for the accident report screen, scoped per activity, taking the view from
 * NewAccidentReportModule and shared bindings from AppComponent.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@ActivityScope
@Component(
        modules = NewAccidentReportModule.class,
        dependencies = AppComponent.class
)
public interface NewAccidentReportComponent {
    void inject(NewAccidentReportActivity accidentReportActivity);
}
