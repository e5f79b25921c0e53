/*
 * Dagger members injector that fills the fragment's presenter field from a Provider. injectMembers
 * throws NullPointerException for a null fragment, while the static injectPresenter assigns
 * without that check. Each call takes the value from presenterProvider.get(), so the provider
 * decides whether it is shared or new.
 */
package dranonor.travel.driver.module.order.popup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPopupFragment_MembersInjector implements MembersInjector<OrderPopupFragment> {
  private final Provider<OrderPopupPresenter> presenterProvider;

  public OrderPopupFragment_MembersInjector(Provider<OrderPopupPresenter> presenterProvider) {
    // This assert is checked only when assertions are enabled on the runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderPopupFragment> create(
      Provider<OrderPopupPresenter> presenterProvider) {
    return new OrderPopupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderPopupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderPopupFragment instance, Provider<OrderPopupPresenter> presenterProvider) {

      instance.presenter = presenterProvider.get();

  }
}
