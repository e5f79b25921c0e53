/*
 * Builds the assessment statistics object graph. The builder collects the module and the
 * application component, initialize chains the user repository and view providers into a presenter
 * provider, and inject uses that chain to set the activity's fields. Each provider is built from
 * the ones created before it, so the order of creation matters.
 */
package dranonor.travel.driver.module.main.mine.statistical.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import dranonor.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.statistical.AssessmentStatisticalContract;
import dranonor.travel.driver.module.main.mine.statistical.AssessmentStatisticalPresenter;
import dranonor.travel.driver.module.main.mine.statistical.AssessmentStatisticalPresenter_Factory;

public final class DaggerAssessmentStatisticalComponent implements AssessmentStatisticalComponent {
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<AssessmentStatisticalContract.View> viewProvider;
  private Provider<AssessmentStatisticalPresenter> presenterProvider;
  private MembersInjector<AssessmentStatisticalActivity> activityMembersInjector;

  private DaggerAssessmentStatisticalComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Each provider is captured by reference when the next one is
   * created, so the repository and view providers must exist before the presenter provider, and
   * the presenter provider before the members injector.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider = new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    this.viewProvider = AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory.create(builder.module);
    // The no-op members injector means the presenter gets only its constructor arguments and no
    // field injection afterwards.
    this.presenterProvider = AssessmentStatisticalPresenter_Factory.create(MembersInjectors.<AssessmentStatisticalPresenter>noOp(), userRepositoryProvider, viewProvider);
    this.activityMembersInjector = AssessmentStatisticalActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AssessmentStatisticalActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AssessmentStatisticalModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required. Building without either one throws IllegalStateException naming
     * the missing class, while passing null to a setter fails earlier in checkNotNull.
     */
    public AssessmentStatisticalComponent build() {
      if (module == null) {
        throw new IllegalStateException(AssessmentStatisticalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAssessmentStatisticalComponent(this);
    }

    public Builder module(AssessmentStatisticalModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's user repository accessor into a provider, reading it on
   * each get and rejecting a null result.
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
