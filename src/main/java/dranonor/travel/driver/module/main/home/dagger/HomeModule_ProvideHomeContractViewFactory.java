/*
 * Adapts HomeModule.provideHomeContractView() to a Factory: get() asks the module on every call
 * and throws NullPointerException if the module returns null.
 */
package dranonor.travel.driver.module.main.home.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.home.HomeContract;

public final class HomeModule_ProvideHomeContractViewFactory implements Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideHomeContractViewFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideHomeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomeModule module) {
    return new HomeModule_ProvideHomeContractViewFactory(module);
  }

  /**
   * Calls the module directly, without get()'s null check, so a null view is returned as it is.
   */
  public static HomeContract.View proxyProvideHomeContractView(HomeModule instance) {
    return instance.provideHomeContractView();
  }
}
