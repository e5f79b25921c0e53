/*
 * Sets OfflineDownloadFragment.presenter from a provider. injectMembers rejects a null fragment
 * with a NullPointerException and then assigns the provider's value. The static injectPresenter
 * does the same assignment without the null check.
 */
package dranonor.travel.driver.module.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineDownloadFragment_MembersInjector implements MembersInjector<OfflineDownloadFragment> {
  private final Provider<OfflineDownloadPresenter> presenterProvider;

  public OfflineDownloadFragment_MembersInjector(Provider<OfflineDownloadPresenter> presenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfflineDownloadFragment> create(Provider<OfflineDownloadPresenter> presenterProvider) {
    return new OfflineDownloadFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfflineDownloadFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OfflineDownloadFragment instance, Provider<OfflineDownloadPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
