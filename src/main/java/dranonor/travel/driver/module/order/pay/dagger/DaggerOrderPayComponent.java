/*
 * Assembles the order-pay object graph for OrderPayActivity. Builder collects an OrderPayModule,
 * which supplies the view, and an AppComponent, which supplies the order and user repositories,
 * and build refuses to continue unless both are set. The constructor runs initialize once,
 * chaining providers so that the presenter factory reads the view and repositories and the
 * activity injector reads the presenter. inject then just delegates to that activity injector.
 */
package dranonor.travel.driver.module.order.pay.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.order.pay.OrderPayActivity;
import dranonor.travel.driver.module.order.pay.OrderPayActivity_MembersInjector;
import dranonor.travel.driver.module.order.pay.OrderPayContract;
import dranonor.travel.driver.module.order.pay.OrderPayPresenter;
import dranonor.travel.driver.module.order.pay.OrderPayPresenter_Factory;

public final class DaggerOrderPayComponent implements OrderPayComponent {
  private MembersInjector<OrderPayActivity> activityMembersInjector;

  private Provider<OrderPayContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderPayPresenter> presenterProvider;

  private DaggerOrderPayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Order matters here: each provider must exist before the one that consumes it is created. The
    // view and repositories therefore come before the presenter, and the presenter before the
    // activity injector.
    this.viewProvider = OrderPayModule_ProvideViewFactory.create(builder.module);

    this.orderRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // noOp means the presenter gets no extra member injection after its constructor runs. This
    // provider is unscoped, so every get creates a new presenter.
    this.presenterProvider =
        OrderPayPresenter_Factory.create(
            MembersInjectors.<OrderPayPresenter>noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.activityMembersInjector =
        OrderPayActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OrderPayActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderPayModule module;

    private AppComponent appComponent;

    private Builder() {}

    public OrderPayComponent build() {
      // The setters already reject null, so these checks catch only a setter that was never
      // called, and they throw before any provider is built.
      if (module == null) {
        throw new IllegalStateException(OrderPayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPayComponent(this);
    }

    public Builder setModule(OrderPayModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.orderRepository to a Provider; the app component is asked again on every
   * get, not once at construction.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_orderRepository
      implements Provider<OrderRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_orderRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepository get() {
      // A null from the app component becomes a NullPointerException with this message rather than
      // reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter as above for the user repository, with the same null check on each get.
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
