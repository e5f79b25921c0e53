/*
 * Declares a component that depends on AppComponent, uses RulesActivityModule and fills a
 * RulesActivity's injected members through inject.
 */
package dranonor.travel.driver.module.main.mine.wallet.rules.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.wallet.rules.RulesActivity;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = RulesActivityModule.class)
public interface RulesActivityComponent {

    void inject(RulesActivity rulesActivity);

}
