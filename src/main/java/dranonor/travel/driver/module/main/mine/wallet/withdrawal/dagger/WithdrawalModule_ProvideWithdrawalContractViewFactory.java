/*
 * Exposes the view provider of WithdrawalModule as a Dagger Factory. It calls the module each time
 * get runs and rejects a null result.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;

public final class WithdrawalModule_ProvideWithdrawalContractViewFactory implements Factory<WithdrawalContract.View> {
  private final WithdrawalModule module;

  public WithdrawalModule_ProvideWithdrawalContractViewFactory(WithdrawalModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WithdrawalContract.View get() {
    // A module constructed with a null view makes this throw a NullPointerException with the
    // message below at injection time.
    return Preconditions.checkNotNull(module.provideWithdrawalContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawalContract.View> create(WithdrawalModule module) {
    return new WithdrawalModule_ProvideWithdrawalContractViewFactory(module);
  }

  /** Proxies {@link WithdrawalModule#provideWithdrawalContractView()}. */
  public static WithdrawalContract.View proxyProvideWithdrawalContractView(WithdrawalModule instance) {
    // Unlike get, this static path has no null check, so a null view passes through unchanged.
    return instance.provideWithdrawalContractView();
  }
}
