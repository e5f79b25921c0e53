/*
 * Sets OfflineIncomeRecordsActivity's presenter field from a provider. injectMembers rejects a
 * null activity and then calls get once. The static injectPresenter makes the same assignment with
 * a provider passed per call, without the null check.
 */
package dranonor.travel.driver.module.order.income;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineIncomeRecordsActivity_MembersInjector implements MembersInjector<OfflineIncomeRecordsActivity> {
  private final Provider<OfflineIncomeRecordsPresenter> presenterProvider;

  public OfflineIncomeRecordsActivity_MembersInjector(Provider<OfflineIncomeRecordsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfflineIncomeRecordsActivity> create(Provider<OfflineIncomeRecordsPresenter> presenterProvider) {
    return new OfflineIncomeRecordsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfflineIncomeRecordsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get per inject, so each activity receives whatever the provider returns at that
    // moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OfflineIncomeRecordsActivity instance, Provider<OfflineIncomeRecordsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
