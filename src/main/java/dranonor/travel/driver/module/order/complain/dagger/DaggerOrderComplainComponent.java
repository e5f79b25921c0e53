/*
 * Builds the object graph for the complaint screen. A Builder collects an OrderComplainModule and
 * an AppComponent, and build() refuses to go on if either is missing. The private constructor then
 * wires every provider once in initialize(). The view comes from the module, and both repositories
 * come from AppComponent through two small provider classes that reject a null result. The
 * presenter factory combines the three. inject() hands the activity to a members injector that
 * fills it from the presenter provider.
 */
package dranonor.travel.driver.module.order.complain.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.order.complain.OrderComplainActivity;
import dranonor.travel.driver.module.order.complain.OrderComplainActivity_MembersInjector;
import dranonor.travel.driver.module.order.complain.OrderComplainContract;
import dranonor.travel.driver.module.order.complain.OrderComplainPresenter;
import dranonor.travel.driver.module.order.complain.OrderComplainPresenter_Factory;

public final class DaggerOrderComplainComponent implements OrderComplainComponent {
  private Provider<OrderComplainContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderComplainPresenter> orderComplainPresenterProvider;

  private MembersInjector<OrderComplainActivity> orderComplainActivityMembersInjector;

  private DaggerOrderComplainComponent(Builder builder) {
    // The assert only runs with assertions enabled; build(), the only caller, has already checked
    // both builder fields.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module must already hold the view, because the factory reads it from this module
    // whenever a view is requested.
    this.viewProvider = OrderComplainModule_ProvideViewFactory.create(builder.orderComplainModule);

    // No repository is fetched here; the provider calls appComponent.orderRepository() on each
    // get().
    this.orderRepositoryProvider =
        new Dranonor_travel_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);

    this.userRepositoryProvider =
        new Dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // The no-op members injector means the presenter gets constructor injection only. The three
    // providers above must be assigned first, or the factory would receive nulls.
    this.orderComplainPresenterProvider =
        OrderComplainPresenter_Factory.create(
            MembersInjectors.<OrderComplainPresenter>noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    // Depends on the presenter provider, so it has to follow the assignment above it.
    this.orderComplainActivityMembersInjector =
        OrderComplainActivity_MembersInjector.create(orderComplainPresenterProvider);
  }

  @Override
  public void inject(OrderComplainActivity activity) {
    orderComplainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters are required, in any order, and a second call to a setter replaces the earlier
   * value.
   */
  public static final class Builder {
    private OrderComplainModule orderComplainModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderComplainComponent build() {
      // Setters already reject null, so this check fires only when setModule was never called.
      if (orderComplainModule == null) {
        throw new IllegalStateException(
            OrderComplainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderComplainComponent(this);
    }

    public Builder setModule(OrderComplainModule orderComplainModule) {
      // Rejects null at set time with NullPointerException instead of waiting for build().
      this.orderComplainModule = Preconditions.checkNotNull(orderComplainModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the component method to a Provider; each get() calls it again and throws
   * NullPointerException with the message if it returns null.
   */
  private static class Dranonor_travel_driver_common_dagger_AppComponent_orderRepository
      implements Provider<OrderRepository> {
    private final AppComponent appComponent;

    Dranonor_travel_driver_common_dagger_AppComponent_orderRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepository get() {
      return Preconditions.checkNotNull(
          appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    private final AppComponent appComponent;

    Dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
