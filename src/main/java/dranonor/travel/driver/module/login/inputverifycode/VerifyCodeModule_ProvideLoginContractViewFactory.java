/*
 * Hands the module's View to the object graph and rejects a null result with the quoted message.
 */
package dranonor.travel.driver.module.login.inputverifycode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyCodeModule_ProvideLoginContractViewFactory
    implements Factory<VerifyCodeContract.View> {
  private final VerifyCodeModule module;

  public VerifyCodeModule_ProvideLoginContractViewFactory(VerifyCodeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VerifyCodeContract.View get() {
    // The module returns the same View on every call, so every presenter built in one graph shares
    // it.
    return Preconditions.checkNotNull(
        module.provideLoginContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerifyCodeContract.View> create(VerifyCodeModule module) {
    return new VerifyCodeModule_ProvideLoginContractViewFactory(module);
  }

  /** Proxies {@link VerifyCodeModule#provideLoginContractView()}. */
  public static VerifyCodeContract.View proxyProvideLoginContractView(VerifyCodeModule instance) {
    // Calls the module method directly, without the null check.
    return instance.provideLoginContractView();
  }
}
