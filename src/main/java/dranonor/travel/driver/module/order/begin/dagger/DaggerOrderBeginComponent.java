/*
 * Wires OrderBeginFragment: the view binding comes from OrderBeginModule, the three repositories
 * come from the parent AppComponent, and these feed the presenter factory whose output the
 * generated members injector sets into the fragment. The Builder needs both the module and the
 * AppComponent before build. initialize then creates every provider once, in dependency order, so
 * each later provider can capture the earlier ones. No provider here caches its result, so each
 * inject call builds a fresh presenter.
 */
package dranonor.travel.driver.module.order.begin.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.order.begin.OrderBeginContract;
import dranonor.travel.driver.module.order.begin.OrderBeginFragment;
import dranonor.travel.driver.module.order.begin.OrderBeginFragment_MembersInjector;
import dranonor.travel.driver.module.order.begin.OrderBeginPresenter;
import dranonor.travel.driver.module.order.begin.OrderBeginPresenter_Factory;

public final class DaggerOrderBeginComponent implements OrderBeginComponent {
  private Provider<OrderBeginContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<DispatchRepository> dispatchRepositoryProvider;

  private Provider<OrderBeginPresenter> presenterProvider;

  private MembersInjector<OrderBeginFragment> fragmentMembersInjector;

  private DaggerOrderBeginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each provider is assigned before the presenter factory below captures it, so reordering
    // these steps would hand it a null provider.
    this.viewProvider = OrderBeginModule_ProvideViewFactory.create(builder.module);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.orderRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);

    this.dispatchRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(builder.appComponent);

    // The no-op members injector leaves the presenter with constructor injection only.
    this.presenterProvider =
        OrderBeginPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            userRepositoryProvider,
            orderRepositoryProvider,
            dispatchRepositoryProvider);

    this.fragmentMembersInjector = OrderBeginFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OrderBeginFragment fragment) {
    // Sets the fragment's injected fields from presenterProvider, which builds a new presenter for
    // this call.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderBeginModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the type that was never set, so the
     * component is never built with a missing dependency.
     */
    public OrderBeginComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderBeginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderBeginComponent(this);
    }

    public Builder module(OrderBeginModule module) {
      // A null module is rejected here, at the call, rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts an AppComponent accessor to a Provider. get asks the parent on every call and throws
   * NullPointerException if it returns null; the two classes below do the same for the other
   * repositories.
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

  private static class dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository
      implements Provider<DispatchRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DispatchRepository get() {
      return Preconditions.checkNotNull(
          appComponent.dispatchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
