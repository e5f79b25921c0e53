/*
 * Builds the injection graph that gives a DriverTrainingFragment its presenter. A Builder collects
 * a DriverTrainingModule and an AppComponent, and both are required. initialize then chains
 * providers so that the view comes from the module, the user repository comes from the
 * AppComponent, and the presenter is built from both. inject hands the fragment to a members
 * injector that reads the presenter provider.
 */
package dranonor.travel.driver.module.information.drivertraining.drivertraining.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.information.drivertraining.drivertraining.DriverTrainingContract;
import dranonor.travel.driver.module.information.drivertraining.drivertraining.DriverTrainingFragment;
import dranonor.travel.driver.module.information.drivertraining.drivertraining.DriverTrainingFragment_MembersInjector;
import dranonor.travel.driver.module.information.drivertraining.drivertraining.DriverTrainingPresenter;
import dranonor.travel.driver.module.information.drivertraining.drivertraining.DriverTrainingPresenter_Factory;

public final class DaggerDriverTrainingComponent implements DriverTrainingComponent {
  private Provider<DriverTrainingContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DriverTrainingPresenter> presenterProvider;

  private MembersInjector<DriverTrainingFragment> driverTrainingFragmentMembersInjector;

  private DaggerDriverTrainingComponent(Builder builder) {
    // The assert only runs when assertions are enabled, and build already passes a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.viewProvider =
        DriverTrainingModule_ProvideViewFactory.create(builder.driverTrainingModule);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // The no-op members injector means the presenter gets no field injection after it is
    // constructed.
    this.presenterProvider =
        DriverTrainingPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.driverTrainingFragmentMembersInjector =
        DriverTrainingFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DriverTrainingFragment fragment) {
    // The repository is fetched from the AppComponent when injection runs, not when build runs,
    // because the wrapper provider asks on each get.
    driverTrainingFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Adapts the AppComponent's userRepository() method into a Provider that asks the AppComponent
   * again on every get and keeps no cached value.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // A null repository from the AppComponent raises NullPointerException with this message
      // before it can reach the presenter.
      return Preconditions.checkNotNull(
          appComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private DriverTrainingModule driverTrainingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies must be set before build, and a missing one raises IllegalStateException
     * naming its canonical class.
     */
    public DriverTrainingComponent build() {
      if (driverTrainingModule == null) {
        throw new IllegalStateException(DriverTrainingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverTrainingComponent(this);
    }

    public Builder driverTrainingModule(DriverTrainingModule driverTrainingModule) {
      // Null is rejected here when the setter is called, so the checks in build only catch a
      // setter that was never called.
      this.driverTrainingModule = Preconditions.checkNotNull(driverTrainingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
