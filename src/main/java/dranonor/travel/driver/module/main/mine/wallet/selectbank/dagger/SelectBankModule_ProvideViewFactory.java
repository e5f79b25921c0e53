/*
 * Turns SelectBankModule.provideView into a Provider. get calls the module on every request and
 * throws a NullPointerException with a message if the module returns null. proxyProvideView calls
 * the same method directly and skips that null check.
 */
package dranonor.travel.driver.module.main.mine.wallet.selectbank.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.wallet.selectbank.SelectBankContract;

public final class SelectBankModule_ProvideViewFactory
    implements Factory<SelectBankContract.View> {
  private final SelectBankModule module;

  public SelectBankModule_ProvideViewFactory(SelectBankModule module) {
    // The assert runs only when JVM assertions are enabled. Otherwise a null module is stored and
    // fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectBankContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component uses this to build the view provider. It adds nothing beyond calling the
   * constructor.
   */
  public static Factory<SelectBankContract.View> create(SelectBankModule module) {
    return new SelectBankModule_ProvideViewFactory(module);
  }

  /** Proxies {@link SelectBankModule#provideView()}. */
  public static SelectBankContract.View proxyProvideView(SelectBankModule instance) {
    return instance.provideView();
  }
}
