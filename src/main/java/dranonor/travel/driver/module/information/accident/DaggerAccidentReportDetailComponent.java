/*
 * Wires the accident report detail screen. The Builder must receive an AccidentReportDetailModule
 * and the AppComponent before build succeeds. initialize then links a view provider from the
 * module, a UserRepository provider that reads the AppComponent, the presenter factory built on
 * both, and the activity's members injector built on the presenter provider. Nothing here caches
 * the factory's output, and AccidentReportDetailPresenter_Factory.get constructs a new presenter
 * each time, so every inject call builds a fresh presenter.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

public final class DaggerAccidentReportDetailComponent implements AccidentReportDetailComponent {
  private Provider<AccidentReportDetailContract.View>
      provideAccidentReportDetailContractViewProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<AccidentReportDetailPresenter> accidentReportDetailPresenterProvider;

  private MembersInjector<AccidentReportDetailActivity> accidentReportDetailActivityMembersInjector;

  private DaggerAccidentReportDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. The presenter factory captures the two providers
   * above it, and the activity injector captures the presenter provider, so reordering would pass
   * nulls.
   */
  private void initialize(final Builder builder) {

    this.provideAccidentReportDetailContractViewProvider =
        AccidentReportDetailModule_ProvideAccidentReportDetailContractViewFactory.create(
            builder.module);

    this.getUserRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // With noOp as the members injector, the factory returns the presenter as its constructor left
    // it, holding the module's view and the AppComponent's repository.
    this.accidentReportDetailPresenterProvider =
        AccidentReportDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideAccidentReportDetailContractViewProvider,
            getUserRepositoryProvider);

    this.accidentReportDetailActivityMembersInjector =
        AccidentReportDetailActivity_MembersInjector.create(accidentReportDetailPresenterProvider);
  }

  @Override
  public void inject(AccidentReportDetailActivity accidentReportDetailActivity) {
    // Calling inject a second time replaces the activity's injected members with newly built ones.
    accidentReportDetailActivityMembersInjector.injectMembers(accidentReportDetailActivity);
  }

  public static final class Builder {
    private AccidentReportDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    public AccidentReportDetailComponent build() {
      // The module is checked before the AppComponent, so when both are missing the exception
      // names the module.
      if (module == null) {
        throw new IllegalStateException(AccidentReportDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccidentReportDetailComponent(this);
    }

    public Builder setModule(AccidentReportDetailModule module) {
      // A null module fails at once with a NullPointerException, rather than as the
      // IllegalStateException from build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps appComponent.userRepository(). A null result throws instead of reaching the
   * presenter.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    /**
     * Holds the component, not the repository, so userRepository() is called anew on each get.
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
