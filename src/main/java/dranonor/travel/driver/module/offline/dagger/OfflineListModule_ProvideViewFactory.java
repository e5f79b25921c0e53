/*
 * Supplies OfflineListContract.View by calling the module. get throws with a message if the module
 * returns null, and create is how the component builds it.
 */
package dranonor.travel.driver.module.offline.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.offline.OfflineListContract;

public final class OfflineListModule_ProvideViewFactory implements Factory<OfflineListContract.View> {
  private final OfflineListModule module;

  public OfflineListModule_ProvideViewFactory(OfflineListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OfflineListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfflineListContract.View> create(OfflineListModule module) {
    return new OfflineListModule_ProvideViewFactory(module);
  }

  /**
   * Goes straight to the module and skips get's null check.
   */
  public static OfflineListContract.View provideViewFrom(OfflineListModule module) {
    return module.provideView();
  }
}
