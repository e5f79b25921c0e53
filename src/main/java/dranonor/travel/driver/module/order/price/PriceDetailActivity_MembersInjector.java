/*
 * Sets the activity's presenter field from a provider, taking a fresh value from the provider on
 * every injection. The activity's component calls injectMembers when it injects the activity.
 * injectPresenter does the same assignment without the null check.
 */
package dranonor.travel.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceDetailActivity_MembersInjector
    implements MembersInjector<PriceDetailActivity> {
  private final Provider<PriceDetailPresenter> presenterProvider;

  public PriceDetailActivity_MembersInjector(Provider<PriceDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceDetailActivity> create(
      Provider<PriceDetailPresenter> presenterProvider) {
    return new PriceDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceDetailActivity instance) {
    // A null instance fails straight away with a clear message, instead of failing on the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PriceDetailActivity instance, Provider<PriceDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
