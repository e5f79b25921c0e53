/*
 * A Dagger component scoped to one fragment that injects an ANavigateFragment, drawing on
 * AppComponent and the view held by ANavigateModule.
 */
package dranonor.travel.driver.module.amap.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.amap.ANavigateFragment;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ANavigateModule.class)
public interface ANavigateComponent {

    void inject(ANavigateFragment fragment);
}
