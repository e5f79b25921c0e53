/*
 * Sets an OrderComplainActivity's presenter field from a provider. injectMembers() rejects a null
 * activity first, while the static injectPresenter() does the same assignment with a
 * caller-supplied provider and no null check.
 */
package dranonor.travel.driver.module.order.complain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderComplainActivity_MembersInjector
    implements MembersInjector<OrderComplainActivity> {
  private final Provider<OrderComplainPresenter> presenterProvider;

  public OrderComplainActivity_MembersInjector(Provider<OrderComplainPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderComplainActivity> create(
      Provider<OrderComplainPresenter> presenterProvider) {
    return new OrderComplainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderComplainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on each injection; when it is an OrderComplainPresenter_Factory, each
    // injected activity gets a newly built presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderComplainActivity instance, Provider<OrderComplainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
