/*
 * Declares the injector for the select-bank activity, which takes the view from SelectBankModule
 * and shared objects such as the user repository from AppComponent.
 */
package dranonor.travel.driver.module.main.mine.wallet.selectbank.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;

@Component(modules = SelectBankModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface SelectBankComponent {
    void inject(SelectBankActivity activity);
}
