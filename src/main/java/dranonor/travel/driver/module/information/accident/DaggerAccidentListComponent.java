/*
 * Wires the accident list screen. The Builder collects an AccidentListModule and the AppComponent,
 * and build refuses to continue if either is missing. initialize then chains providers: the view
 * comes from the module, the UserRepository from the AppComponent, the presenter from both, and
 * the activity's members injector from the presenter provider. inject hands an
 * AccidentListActivity to that injector, so the whole chain runs again on every call.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

public final class DaggerAccidentListComponent implements AccidentListComponent {
  private Provider<AccidentListContract.View> provideAccidentListContractViewProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<AccidentListPresenter> accidentListPresenterProvider;

  private MembersInjector<AccidentListActivity> accidentListActivityMembersInjector;

  private DaggerAccidentListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from fields assigned above it. Moving the presenter
   * step above the view or repository step would hand null providers to the factory.
   */
  private void initialize(final Builder builder) {

    this.provideAccidentListContractViewProvider =
        AccidentListModule_ProvideAccidentListContractViewFactory.create(builder.module);

    this.getUserRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // noOp means the presenter receives no field injection after construction, so everything it
    // uses must come through its constructor.
    this.accidentListPresenterProvider =
        AccidentListPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideAccidentListContractViewProvider,
            getUserRepositoryProvider);

    this.accidentListActivityMembersInjector =
        AccidentListActivity_MembersInjector.create(accidentListPresenterProvider);
  }

  @Override
  public void inject(AccidentListActivity accidentListActivity) {
    accidentListActivityMembersInjector.injectMembers(accidentListActivity);
  }

  public static final class Builder {
    private AccidentListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run only at build time. A caller that sets just the module gets an
     * IllegalStateException naming the AppComponent class.
     */
    public AccidentListComponent build() {
      if (module == null) {
        throw new IllegalStateException(AccidentListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccidentListComponent(this);
    }

    public Builder setModule(AccidentListModule module) {
      // checkNotNull makes a null argument fail at the setter, not later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.userRepository() to a Provider. A null return becomes a
   * NullPointerException with this message instead of being injected.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    /**
     * The component is read on every get, so each injection asks AppComponent.userRepository()
     * again.
     */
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
