/*
 * Assembles the order list's objects. The view comes from OrderListModule and the two repositories
 * come from the app component; these feed the presenter factory, whose provider in turn feeds the
 * fragment injector. Callers must set both the module and the app component on the builder before
 * build, which throws otherwise, and then call inject on the fragment. The providers are created
 * once in initialize, but none of them caches, so each injection builds a new presenter and asks
 * the app component for its repositories again.
 */
package dranonor.travel.driver.module.order.list.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.order.list.OrderListContract;
import dranonor.travel.driver.module.order.list.OrderListFragment;
import dranonor.travel.driver.module.order.list.OrderListFragment_MembersInjector;
import dranonor.travel.driver.module.order.list.OrderListPresenter;
import dranonor.travel.driver.module.order.list.OrderListPresenter_Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "ReferenceEquality"
})
public final class DaggerOrdreListComponent implements OrdreListComponent {
  private Provider<OrderListContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderListPresenter> presenterProvider;

  private MembersInjector<OrderListFragment> fragmentInjector;

  private DaggerOrdreListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here: each provider is built from ones created above it, ending with the
  // fragment injector.
  private void initialize(final Builder builder) {

    this.viewProvider =
        OrderListModule_ProvideOrderListContractViewFactory.create(builder.module);

    this.orderRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(
            builder.appComponent);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // With the no-op members injector, the presenter receives nothing beyond its constructor
    // arguments.
    this.presenterProvider =
        OrderListPresenter_Factory.create(
            MembersInjectors.<OrderListPresenter>noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.fragmentInjector = OrderListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OrderListFragment frag) {  
    fragmentInjector.injectMembers(frag);
  }

  public static final class Builder {
    private OrderListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters already reject null through checkNotNull, so these checks only catch a setter
     * that was never called.
     */
    public OrdreListComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrdreListComponent(this);
    }

    public Builder setModule(OrderListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Adapts the app component's orderRepository method into a provider and fails with a message if
  // that method returns null.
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

  // Does the same for the app component's userRepository method.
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
