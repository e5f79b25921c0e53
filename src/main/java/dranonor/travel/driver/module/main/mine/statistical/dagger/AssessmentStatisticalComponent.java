/*
 * Declares the injection graph for the assessment statistics screen, combining its own module with
 * objects from the application-wide component, and fills an activity's fields.
 */
package dranonor.travel.driver.module.main.mine.statistical.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;

@FragmentScope
@Component(
        modules = AssessmentStatisticalModule.class,
        dependencies = AppComponent.class
)
public interface AssessmentStatisticalComponent {
    void inject(AssessmentStatisticalActivity activity);
}
