/*
 * Declares the Dagger component for the withdrawal screen. It takes bindings from WithdrawalModule
 * and the AppComponent dependency, carries FragmentScope, and fills a WithdrawalActivity through
 * inject.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawal.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;

@Component(modules = WithdrawalModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface WithdrawalComponent {

    void inject(WithdrawalActivity activity);

}
