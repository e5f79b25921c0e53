/*
 * Declares the fragment-scoped injector that fills VerifyCodeFragment from VerifyCodeModule and
 * the application-wide AppComponent.
 */
package dranonor.travel.driver.module.login.inputverifycode;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@FragmentScope
@Component(modules = {VerifyCodeModule.class}, dependencies = AppComponent.class)
public interface VerifyCodeComponent {
    void inject(VerifyCodeFragment fragment);
}
