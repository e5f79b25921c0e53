/*
 * Defines the view and presenter sides of the volume settings screen. The presenter reads and
 * writes the volume type and the two volume levels, and the view adds nothing beyond IBaseView.
 */
package dranonor.travel.driver.module.main.mine.setting.volume;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public interface VolumeContract {
  interface View extends IBaseView<Presenter> {
  }

  interface Presenter extends IBasePresenter {

    void setImmobilizationVolumeSize(int progress);

    void setSystemVolumeSize(int progress);

    int getSystemVolumeSize();

    boolean isImmobilizationVolume();

    void setVolumeType(boolean immobilizationVolume);

    int getImmobilizationVolumeSize();
  }
}
