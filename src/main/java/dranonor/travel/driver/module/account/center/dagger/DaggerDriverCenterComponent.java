/*
 * Wires the driver-center fragment's presenter from two sources: the view held by
 * DriverCenterModule and the UserRepository exposed by AppComponent. initialize builds the
 * providers in dependency order, each one taking the ones made before it, and injectView then
 * hands the fragment to the resulting members injector. All four providers are assigned once in
 * the private constructor, so an instance can only be obtained through Builder.build.
 */
package dranonor.travel.driver.module.account.center.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.account.center.DriverCenterContract;
import dranonor.travel.driver.module.account.center.DriverCenterFragment;
import dranonor.travel.driver.module.account.center.DriverCenterFragment_MembersInjector;
import dranonor.travel.driver.module.account.center.DriverCenterPresenter;
import dranonor.travel.driver.module.account.center.DriverCenterPresenter_Factory;

/**
 * Component whose injectView gives the fragment a presenter built from the module's view and the
 * app component's user repository; it requires the module and an AppComponent before build.
 */
@SuppressWarnings("unchecked")
public final class DaggerDriverCenterComponent implements DriverCenterComponent {
  private Provider<DriverCenterContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DriverCenterPresenter> driverCenterPresenterProvider;

  private MembersInjector<DriverCenterFragment> driverCenterFragmentMembersInjector;

  private DaggerDriverCenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The order matters: the presenter factory needs the view and repository providers, and the
   * fragment injector needs the presenter provider, so reordering these steps would pass null
   * providers.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DriverCenterModule_ProvideDriverCenterContractViewFactory.create(builder.module);
    // This adapter asks the app component for the repository on each get() call rather than once
    // here.
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    // noOp means the presenter receives no field injection after its constructor runs.
    this.driverCenterPresenterProvider =
        DriverCenterPresenter_Factory.create(
            MembersInjectors.<DriverCenterPresenter>noOp(), viewProvider, userRepositoryProvider);
    this.driverCenterFragmentMembersInjector =
        DriverCenterFragment_MembersInjector.create(driverCenterPresenterProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectView(DriverCenterFragment fragment) {
    // Fills the fragment's injected fields through the injector built in initialize.
    driverCenterFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DriverCenterModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast if module(...) or appComponent(...) was never called, so a component cannot exist
     * without them.
     */
    public DriverCenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(DriverCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverCenterComponent(this);
    }

    public Builder module(DriverCenterModule module) {
      // A null argument throws NullPointerException at once, so the null checks in build only
      // catch a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.userRepository() into a Provider so the presenter factory can take it like
   * any other dependency.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // A null repository from the app component throws NullPointerException with this message
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
