/*
 * Wires the car-secure screen. The Builder collects a CarSecureModule and an AppComponent.
 * initialize chains providers for the view, the user repository and the presenter, and inject
 * passes the activity to a members injector built on the presenter provider. Both builder inputs
 * must be set, or build throws IllegalStateException naming the missing type. The providers are
 * created once in the constructor and reused on every inject call.
 */
package dranonor.travel.driver.module.information.carsecure.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.information.carsecure.CarSecureActivity;
import dranonor.travel.driver.module.information.carsecure.CarSecureActivity_MembersInjector;
import dranonor.travel.driver.module.information.carsecure.CarSecureContract;
import dranonor.travel.driver.module.information.carsecure.CarSecurePresenter;
import dranonor.travel.driver.module.information.carsecure.CarSecurePresenter_Factory;

public final class DaggerCarSecureComponent implements CarSecureComponent {
  private Provider<CarSecureContract.View> provideViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarSecurePresenter> carSecurePresenterProvider;

  private MembersInjector<CarSecureActivity> membersInjector;

  private DaggerCarSecureComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: the presenter factory needs the view and repository providers, and the
   * members injector needs the presenter provider, so each is assigned before it is used.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = CarSecureModule_ProvideViewFactory.create(builder.module);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // The no-op members injector means nothing is injected into the presenter after its
    // constructor runs.
    this.carSecurePresenterProvider =
        CarSecurePresenter_Factory.create(
            MembersInjectors.<CarSecurePresenter>noOp(), provideViewProvider, userRepositoryProvider);

    this.membersInjector = CarSecureActivity_MembersInjector.create(carSecurePresenterProvider);
  }

  @Override
  public void inject(CarSecureActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CarSecureModule module;

    private AppComponent appComponent;

    private Builder() {}

    public CarSecureComponent build() {
      if (module == null) {
        throw new IllegalStateException(CarSecureModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarSecureComponent(this);
    }

    public Builder module(CarSecureModule module) {
      // checkNotNull rejects a null argument at once, so the null checks in build only catch a
      // setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's userRepository method to a Provider. Each get calls the app
   * component again and throws if the result is null.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
