/*
 * Wires the dependencies of CarCleanDetailActivity. The builder collects a CarCleanDetailModule
 * and an AppComponent and refuses to build without either one. initialize links the providers in
 * order: the view from the module, the user repository from AppComponent, then a presenter factory
 * that uses both, then a members injector that uses the presenter provider. inject passes the
 * activity to that injector so it receives a presenter.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

public final class DaggerCarCleanDetailComponent implements CarCleanDetailComponent {
  private Provider<CarCleanDetailContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarCleanDetailPresenter> presenterProvider;

  private MembersInjector<CarCleanDetailActivity> carCleanDetailActivityMembersInjector;

  private DaggerCarCleanDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Must exist before the presenter factory is created, which takes this provider as an
    // argument.
    this.viewProvider = CarCleanDetailModule_ProvideCarCleanDetailContractViewFactory.create(builder.module);
    this.userRepositoryProvider = new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    // noOp leaves the new presenter without any further field injection.
    this.presenterProvider = CarCleanDetailPresenter_Factory.create(
        MembersInjectors.noOp(), viewProvider, userRepositoryProvider);
    this.carCleanDetailActivityMembersInjector = CarCleanDetailActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CarCleanDetailActivity activity) {
    carCleanDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CarCleanDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException that names whichever of the two dependencies was never set.
     */
    public CarCleanDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(CarCleanDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarCleanDetailComponent(this);
    }

    public Builder module(CarCleanDetailModule module) {
      // Null is refused here, so a setter call can never leave the field unset.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.userRepository into a Provider; each get calls it again and throws if it
   * returns null.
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
}
