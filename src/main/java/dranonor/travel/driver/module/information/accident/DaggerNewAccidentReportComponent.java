/*
 * Wires the new accident report screen. The Builder takes a NewAccidentReportModule and the
 * AppComponent, and build throws IllegalStateException if either was never set. initialize links a
 * view provider from the module, a UserRepository provider over the AppComponent, a presenter
 * factory built on both, and NewAccidentReportActivity_MembersInjector built on the presenter
 * provider. NewAccidentReportActivity calls inject in onCreate, and that assigns its presenter
 * field from the chain.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

public final class DaggerNewAccidentReportComponent implements NewAccidentReportComponent {
  private Provider<NewAccidentReportContract.View> provideNewAccidentReportContractViewProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<NewAccidentReportPresenter> newAccidentReportPresenterProvider;

  private MembersInjector<NewAccidentReportActivity> newAccidentReportActivityMembersInjector;

  private DaggerNewAccidentReportComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step uses fields set by the steps before it, so the order of these assignments has to be
   * kept.
   */
  private void initialize(final Builder builder) {

    this.provideNewAccidentReportContractViewProvider =
        NewAccidentReportModule_ProvideNewAccidentReportContractViewFactory.create(builder.module);

    this.getUserRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // noOp means no field injection follows construction; the presenter gets its view and
    // repository only as constructor arguments.
    this.newAccidentReportPresenterProvider =
        NewAccidentReportPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideNewAccidentReportContractViewProvider,
            getUserRepositoryProvider);

    this.newAccidentReportActivityMembersInjector =
        NewAccidentReportActivity_MembersInjector.create(newAccidentReportPresenterProvider);
  }

  @Override
  public void inject(NewAccidentReportActivity newAccidentReportActivity) {
    // The injector throws NullPointerException for a null activity and otherwise sets its
    // presenter field.
    newAccidentReportActivityMembersInjector.injectMembers(newAccidentReportActivity);
  }

  public static final class Builder {
    private NewAccidentReportModule module;

    private AppComponent appComponent;

    private Builder() {}

    public NewAccidentReportComponent build() {
      // A builder missing either part fails here with the class name of the missing part in the
      // message.
      if (module == null) {
        throw new IllegalStateException(NewAccidentReportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewAccidentReportComponent(this);
    }

    public Builder setModule(NewAccidentReportModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected immediately, so build's check only catches a setter that was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Provider over appComponent.userRepository(). A null return is turned into a
   * NullPointerException with this message.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    /**
     * Every get reads userRepository() from this component again.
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
