/*
 * Factory that gets the download view from OfflineDownloadModule. Through get, a null view throws
 * with a message. create is the path the component uses.
 */
package dranonor.travel.driver.module.offline.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.offline.OfflineDownloadContract;

public final class OfflineDownloadModule_ProvideViewFactory
    implements Factory<OfflineDownloadContract.View> {
  private final OfflineDownloadModule module;

  public OfflineDownloadModule_ProvideViewFactory(OfflineDownloadModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OfflineDownloadContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfflineDownloadContract.View> create(OfflineDownloadModule module) {
    return new OfflineDownloadModule_ProvideViewFactory(module);
  }

  /**
   * Calls provideView directly, without the null check that get applies.
   */
  public static OfflineDownloadContract.View provideViewFrom(OfflineDownloadModule module) {
    return module.provideView();
  }
}
