/*
 * Declares the component for the withdrawal-details screen. It takes its view from
 * WithdrawDetailsModule and the user repository from AppComponent, carries FragmentScope, and
 * injects a WithdrawDetailsActivity.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;

/**
 * @描述: {@link WithdrawDetailsContract}
 *
 */

@FragmentScope
@Component(
        modules = WithdrawDetailsModule.class,
        dependencies = AppComponent.class)
public interface WithdrawDetailsComponent {
    void inject(WithdrawDetailsActivity withdrawDetailsActivity);
}
