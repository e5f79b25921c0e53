/*
 * Builds the object graph for HelpCenterActivity and supplies its presenter. Builder collects a
 * HelpCenterModule and an AppComponent, and build() refuses to construct the component if either
 * is missing. initialize then connects the user and analyze repositories from the AppComponent,
 * and the view from the module, into HelpCenterPresenter_Factory. inject hands the activity to a
 * members injector that reads from that presenter provider.
 */
package dranonor.travel.driver.module.main.mine.help.dragger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.help.HelpCenterActivity;
import dranonor.travel.driver.module.main.mine.help.HelpCenterActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.help.HelpCenterContract;
import dranonor.travel.driver.module.main.mine.help.HelpCenterPresenter;
import dranonor.travel.driver.module.main.mine.help.HelpCenterPresenter_Factory;

public final class DaggerHelpCenterComponent implements HelpCenterComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HelpCenterContract.View> viewProvider;

  private Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private Provider<HelpCenterPresenter> presenterProvider;

  private MembersInjector<HelpCenterActivity> activityMembersInjector;

  /**
   * Private, so instances come only from Builder.build() after both required dependencies have
   * been checked.
   */
  private DaggerHelpCenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field order is dependency order. presenterProvider and activityMembersInjector read fields set
   * on earlier lines, so reordering these steps would pass null providers to the factories.
   */
  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.viewProvider =
        HelpCenterModule_ProvideHelpCenterContractViewFactory.create(builder.helpCenterModule);

    this.analyzeRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_analyzeRepository(builder.appComponent);

    // With noOp, the presenter receives no field injection after construction. The user
    // repository, view and analyze repository providers are its only inputs.
    this.presenterProvider =
        HelpCenterPresenter_Factory.create(
            MembersInjectors.noOp(),
            userRepositoryProvider,
            viewProvider,
            analyzeRepositoryProvider);

    this.activityMembersInjector =
        HelpCenterActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HelpCenterActivity activity) {
    // Fills the activity's injected field through the members injector prepared in initialize.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HelpCenterModule helpCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so initialize never sees a null module or AppComponent.
     * The exception message names the class that is missing.
     */
    public HelpCenterComponent build() {
      if (helpCenterModule == null) {
        throw new IllegalStateException(HelpCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpCenterComponent(this);
    }

    /**
     * Null is rejected at the call, which leaves build() to catch only a setter that was skipped.
     */
    public Builder helpCenterModule(HelpCenterModule helpCenterModule) {
      this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
      return this;
    }

    /**
     * Same immediate null rejection as the module setter.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.analyzeRepository() to a Provider. Every get() asks the AppComponent
   * again and treats a null answer as an error.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_analyzeRepository implements Provider<AnalyzeRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_analyzeRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyzeRepository get() {
      return Preconditions.checkNotNull(
          appComponent.analyzeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same bridge for userRepository(), likewise uncached and null-rejecting.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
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
