/*
 * Builds the objects for the order-cancel screen and injects them into OrderCancelActivity. A
 * Builder collects a module holding the view and an app-level component. initialize() then wires
 * the providers: the two repository providers call the app component on each get(), and the view
 * comes from the module. The presenter factory combines all three with a no-op members injector.
 * Both builder inputs must be set before build(), and initialize() must create the providers in
 * dependency order, because each later factory captures the provider fields that exist at that
 * moment.
 */
package dranonor.travel.driver.module.order.cancel.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.order.cancel.OrderCancelActivity;
import dranonor.travel.driver.module.order.cancel.OrderCancelActivity_MembersInjector;
import dranonor.travel.driver.module.order.cancel.OrderCancelContract;
import dranonor.travel.driver.module.order.cancel.OrderCancelPresenter;
import dranonor.travel.driver.module.order.cancel.OrderCancelPresenter_Factory;

public final class DaggerOrderCancelComponent implements OrderCancelComponent {
  private MembersInjector<OrderCancelActivity> activityMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderCancelContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<OrderCancelPresenter> presenterProvider;

  /**
   * Only reachable through Builder.build(), which has already rejected a missing module or app
   * component, so initialize() can read both builder fields directly.
   */
  private DaggerOrderCancelComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field is read when the next factory is created, so moving the
   * presenter step above the repository or view steps would hand null fields to
   * OrderCancelPresenter_Factory.create().
   */
  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.viewProvider = OrderCancelModule_ProvideViewFactory.create(builder.module);

    this.orderRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);

    // MembersInjectors.noOp() means the presenter gets nothing beyond its constructor arguments;
    // the three providers are passed in the order create() declares them.
    this.presenterProvider =
        OrderCancelPresenter_Factory.create(
            MembersInjectors.noOp(),
            userRepositoryProvider,
            viewProvider,
            orderRepositoryProvider);

    // presenterProvider is used without any caching wrapper, so this component holds no single
    // presenter instance.
    this.activityMembersInjector = OrderCancelActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OrderCancelActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; the setters reject null at once and build() rejects unset
   * ones, so both failures surface before any provider exists.
   */
  public static final class Builder {
    private OrderCancelModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so if both inputs were omitted the exception names
     * OrderCancelModule.
     */
    public OrderCancelComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderCancelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderCancelComponent(this);
    }

    public Builder setModule(OrderCancelModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.orderRepository() to a Provider. The repository is fetched on each
   * get(), not at construction.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_orderRepository
      implements Provider<OrderRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_orderRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepository get() {
      // A null repository from the app component fails here with NullPointerException when get()
      // is called, not when the provider is built.
      return Preconditions.checkNotNull(
          appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape as the order-repository one, for UserRepository: the app component is asked
   * on each get(), and a null result is rejected.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
