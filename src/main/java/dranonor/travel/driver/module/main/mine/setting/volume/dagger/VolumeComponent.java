/*
 * Declares the component that injects VolumeActivity. It takes its bindings from VolumeModule and,
 * through its dependency, the repository exposed by AppComponent. DaggerVolumeComponent implements
 * it.
 */
package dranonor.travel.driver.module.main.mine.setting.volume.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.setting.volume.VolumeActivity;

@FragmentScope
@Component(
    modules = {VolumeModule.class},
    dependencies = {AppComponent.class})
public interface VolumeComponent {
  void inject(VolumeActivity activity);
}
