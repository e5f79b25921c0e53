/*
 * A Dagger component scoped to one fragment that fills an AMapFragment's injected fields from
 * objects exposed by AppComponent.
 */
package dranonor.travel.driver.module.amap.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.amap.AMapFragment;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AMapModule.class)
public interface AMapComponent {

    void inject(AMapFragment fragment);
}
