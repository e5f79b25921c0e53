/*
 * Declares the fragment-scoped component that injects MineFragment; it takes the view binding from
 * MineModule and the user repository from AppComponent.
 */
package dranonor.travel.driver.module.main.mine.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.MineFragment;

@FragmentScope
@Component(modules = MineModule.class, dependencies = AppComponent.class)
public interface MineComponent {
    void inject(MineFragment fragment);
}
