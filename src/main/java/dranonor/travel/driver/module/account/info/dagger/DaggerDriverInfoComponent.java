/*
 * Builds the graph that gives DriverInfoFragment its presenter. The Builder takes a
 * DriverInfoMoudle and an AppComponent, and build() throws IllegalStateException if either was not
 * set. initialize wires a view provider from the module, a repository provider that calls the
 * AppComponent, a presenter factory over both, and a fragment injector over that factory. Every
 * inject call runs that chain, so each fragment receives a newly constructed presenter that holds
 * the module's view.
 */
package dranonor.travel.driver.module.account.info.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.account.info.DriverInfoContract;
import dranonor.travel.driver.module.account.info.DriverInfoFragment;
import dranonor.travel.driver.module.account.info.DriverInfoFragment_MembersInjector;
import dranonor.travel.driver.module.account.info.DriverInfoPresenter;
import dranonor.travel.driver.module.account.info.DriverInfoPresenter_Factory;

@SuppressWarnings("unchecked")
public final class DaggerDriverInfoComponent implements DriverInfoComponent {
  private Provider<DriverInfoContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DriverInfoPresenter> driverInfoPresenterProvider;

  private MembersInjector<DriverInfoFragment> driverInfoFragmentMembersInjector;

  private DaggerDriverInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each field feeds the next, so this order must hold; a provider created after its consumer
   * would be captured as null.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DriverInfoMoudle_ProvideDriverInfoContractViewFactory.create(builder.moudle);
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.component);
    // The no-op injector means the presenter receives nothing beyond its constructor arguments.
    this.driverInfoPresenterProvider =
        DriverInfoPresenter_Factory.create(
            MembersInjectors.<DriverInfoPresenter>noOp(), viewProvider, userRepositoryProvider);
    this.driverInfoFragmentMembersInjector =
        DriverInfoFragment_MembersInjector.create(driverInfoPresenterProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DriverInfoFragment fragment) {
    // Reuses the injector from initialize. The module and AppComponent are only read when the
    // providers are asked, during this call.
    driverInfoFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DriverInfoMoudle moudle;

    private AppComponent component;

    private Builder() {}

    /**
     * The module and the AppComponent are required; a missing one throws IllegalStateException.
     */
    public DriverInfoComponent build() {
      if (moudle == null) {
        throw new IllegalStateException(DriverInfoMoudle.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverInfoComponent(this);
    }

    public Builder setModule(DriverInfoMoudle moudle) {
      // checkNotNull throws NullPointerException on null, so build() sees null only when a setter
      // was never called.
      this.moudle = Preconditions.checkNotNull(moudle);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // Throws NullPointerException if userRepository() returns null, rather than handing null to
      // the presenter.
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
