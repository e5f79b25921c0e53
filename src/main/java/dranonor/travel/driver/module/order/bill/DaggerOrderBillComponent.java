/*
 * Wires OrderBillActivity: the view comes from OrderBillModule and the UserRepository from the
 * parent AppComponent. Both feed the OrderBillPresenter factory, whose result the generated
 * members injector sets into the activity. The Builder must receive both the module and the
 * AppComponent, or build throws IllegalStateException naming the missing one.
 */
package dranonor.travel.driver.module.order.bill;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

public final class DaggerOrderBillComponent implements OrderBillComponent {
  private Provider<OrderBillContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderBillPresenter> presenterProvider;

  private MembersInjector<OrderBillActivity> membersInjector;

  private DaggerOrderBillComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.viewProvider = OrderBillModule_ProvideOrderBillViewFactory.create(builder.module);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // With a no-op members injector the presenter gets constructor injection only. The factory has
    // no caching, so each inject call builds a new presenter.
    this.presenterProvider =
        OrderBillPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.membersInjector = OrderBillActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OrderBillActivity activity) {
    // Resolves presenterProvider and sets the activity's injected fields.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderBillModule module;

    private AppComponent appComponent;

    private Builder() {}

    public OrderBillComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderBillModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderBillComponent(this);
    }

    public Builder module(OrderBillModule module) {
      // A null argument is rejected here, so build's checks only catch a setter that was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.userRepository to a Provider. It queries the parent on each get and throws
   * NullPointerException if that returns null.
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
