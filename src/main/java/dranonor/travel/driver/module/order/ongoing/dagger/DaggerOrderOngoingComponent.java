/*
 * Supplies OrderOngoingFragment with its presenter, built from a view held by an
 * OrderOngoingModule and four repositories exposed by an AppComponent. The Builder must receive
 * both the module and the AppComponent before build() will create the component. The constructor
 * then creates one provider per dependency, feeds them into the presenter provider and wraps that
 * in a members injector. inject() runs that injector on a fragment, so the fragment receives
 * whatever the presenter provider yields at that moment.
 */
package dranonor.travel.driver.module.order.ongoing.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.order.ongoing.OrderOngoingContract;
import dranonor.travel.driver.module.order.ongoing.OrderOngoingFragment;
import dranonor.travel.driver.module.order.ongoing.OrderOngoingFragment_MembersInjector;
import dranonor.travel.driver.module.order.ongoing.OrderOngoingPresenter;
import dranonor.travel.driver.module.order.ongoing.OrderOngoingPresenter_Factory;

public final class DaggerOrderOngoingComponent implements OrderOngoingComponent {
  /**
   * Each repository provider below is a small adapter that calls the matching AppComponent method
   * on every get(); none of them keeps the result.
   */
  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  /**
   * Comes from the module, so the view given to OrderOngoingModule is the one the presenter
   * receives.
   */
  private Provider<OrderOngoingContract.View> viewProvider;

  private Provider<OrderOngoingPresenter> presenterProvider;

  private MembersInjector<OrderOngoingFragment> orderOngoingFragmentMembersInjector;

  private DaggerOrderOngoingComponent(Builder builder) {
    // This assert only runs when assertions are enabled; build() has already checked both builder
    // fields, and the constructor is private, so build() is its only caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create() call receives the current value of a field, so every
   * provider must be assigned before the step that passes it on, or the presenter factory would
   * get null providers.
   */
  private void initialize(final Builder builder) {

    this.orderRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(
            builder.appComponent);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.analyzeRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_analyzeRepository(
            builder.appComponent);

    this.dutyRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(builder.appComponent);

    this.viewProvider = OrderOngoingModule_ProvideViewFactory.create(builder.module);

    // MembersInjectors.noOp() means no field injection is done on the presenter after it is
    // constructed.
    this.presenterProvider =
        OrderOngoingPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            analyzeRepositoryProvider,
            dutyRepositoryProvider);

    this.orderOngoingFragmentMembersInjector =
        OrderOngoingFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OrderOngoingFragment fragment) {
    // Nothing is fetched until this call; repositories and the view are pulled through their
    // providers only when the injector asks the presenter provider for a value.
    orderOngoingFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderOngoingModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called, in either order; a missing one fails here with
     * IllegalStateException naming the absent type.
     */
    public OrderOngoingComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderOngoingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderOngoingComponent(this);
    }

    public Builder setModule(OrderOngoingModule module) {
      // checkNotNull throws NullPointerException at once, so a null argument fails in the setter
      // rather than later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * A null returned by AppComponent is caught only when get() runs, and is reported as a
   * NullPointerException with this message rather than at wiring time.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_orderRepository implements Provider<OrderRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_orderRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepository get() {
      return Preconditions.checkNotNull(appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same deferred lookup and null check as the order repository adapter, for UserRepository.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class dranonor_travel_driver_common_dagger_AppComponent_analyzeRepository implements Provider<AnalyzeRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_analyzeRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyzeRepository get() {
      return Preconditions.checkNotNull(appComponent.analyzeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class dranonor_travel_driver_common_dagger_AppComponent_dutyRepository implements Provider<DutyRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DutyRepository get() {
      return Preconditions.checkNotNull(appComponent.dutyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
