/*
 * Adapts SelectCarModule.provideView() to a Provider: get() asks the module on every call and
 * rejects a null view with a NullPointerException, while proxyProvideView calls the module
 * directly without that null check.
 */
package dranonor.travel.driver.module.car.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.car.SelectCarContract;

public final class SelectCarModule_ProvideViewFactory implements Factory<SelectCarContract.View> {
  private final SelectCarModule module;

  public SelectCarModule_ProvideViewFactory(SelectCarModule module) {
    // The assert runs only with Java assertions enabled; otherwise a null module surfaces later as
    // a NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectCarContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCarContract.View> create(SelectCarModule module) {
    return new SelectCarModule_ProvideViewFactory(module);
  }

  /** Proxies {@link SelectCarModule#provideView()}. */
  public static SelectCarContract.View proxyProvideView(SelectCarModule instance) {
    return instance.provideView();
  }
}
