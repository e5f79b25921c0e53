/*
 * Assembles the object graph for CarCleanActivity. build checks that both a CarCleanModule and an
 * AppComponent were given. initialize then chains the providers in dependency order: the view from
 * the module, the user repository from AppComponent, the presenter factory fed by both, and the
 * members injector fed by the presenter provider. inject hands the activity to that injector,
 * which sets its presenter.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

public final class DaggerCarCleanComponent implements CarCleanComponent {
  private Provider<CarCleanContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarCleanPresenter> presenterProvider;

  private MembersInjector<CarCleanActivity> carCleanActivityMembersInjector;

  private DaggerCarCleanComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The view and repository providers are created first because the presenter factory below
    // takes them as arguments.
    this.viewProvider = CarCleanModule_ProvideCarCleaningContractViewFactory.create(builder.module);
    this.userRepositoryProvider = new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    // noOp means the presenter gets no field injection after it is constructed.
    this.presenterProvider = CarCleanPresenter_Factory.create(
        MembersInjectors.noOp(), viewProvider, userRepositoryProvider);
    this.carCleanActivityMembersInjector = CarCleanActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CarCleanActivity activity) {
    carCleanActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CarCleanModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Either missing dependency fails here with an IllegalStateException that names the missing
     * class.
     */
    public CarCleanComponent build() {
      if (module == null) {
        throw new IllegalStateException(CarCleanModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarCleanComponent(this);
    }

    public Builder module(CarCleanModule module) {
      // The setter already rejects null, so build's checks only catch a setter that was never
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
   * Adapts AppComponent.userRepository to a Provider, calling it on every get and rejecting a null
   * result.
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
