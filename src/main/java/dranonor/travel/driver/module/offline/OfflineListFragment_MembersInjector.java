/*
 * Fills OfflineListFragment's presenter field from a provider, which is the step Dagger uses for
 * that @Inject field. Each call asks the provider again, so whether fragments share a presenter
 * depends on the provider. injectMembers rejects a null fragment explicitly, while the static
 * injectPresenter has no such check.
 */
package dranonor.travel.driver.module.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineListFragment_MembersInjector
    implements MembersInjector<OfflineListFragment> {
  private final Provider<OfflineListPresenter> presenterProvider;

  public OfflineListFragment_MembersInjector(Provider<OfflineListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfflineListFragment> create(
      Provider<OfflineListPresenter> presenterProvider) {
    return new OfflineListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfflineListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must run before the fragment's onCreateView, which uses presenter straight away.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OfflineListFragment instance, Provider<OfflineListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
