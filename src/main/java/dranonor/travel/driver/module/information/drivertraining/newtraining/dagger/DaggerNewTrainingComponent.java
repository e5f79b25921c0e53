/*
 * Wires the dependencies of NewTrainingActivity. Builder collects a NewTrainingModule and an
 * AppComponent, and build() refuses to continue if either is unset. initialize() then chains
 * providers: the view comes from the module, the user repository comes from the AppComponent, both
 * feed the presenter factory, and the presenter provider feeds the activity's members injector.
 * inject() runs that injector on a given activity.
 */
package dranonor.travel.driver.module.information.drivertraining.newtraining.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.information.drivertraining.newtraining.NewTrainingActivity;
import dranonor.travel.driver.module.information.drivertraining.newtraining.NewTrainingActivity_MembersInjector;
import dranonor.travel.driver.module.information.drivertraining.newtraining.NewTrainingContract;
import dranonor.travel.driver.module.information.drivertraining.newtraining.NewTrainingPresenter;
import dranonor.travel.driver.module.information.drivertraining.newtraining.NewTrainingPresenter_Factory;

public final class DaggerNewTrainingComponent implements NewTrainingComponent {
  private Provider<NewTrainingContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NewTrainingPresenter> presenterProvider;

  private MembersInjector<NewTrainingActivity> newTrainingActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private DaggerNewTrainingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: viewProvider and userRepositoryProvider must be assigned before
   * presenterProvider is built from them, and presenterProvider must be assigned before the
   * members injector that reads it.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = NewTrainingModule_ProvideViewFactory.create(builder.module);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // noOp() means the presenter gets no field injection after construction, so its inputs are
    // only the view and repository providers passed here.
    this.presenterProvider =
        NewTrainingPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.newTrainingActivityMembersInjector =
        NewTrainingActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NewTrainingActivity activity) {
    // Valid only after initialize() has run, which the private constructor guarantees for every
    // built instance.
    newTrainingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewTrainingModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast and names the missing class. For example, calling build() after only module(...)
     * throws IllegalStateException saying that AppComponent must be set.
     */
    public NewTrainingComponent build() {
      if (module == null) {
        throw new IllegalStateException(NewTrainingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewTrainingComponent(this);
    }

    public Builder module(NewTrainingModule module) {
      // A null argument is rejected here, so build() sees null only when this setter was never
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
   * Adapts AppComponent.userRepository() into a Provider that is queried on every get(). A null
   * result throws NullPointerException instead of reaching the presenter.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
