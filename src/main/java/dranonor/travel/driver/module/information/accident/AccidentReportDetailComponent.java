/*
 * Dagger component that injects AccidentReportDetailActivity. It takes shared objects from
 * AppComponent and the contract View from AccidentReportDetailModule, and @ActivityScope ties
 * scoped bindings to each component instance.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@ActivityScope
@Component(
    modules = {
        AccidentReportDetailModule.class
    },
    dependencies = {
        AppComponent.class
    }
)
public interface AccidentReportDetailComponent {
  void inject(AccidentReportDetailActivity activity);
}
