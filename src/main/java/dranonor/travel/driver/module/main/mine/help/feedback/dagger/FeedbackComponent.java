/*
 * Declares the injector for FeedbackActivity under FragmentScope, combining FeedbackModule's
 * bindings with what AppComponent exposes.
 */
package dranonor.travel.driver.module.main.mine.help.feedback.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.help.feedback.FeedbackActivity;

@FragmentScope
@Component(
        modules = {FeedbackModule.class},
        dependencies = {AppComponent.class}
)
public interface FeedbackComponent {
    void inject(FeedbackActivity feedbackActivity);
}
