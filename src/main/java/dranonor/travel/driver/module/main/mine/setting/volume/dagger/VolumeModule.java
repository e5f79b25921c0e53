/*
 * Holds the view given at construction and hands it out as VolumeContract.View. VolumeActivity
 * passes itself, so the presenter's view is that activity.
 */
package dranonor.travel.driver.module.main.mine.setting.volume.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.main.mine.setting.volume.VolumeContract;

@Module
public class VolumeModule {
  private VolumeContract.View view;

  public VolumeModule(VolumeContract.View view) {
    this.view = view;
  }

  @Provides
  VolumeContract.View provideVolumeContractView() {
    return view;
  }
}
