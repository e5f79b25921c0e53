/*
 * Fills the fragment's presenter field from a provider, calling the provider again on every
 * injection. injectMembers rejects a null fragment with a NullPointerException, but the static
 * injectPresenter does no such check.
 */
package dranonor.travel.driver.module.order.list;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderListPresenter> presenterProvider;

  public OrderListFragment_MembersInjector(Provider<OrderListPresenter> presenterProvider) {  
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<OrderListPresenter> presenterProvider) {  
      return new OrderListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a new or shared presenter depends only on the provider passed in.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderListFragment instance, Provider<OrderListPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
