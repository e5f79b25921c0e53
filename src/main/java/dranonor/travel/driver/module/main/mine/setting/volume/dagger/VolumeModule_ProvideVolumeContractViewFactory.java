/*
 * Adapts the provide method of VolumeModule into a Factory. get() asks the module for the view on
 * each call and rejects null, and DaggerVolumeComponent obtains this factory through create.
 */
package dranonor.travel.driver.module.main.mine.setting.volume.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.setting.volume.VolumeContract;

public final class VolumeModule_ProvideVolumeContractViewFactory
    implements Factory<VolumeContract.View> {
  private final VolumeModule module;

  @Override
  public VolumeContract.View get() {
    return provideVolumeContractView();
  }

  public VolumeModule_ProvideVolumeContractViewFactory(VolumeModule module) {
    assert module != null;
    this.module = module;
  }

  public VolumeContract.View provideVolumeContractView() {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // the presenter.
    return Preconditions.checkNotNull(
        module.provideVolumeContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VolumeContract.View> create(VolumeModule module) {
    return new VolumeModule_ProvideVolumeContractViewFactory(module);
  }

  /** Proxies {@link VolumeModule#provideVolumeContractView()}. */
  public static VolumeContract.View proxyProvideVolumeContractView(VolumeModule instance) {
    // Unlike get(), this proxy makes no null check.
    return instance.provideVolumeContractView();
  }
}
