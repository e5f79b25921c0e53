/*
 * Assigns a presenter to the presenter field of a WithdrawaleRecordActivity, fetching a new one
 * from the provider each time injection runs. The instance method rejects a null activity; the
 * static injectPresenter does the same assignment without that check.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawaleRecordActivity_MembersInjector implements MembersInjector<WithdrawaleRecordActivity> {
  private final Provider<WithdrawaleRecordPresenter> presenterProvider;

  public WithdrawaleRecordActivity_MembersInjector(
      Provider<WithdrawaleRecordPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawaleRecordActivity> create(
      Provider<WithdrawaleRecordPresenter> presenterProvider) {
    return new WithdrawaleRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawaleRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This writes the field directly from another class, so the activity's presenter field has to
    // remain non-private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WithdrawaleRecordActivity instance, Provider<WithdrawaleRecordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
