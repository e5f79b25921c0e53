/*
 * Writes the presenter into WithdrawalActivity's package-private field, so it has to sit in the
 * activity's package. injectMembers rejects a null activity and then takes a presenter from the
 * provider on each call. The static injectPresenter does the same assignment with no null check.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalActivity_MembersInjector
    implements MembersInjector<WithdrawalActivity> {
  private final Provider<WithdrawalPresenter> presenterProvider;

  public WithdrawalActivity_MembersInjector(Provider<WithdrawalPresenter> presenterProvider) {
    // The assert takes effect only with assertions enabled. Otherwise a null provider fails at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawalActivity> create(
      Provider<WithdrawalPresenter> presenterProvider) {
    return new WithdrawalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks the provider again, so injecting the same activity twice may replace its
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WithdrawalActivity instance, Provider<WithdrawalPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
