/*
 * Sets the injected presenter field on a ChangeAddrActivity from a Provider. injectMembers rejects
 * a null activity with NullPointerException, while the static injectPresenter does no null check.
 * Each injection calls presenterProvider.get() once.
 */
package dranonor.travel.driver.module.order.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAddrActivity_MembersInjector implements MembersInjector<ChangeAddrActivity> {
  private final Provider<ChangeAddrPresenter> presenterProvider;

  public ChangeAddrActivity_MembersInjector(Provider<ChangeAddrPresenter> presenterProvider) {
    // Java assert only checks this when assertions are enabled at run time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeAddrActivity> create(Provider<ChangeAddrPresenter> presenterProvider) {
    return new ChangeAddrActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeAddrActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChangeAddrActivity instance, Provider<ChangeAddrPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
