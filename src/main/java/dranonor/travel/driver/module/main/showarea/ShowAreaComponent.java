/*
 * Declares the show-area component. It takes its view from ShowAreaModule and the user repository
 * from AppComponent, carries FragmentScope, and injects a ShowAreaFragment.
 */
package dranonor.travel.driver.module.main.showarea;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;

/**
 * @描述: {@link ShowAreaContract}
 *
 */
@FragmentScope
@Component(
        modules = ShowAreaModule.class,
        dependencies = AppComponent.class)
public interface ShowAreaComponent {
    void inject(ShowAreaFragment showAreaFragment);
}
