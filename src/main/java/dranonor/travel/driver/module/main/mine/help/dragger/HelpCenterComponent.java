/*
 * Joins HelpCenterModule with the AppComponent dependency under FragmentScope and exposes inject
 * as the single way to fill a HelpCenterActivity.
 */
package dranonor.travel.driver.module.main.mine.help.dragger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.help.HelpCenterActivity;

/**
 * 帮助中心专属组件
 *
 */
@FragmentScope
@Component(modules = {
        HelpCenterModule.class
}, dependencies = {
        AppComponent.class
})
public interface HelpCenterComponent {
    void inject(HelpCenterActivity fragment);
}
