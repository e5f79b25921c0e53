/*
 * Passes each volume setting straight through to UserRepository and keeps none of it, so the
 * repository holds the type and both levels.
 */
package dranonor.travel.driver.module.main.mine.setting.volume;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;

public class VolumePresenter extends BasePresenter
    implements VolumeContract.Presenter {

  private UserRepository userRepository;

  private VolumeContract.View view;

  /**
   * Both arguments come from DaggerVolumeComponent: the repository from the app component and the
   * view from VolumeModule.
   */
  @Inject
  public VolumePresenter(UserRepository userRepository,
      VolumeContract.View view) {
    this.userRepository = userRepository;
    this.view = view;
  }

  @Override
  public void setVolumeType(boolean immobilizationVolume) {
    userRepository.setVolumeType(immobilizationVolume);
  }

  @Override
  public boolean isImmobilizationVolume() {
    return userRepository.isImmobilizationVolum();
  }

  @Override
  public void setImmobilizationVolumeSize(int progress) {
    // The value is stored as given. The rule that keeps it at 1 or more lives in
    // VolumeActivity.onProgressChanged.
    userRepository.setImmobilizationVolumeSize(progress);
  }

  @Override
  public int getImmobilizationVolumeSize() {
    return userRepository.getImmobilizationVolumeSize();
  }

  @Override
  public void setSystemVolumeSize(int progress) {
    userRepository.setSystemVolumeSize(progress);
  }

  @Override
  public int getSystemVolumeSize() {
    return userRepository.getSystemVolumeSize();
  }
}
