/*
 * Declares the injector that fills a CodeActivity, taking shared bindings from AppComponent and
 * the screen's view binding from CodeModule.
 */
package dranonor.travel.driver.module.account.code.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.account.code.CodeActivity;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CodeModule.class)
public interface CodeComponent {
    void inject(CodeActivity codeActivity);
}
