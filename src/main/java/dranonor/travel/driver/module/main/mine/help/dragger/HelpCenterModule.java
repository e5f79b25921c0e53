/*
 * Keeps the HelpCenterContract.View passed to its constructor and returns that same instance from
 * its provider method, so the component can hand it to HelpCenterPresenter_Factory.
 */
package dranonor.travel.driver.module.main.mine.help.dragger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.main.mine.help.HelpCenterContract;

/**
 * 帮助中心模块
 *
 */
@Module
public class HelpCenterModule {

    private HelpCenterContract.View view;

    public HelpCenterModule(HelpCenterContract.View view) {
        this.view = view;
    }

    @Provides
    HelpCenterContract.View provideHelpCenterContractView() {
        return view;
    }
}
