/*
 * Dagger component for the password change screen: the module supplies the view, the app component
 * supplies shared dependencies, and the only method injects the activity.
 */
package dranonor.travel.driver.module.account.modify.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.account.modify.PwdModifyActivity;

@FragmentScope
@Component(modules = PwdModifyModule.class, dependencies = AppComponent.class)
public interface PwdModifyComponent
{
    void inject(PwdModifyActivity activity);
}
