/*
 * Fills the fragment's presenter field from a Provider. injectMembers rejects a null fragment with
 * NullPointerException, while the static injectPresenter skips that check. Each call takes a fresh
 * get(), so whether fragments share one presenter depends on the provider.
 */
package dranonor.travel.driver.module.order.begin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderBeginFragment_MembersInjector
    implements MembersInjector<OrderBeginFragment> {
  private final Provider<OrderBeginPresenter> presenterProvider;

  public OrderBeginFragment_MembersInjector(Provider<OrderBeginPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderBeginFragment> create(
      Provider<OrderBeginPresenter> presenterProvider) {
    return new OrderBeginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderBeginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderBeginFragment instance, Provider<OrderBeginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
