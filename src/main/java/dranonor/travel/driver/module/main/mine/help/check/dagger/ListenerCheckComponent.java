/*
 * Declares the component for the listener-check screen, combining ListenerCheckModule with the
 * parent AppComponent under FragmentScope, with one entry point that injects
 * ListenerCheckActivity.
 */
package dranonor.travel.driver.module.main.mine.help.check.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.help.check.ListenerCheckActivity;

@FragmentScope
@Component(modules = {
        ListenerCheckModule.class
}, dependencies = {
        AppComponent.class
})
public interface ListenerCheckComponent {
    void inject(ListenerCheckActivity activity);
}
