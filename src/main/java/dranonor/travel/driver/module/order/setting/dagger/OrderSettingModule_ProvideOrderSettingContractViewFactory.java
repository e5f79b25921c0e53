/*
 * Wraps OrderSettingModule's view-providing method as a Factory. get() asks the module on each
 * call and throws a NullPointerException if it returns null, while the static proxy calls the same
 * method without that check.
 */
package dranonor.travel.driver.module.order.setting.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.setting.OrderSettingContract;

public final class OrderSettingModule_ProvideOrderSettingContractViewFactory implements Factory<OrderSettingContract.View> {
  private final OrderSettingModule module;

  public OrderSettingModule_ProvideOrderSettingContractViewFactory(OrderSettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderSettingContract.View get() {
    return Preconditions.checkNotNull(module.provideOrderSettingContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module must be non-null. The constructor checks this only with an assert, which runs only
   * when assertions are enabled.
   */
  public static Factory<OrderSettingContract.View> create(OrderSettingModule module) {
    return new OrderSettingModule_ProvideOrderSettingContractViewFactory(module);
  }

  /** Proxies {@link OrderSettingModule#provideOrderSettingContractView()}. */
  public static OrderSettingContract.View proxyProvideOrderSettingContractView(OrderSettingModule instance) {
    return instance.provideOrderSettingContractView();
  }
}
