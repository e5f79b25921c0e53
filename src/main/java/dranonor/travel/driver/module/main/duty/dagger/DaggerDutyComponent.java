/*
 * Wires the duty screen's object graph. The Builder collects a DutyModule and an AppComponent,
 * build() rejects either one missing, and the constructor chains all providers once in initialize.
 * The view comes from the module, and the four repositories are fetched from the AppComponent
 * through small adapter classes. These feed DutyPresenter_Factory, whose provider is handed to the
 * fragment's members injector, and inject(fragment) hands the fragment to that injector.
 */
package dranonor.travel.driver.module.main.duty.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.duty.DutyContract;
import dranonor.travel.driver.module.main.duty.DutyFragment;
import dranonor.travel.driver.module.main.duty.DutyFragment_MembersInjector;
import dranonor.travel.driver.module.main.duty.DutyPresenter;
import dranonor.travel.driver.module.main.duty.DutyPresenter_Factory;

public final class DaggerDutyComponent implements DutyComponent {
  private Provider<DutyContract.View> viewProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DispatchRepository> dispatchRepositoryProvider;

  /**
   * Not wrapped in any caching provider, so each get() on it constructs a new DutyPresenter.
   */
  private Provider<DutyPresenter> presenterProvider;

  private MembersInjector<DutyFragment> fragmentMembersInjector;

  private DaggerDutyComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before it is passed on, because the factories
   * keep the reference they receive. An unassigned field would be passed as null, so
   * presenterProvider needs all five earlier ones and the fragment injector needs
   * presenterProvider.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DutyModule_ProvideDutyContractViewFactory.create(builder.dutyModule);
    // The adapter stores only the AppComponent; the repository itself is requested from it on
    // every get(), not here.
    this.dutyRepositoryProvider = new dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(builder.appComponent);
    this.orderRepositoryProvider = new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);
    this.userRepositoryProvider = new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    this.dispatchRepositoryProvider = new dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(builder.appComponent);
    this.presenterProvider = DutyPresenter_Factory.create(MembersInjectors.noOp(), viewProvider, dutyRepositoryProvider, orderRepositoryProvider, userRepositoryProvider, dispatchRepositoryProvider);
    this.fragmentMembersInjector = DutyFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DutyFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null immediately through checkNotNull. build() rejects any field never
   * set. The constructor is private, so every component is built with a module and an app
   * component.
   */
  public static final class Builder {
    private DutyModule dutyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public DutyComponent build() {
      // The checks run in field order, so when both are unset the exception names DutyModule.
      if (dutyModule == null) {
        throw new IllegalStateException(DutyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDutyComponent(this);
    }

    public Builder setModule(DutyModule module) {
      this.dutyModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's dutyRepository() method to a Provider; checkNotNull turns a null
   * result into a NullPointerException carrying that message.
   */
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

  /**
   * Same adapter for orderRepository(), with the same null check on each get().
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
   * Same adapter for userRepository(), with the same null check on each get().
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

  /**
   * Same adapter for dispatchRepository(), with the same null check on each get().
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository implements Provider<DispatchRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DispatchRepository get() {
      return Preconditions.checkNotNull(appComponent.dispatchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
