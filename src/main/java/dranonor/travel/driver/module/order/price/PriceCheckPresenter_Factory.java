/*
 * Builds the price-check presenter for Dagger by pulling one view and four repositories from their
 * providers and passing them to the presenter's constructor. After construction, the members
 * injector fills in any injected fields, and the finished presenter is returned. The static create
 * method and the public constructor both only store the providers. Each call to get or
 * createPresenter asks every provider again, so whether instances are shared depends on how the
 * providers are scoped.
 */
package dranonor.travel.driver.module.order.price;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class PriceCheckPresenter_Factory implements Factory<PriceCheckPresenter> {
  private final MembersInjector<PriceCheckPresenter> membersInjector;

  private final Provider<PriceCheckContract.View> view;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public PriceCheckPresenter_Factory(
      MembersInjector<PriceCheckPresenter> membersInjector,
      Provider<PriceCheckContract.View> view,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    // Otherwise a null provider is stored and fails later, with a NullPointerException on the
    // first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert view != null;
    this.view = view;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert analyzeRepositoryProvider != null;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  @Override
  public PriceCheckPresenter get() {
    return createPresenter();
  }

  /**
   * The constructor arguments come first, then members injection on the new object, so injected
   * fields are set after the constructor has run and before the caller receives the presenter.
   */
  public PriceCheckPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PriceCheckPresenter(
            view.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            analyzeRepositoryProvider.get(),
            dutyRepositoryProvider.get()));
  }

  /**
   * This is the entry point the component uses. It is the same as calling the constructor, so it
   * gives no caching.
   */
  public static Factory<PriceCheckPresenter> create(
      MembersInjector<PriceCheckPresenter> membersInjector,
      Provider<PriceCheckContract.View> view,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new PriceCheckPresenter_Factory(
        membersInjector,
        view,
        orderRepositoryProvider,
        userRepositoryProvider,
        analyzeRepositoryProvider,
        dutyRepositoryProvider);
  }
}
