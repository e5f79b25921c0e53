/*
 * Builds an OrderOngoingPresenter for dependency injection. The view and four repositories are
 * pulled from their providers and passed to the presenter's constructor. The members injector then
 * fills any injected fields or methods on the new instance. create is the static entry that wraps
 * the six providers in a factory.
 */
package dranonor.travel.driver.module.order.ongoing;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class OrderOngoingPresenter_Factory implements Factory<OrderOngoingPresenter> {
  /**
   * Applied after construction, so injected members are not yet set while the presenter's
   * constructor runs.
   */
  private final MembersInjector<OrderOngoingPresenter> membersInjector;

  private final Provider<OrderOngoingContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public OrderOngoingPresenter_Factory(
      MembersInjector<OrderOngoingPresenter> membersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    // Java assertions only run when enabled; with them off a null provider is stored silently and
    // fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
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
  public OrderOngoingPresenter get() {
    // Each call builds a new presenter and calls every provider again; whether repositories are
    // shared between presenters depends only on those providers.
    return
        MembersInjectors.injectMembers(
            membersInjector,
            new OrderOngoingPresenter(
                viewProvider.get(),
                orderRepositoryProvider.get(),
                userRepositoryProvider.get(),
                analyzeRepositoryProvider.get(),
                dutyRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor, returned as the Factory interface.
   */
  public static Factory<OrderOngoingPresenter> create(
      MembersInjector<OrderOngoingPresenter> membersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new OrderOngoingPresenter_Factory(
        membersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        analyzeRepositoryProvider,
        dutyRepositoryProvider);
  }
}
