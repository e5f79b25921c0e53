/*
 * Sets the presenter field of an ANavigateFragment from a Dagger Provider of ANavigatePresenter,
 * through either the injector instance or the static helper.
 */
package dranonor.travel.driver.module.amap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ANavigateFragment_MembersInjector implements MembersInjector<ANavigateFragment> {
  private final Provider<ANavigatePresenter> presenterProvider;

  public ANavigateFragment_MembersInjector(Provider<ANavigatePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ANavigateFragment> create(
      Provider<ANavigatePresenter> presenterProvider) {
    return new ANavigateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ANavigateFragment instance) {
    // Only this path rejects a null fragment with an explicit message; the static helper below
    // fails at the assignment instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes from the provider on every call, so injecting twice may replace the
    // fragment's presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ANavigateFragment instance, Provider<ANavigatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
