/*
 * Supplies the RulesContract.View given at construction to the injection graph, so that a
 * presenter can receive the screen that created the module.
 */
package dranonor.travel.driver.module.main.mine.wallet.rules.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.main.mine.wallet.rules.RulesContract;

@dagger.Module
public class RulesActivityModule {

    private RulesContract.View view;

    public RulesActivityModule(RulesContract.View view) {
        this.view = view;
    }

    @Provides
    RulesContract.View provideRulesActivityContractView() {
        return view;
    }
}
