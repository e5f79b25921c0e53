/*
 * Builds the dependency graph that gives OrderDetailActivity its presenter. A Builder collects an
 * OrderDetailModule and an AppComponent, and build() stops unless both are set. The constructor
 * then wires providers once in initialize. The module supplies the view, the app component
 * supplies the order and user repositories, and these three feed the presenter factory. inject
 * hands the result to the activity through the members injector built from that presenter
 * provider.
 */
package dranonor.travel.driver.module.order.detail.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.order.detail.OrderDetailActivity;
import dranonor.travel.driver.module.order.detail.OrderDetailActivity_MembersInjector;
import dranonor.travel.driver.module.order.detail.OrderDetailContract;
import dranonor.travel.driver.module.order.detail.OrderDetailPresenter;
import dranonor.travel.driver.module.order.detail.OrderDetailPresenter_Factory;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private Provider<OrderDetailContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderDetailPresenter> presenterProvider;

  private MembersInjector<OrderDetailActivity> membersInjector;

  /**
   * Only reachable through Builder.build, which has already checked both inputs, so initialize
   * reads them without its own null checks.
   */
  private DaggerOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the view and both repository providers must be assigned before the
   * presenter factory is created, because their current field values are passed in as arguments;
   * assigning them afterwards would hand the factory null references.
   */
  private void initialize(final Builder builder) {

    this.viewProvider =
        OrderDetailModule_ProvideOrderDetailContractViewFactory.create(builder.module);

    // Adapts the app component's orderRepository method into a Provider, so the presenter factory
    // can depend on it like any other binding.
    this.orderRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // MembersInjectors.noOp() is Dagger's do-nothing members injector, passed for the presenter
    // itself alongside its three providers.
    this.presenterProvider =
        OrderDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.membersInjector = OrderDetailActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    membersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once through Preconditions.checkNotNull, and build() rejects one
   * that was never called. An incomplete setup therefore fails with an IllegalStateException
   * naming the absent type, instead of failing later during injection.
   */
  public static final class Builder {
    private OrderDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    public OrderDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder module(OrderDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the app component for the repository on every get, not once, and turns a null result into
   * a NullPointerException carrying the given message.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_orderRepository
      implements Provider<OrderRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_orderRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepository get() {
      return Preconditions.checkNotNull(
          appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter as the order repository one: it calls userRepository on every get and rejects a
   * null result.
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
