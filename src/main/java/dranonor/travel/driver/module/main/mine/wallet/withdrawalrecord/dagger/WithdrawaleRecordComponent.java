/*
 * Declares the component Dagger implements as DaggerWithdrawaleRecordComponent. A screen must hand
 * both dependencies to its builder before calling inject.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;

/**
 * Needs AppComponent for the user repository and WithdrawaleRecordModule for the view. inject
 * fills WithdrawaleRecordActivity's injected fields.
 */
@Component(modules = WithdrawaleRecordModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface WithdrawaleRecordComponent {

    /**
     * The parameter type is exact, so a subclass passed in gets only WithdrawaleRecordActivity's
     * fields injected.
     */
    void inject(WithdrawaleRecordActivity activity);

}
