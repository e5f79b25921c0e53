/*
 * Builds the dependency graph for the order setting screen and injects it into an
 * OrderSettingFragment. A caller gets a Builder from builder(), sets both an OrderSettingModule
 * and an AppComponent, then calls build(). The constructor then runs initialize, which chains
 * providers: repositories come from AppComponent, the view comes from the module, and the
 * presenter is made from those three. inject hands the fragment to a members injector that pulls a
 * presenter from that chain.
 */
package dranonor.travel.driver.module.order.setting.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.order.setting.OrderSettingContract;
import dranonor.travel.driver.module.order.setting.OrderSettingFragment;
import dranonor.travel.driver.module.order.setting.OrderSettingFragment_MembersInjector;
import dranonor.travel.driver.module.order.setting.OrderSettingPresenter;
import dranonor.travel.driver.module.order.setting.OrderSettingPresenter_Factory;

@SuppressWarnings("unchecked")
public final class DaggerOrderSettingComponent implements OrderSettingComponent {
  /**
   * Each provider field is assigned once in initialize and is read by the providers built after
   * it.
   */
  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderSettingContract.View> orderSettingContractViewProvider;

  private Provider<OrderSettingPresenter> orderSettingPresenterProvider;

  private MembersInjector<OrderSettingFragment> orderSettingFragmentMembersInjector;

  private DaggerOrderSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step passes earlier fields into a new provider. Reordering these assignments would hand
   * null providers to the presenter factory or the fragment injector.
   */
  private void initialize(final Builder builder) {

    this.dutyRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(builder.appComponent);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.orderSettingContractViewProvider =
        OrderSettingModule_ProvideOrderSettingContractViewFactory.create(
            builder.orderSettingModule);

    // The no-op members injector means the presenter factory does no field injection on the
    // presenter after constructing it.
    this.orderSettingPresenterProvider =
        OrderSettingPresenter_Factory.create(
            MembersInjectors.noOp(),
            dutyRepositoryProvider,
            userRepositoryProvider,
            orderSettingContractViewProvider);

    this.orderSettingFragmentMembersInjector =
        OrderSettingFragment_MembersInjector.create(orderSettingPresenterProvider);
  }

  @Override
  public void inject(OrderSettingFragment orderSettingFragment) {
    orderSettingFragmentMembersInjector.injectMembers(orderSettingFragment);
  }

  public static final class Builder {
    private OrderSettingModule orderSettingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one fails here with an IllegalStateException
     * naming the unset type, rather than later during injection.
     */
    public OrderSettingComponent build() {
      if (orderSettingModule == null) {
        throw new IllegalStateException(
            OrderSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderSettingComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull with a NullPointerException, so build() only ever
     * sees fields that were never set, not ones explicitly set to null.
     */
    public Builder setOrderSettingModule(OrderSettingModule orderSettingModule) {
      this.orderSettingModule = Preconditions.checkNotNull(orderSettingModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.dutyRepository() to a Provider. Each get() asks the component again and
   * turns a null result into a NullPointerException with a message.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_dutyRepository
      implements Provider<DutyRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DutyRepository get() {
      return Preconditions.checkNotNull(
          appComponent.dutyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter as above, for AppComponent.userRepository().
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
