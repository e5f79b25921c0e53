/*
 * Sets the presenter field of a VolumeActivity from a VolumePresenter provider.
 * DaggerVolumeComponent builds one with create and runs injectMembers when the activity calls
 * inject.
 */
package dranonor.travel.driver.module.main.mine.setting.volume;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeActivity_MembersInjector implements MembersInjector<VolumeActivity> {
  private final Provider<VolumePresenter> presenterProvider;

  public VolumeActivity_MembersInjector(Provider<VolumePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VolumeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again. With the unscoped factory wired in DaggerVolumeComponent,
    // every injection gets a new presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<VolumeActivity> create(
      Provider<VolumePresenter> presenterProvider) {
    return new VolumeActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      VolumeActivity instance, Provider<VolumePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
