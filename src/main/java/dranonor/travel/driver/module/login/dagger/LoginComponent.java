/*
 * Declares the fragment-scoped injector for the login screen, which takes its bindings from
 * LoginModule and from the repositories exposed by AppComponent.
 */
package dranonor.travel.driver.module.login.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.login.LoginFragment;

@FragmentScope
@Component(
        modules = {LoginModule.class}
        , dependencies = {AppComponent.class}
)
public interface LoginComponent {

    void inject(LoginFragment loginFragment);

}
