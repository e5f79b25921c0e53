/*
 * Wires a HomePresenter into a HomeFragment. Builder collects a HomeModule and an AppComponent,
 * and build() refuses to continue until both are set. The constructor then runs initialize() once,
 * which creates one Provider for the view from the module and five adapter providers that ask
 * AppComponent for a repository on each get(). Those six providers feed HomePresenter_Factory, and
 * the resulting presenter provider feeds the fragment's members injector. inject() only hands each
 * fragment to that injector, so every call shares the providers built in initialize().
 */
package dranonor.travel.driver.module.main.home.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.home.HomeContract;
import dranonor.travel.driver.module.main.home.HomeFragment;
import dranonor.travel.driver.module.main.home.HomeFragment_MembersInjector;
import dranonor.travel.driver.module.main.home.HomePresenter;
import dranonor.travel.driver.module.main.home.HomePresenter_Factory;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * These fields hold providers rather than instances, so nothing is fetched from AppComponent
   * while initialize() runs; the adapters below call it only inside get().
   */
  private Provider<HomeContract.View> homeContractView;
  private Provider<OrderRepository> orderRepository;
  private Provider<UserRepository> userRepository;
  private Provider<MessageRepository> messageRepository;
  private Provider<DispatchRepository> dispatchRepository;
  private Provider<OfflineRepository> offlineRepository;
  private Provider<HomePresenter> homePresenter;
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    // The constructor is private and only build() calls it, after build() has already rejected
    // missing inputs; the assert runs only when the JVM has assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Call homeModule() and appComponent() on the returned builder and then build(); leaving out
   * either setter makes build() throw IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: HomePresenter_Factory.create receives the provider references themselves,
   * so each field must be assigned before that call, or the factory would be handed nulls.
   */
  private void initialize(final Builder builder) {

    // The module is wrapped rather than read now, so a null view stored in HomeModule only
    // surfaces when get() is called, as a NullPointerException.
    this.homeContractView = HomeModule_ProvideHomeContractViewFactory.create(builder.homeModule);
    // All five repository adapters share the same AppComponent reference, so whatever lifetime
    // AppComponent gives a repository carries through here unchanged.
    this.orderRepository = new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);
    this.userRepository = new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    this.messageRepository = new dranonor_travel_driver_common_dagger_AppComponent_messageRepository(builder.appComponent);
    this.dispatchRepository = new dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(builder.appComponent);
    this.offlineRepository = new dranonor_travel_driver_common_dagger_AppComponent_offlineRepository(builder.appComponent);
    // MembersInjectors.noOp() gives the presenter no field injection, so its dependencies arrive
    // only through these six providers.
    this.homePresenter =
        HomePresenter_Factory.create(
            MembersInjectors.noOp(),
            homeContractView,
            orderRepository,
            userRepository,
            messageRepository,
            dispatchRepository,
            offlineRepository);
    // The fragment's injector receives only the presenter provider, so a HomeFragment gets nothing
    // else from this component.
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenter);
  }

  @Override
  public void inject(HomeFragment fragment) {
    // Can be called for any number of fragments, and each call goes through the single injector
    // built in initialize().
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Adapts AppComponent.dispatchRepository() to a Provider. The other four nested classes
   * follow the same pattern.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository
      implements Provider<DispatchRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DispatchRepository get() {
      // A null from AppComponent throws NullPointerException with this message instead of reaching
      // the presenter; nothing is cached between calls.
      return Preconditions.checkNotNull(
          appComponent.dispatchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class dranonor_travel_driver_common_dagger_AppComponent_messageRepository
      implements Provider<MessageRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_messageRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MessageRepository get() {
      return Preconditions.checkNotNull(
          appComponent.messageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class dranonor_travel_driver_common_dagger_AppComponent_offlineRepository
      implements Provider<OfflineRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_offlineRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OfflineRepository get() {
      return Preconditions.checkNotNull(
          appComponent.offlineRepository(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Stays mutable until build(), and setting a value twice keeps the last one. build() does not
   * reset the builder, so calling it again creates a separate component that shares the same
   * module and AppComponent.
   */
  public static final class Builder {
    private HomeModule homeModule;
    private AppComponent appComponent;

    private Builder() {}

    public HomeComponent build() {
      // homeModule is checked first, so when both values are missing the message names HomeModule.
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // Null is rejected here with NullPointerException, so the checks in build() only catch
      // setters that were never called.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
