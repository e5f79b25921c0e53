/*
 * Wraps NowVersionModule.provideView as a Dagger Factory. get and provideView throw
 * NullPointerException with a message when the module returns null. The static proxyProvideView
 * calls a given module with no check. Each get asks the module again.
 */
package dranonor.travel.driver.module.main.mine.setting.nowversion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// dagger实现的类工厂
public final class NowVersionModule_ProvidePassContractViewFactory
    implements Factory<NowVersionContract.View> {
  private final NowVersionModule module;

  @Override
  public NowVersionContract.View get() {
    return provideView();
  }

  public NowVersionModule_ProvidePassContractViewFactory(NowVersionModule module) {
    // Only enforced when assertions are enabled; a null module otherwise fails on the first get.
    assert module != null;
    this.module = module;
  }

  public NowVersionContract.View provideView() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NowVersionContract.View> create(NowVersionModule module) {

    return new NowVersionModule_ProvidePassContractViewFactory(module);
  }

  public static NowVersionContract.View proxyProvideView(NowVersionModule instance) {
    return instance.provideView();
  }
}
