/*
 * Sets a DispatchFragment's presenter field from a Provider, calling get() on every injection.
 * injectMembers rejects a null fragment with a NullPointerException, while the static
 * injectPresenter skips that check.
 */
package dranonor.travel.driver.module.dispatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchFragment_MembersInjector implements MembersInjector<DispatchFragment> {
  private final Provider<DispatchPresenter> presenterProvider;

  public DispatchFragment_MembersInjector(Provider<DispatchPresenter> presenterProvider) {
    // Checked only with assertions enabled; a null provider otherwise fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchFragment> create(
      Provider<DispatchPresenter> presenterProvider) {
    return new DispatchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DispatchFragment instance, Provider<DispatchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
