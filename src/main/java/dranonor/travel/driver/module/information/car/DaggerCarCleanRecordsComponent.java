/*
 * Dagger component for the car cleaning records screen. The Builder must receive both the records
 * module and the AppComponent before build succeeds. initialize then chains providers in a fixed
 * order: the view from the module and the repository from the AppComponent feed the presenter
 * factory, and the presenter factory feeds the activity's members injector. Each inject call runs
 * that injector, which asks the presenter provider for a presenter.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

/**
 * Wires CarCleanRecordsActivity's presenter from the records module's view and AppComponent's
 * UserRepository.
 */
public final class DaggerCarCleanRecordsComponent implements CarCleanRecordsComponent {
  private Provider<CarCleanRecordsContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarCleanRecordsPresenter> presenterProvider;

  private MembersInjector<CarCleanRecordsActivity> carCleanRecordsActivityMembersInjector;

  private DaggerCarCleanRecordsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each provider created here is passed into the next one, so reordering these
    // lines would pass nulls.
    this.viewProvider = CarCleanRecordsModule_ProvideCarCleaningRecordsContractViewFactory.create(builder.module);
    this.userRepositoryProvider = new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    // The no-op members injector means the presenter gets no field injection, only its constructor
    // arguments.
    this.presenterProvider = CarCleanRecordsPresenter_Factory.create(
        MembersInjectors.<CarCleanRecordsPresenter>noOp(), viewProvider, userRepositoryProvider);
    this.carCleanRecordsActivityMembersInjector = CarCleanRecordsActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CarCleanRecordsActivity activity) {
    // Injection goes entirely through the members injector prepared in initialize.
    carCleanRecordsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CarCleanRecordsModule module;

    private AppComponent appComponent;

    private Builder() {}

    public CarCleanRecordsComponent build() {
      // A missing part fails at build time with an IllegalStateException that names the missing
      // class.
      if (module == null) {
        throw new IllegalStateException(CarCleanRecordsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarCleanRecordsComponent(this);
    }

    public Builder module(CarCleanRecordsModule module) {
      // A null module is rejected here by checkNotNull, before build is ever called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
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
      // Asks the AppComponent on every get, and a null repository is rejected with a
      // NullPointerException carrying the message shown.
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
