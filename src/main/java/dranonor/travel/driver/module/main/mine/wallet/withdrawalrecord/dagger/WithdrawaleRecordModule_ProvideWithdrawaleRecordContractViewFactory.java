/*
 * Adapts WithdrawaleRecordModule's provides method to the Provider interface, so the component can
 * chain it into the presenter factory. The module instance is fixed at creation.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordContract;

/**
 * Returns the module's stored view on each get(); no new object is made.
 */
public final class WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory
    implements Factory<WithdrawaleRecordContract.View> {
  private final WithdrawaleRecordModule module;

  public WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory(
      WithdrawaleRecordModule module) {
    // With assertions disabled, a null module is accepted here and only fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public WithdrawaleRecordContract.View get() {
    // A null stored view throws NullPointerException here at provision, not when the module was
    // created.
    return Preconditions.checkNotNull(
        module.provideWithdrawaleRecordContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawaleRecordContract.View> create(WithdrawaleRecordModule module) {
    return new WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory(module);
  }

  /** Proxies {@link WithdrawaleRecordModule#provideWithdrawaleRecordContractView()}. */
  public static WithdrawaleRecordContract.View proxyProvideWithdrawaleRecordContractView(
      WithdrawaleRecordModule instance) {
    // Unlike get(), this static path has no null check and returns the module's value as is.
    return instance.provideWithdrawaleRecordContractView();
  }
}
