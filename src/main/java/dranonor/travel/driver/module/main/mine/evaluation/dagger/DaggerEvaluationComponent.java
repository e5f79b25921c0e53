/*
 * Wires the evaluation screen's objects. A Builder collects an EvaluationModule and an
 * AppComponent, and build refuses to go on without both. initialize chains the providers: the
 * repository comes from AppComponent and the view from the module, both feed
 * EvaluationPresenter_Factory, and that provider backs the activity injector. inject then sets the
 * activity's presenter. None of these providers caches, so each inject builds a new presenter.
 */
package dranonor.travel.driver.module.main.mine.evaluation.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.evaluation.EvaluationActivity;
import dranonor.travel.driver.module.main.mine.evaluation.EvaluationActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.evaluation.EvaluationContract;
import dranonor.travel.driver.module.main.mine.evaluation.EvaluationPresenter;
import dranonor.travel.driver.module.main.mine.evaluation.EvaluationPresenter_Factory;

public final class DaggerEvaluationComponent implements EvaluationComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<EvaluationContract.View> viewProvider;

  private Provider<EvaluationPresenter> presenterProvider;

  private MembersInjector<EvaluationActivity> membersInjector;

  private DaggerEvaluationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from those assigned above it, so moving a line up would
   * hand a null provider to the next factory.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.viewProvider = EvaluationModule_ProvideEvaluationContractViewFactory.create(builder.module);

    // MembersInjectors.noOp leaves the presenter as its constructor made it.
    this.presenterProvider =
        EvaluationPresenter_Factory.create(
            MembersInjectors.noOp(), userRepositoryProvider, viewProvider);

    this.membersInjector = EvaluationActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(EvaluationActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EvaluationModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing dependency is reported by its canonical class name; for example, a builder given
     * only appComponent throws, naming EvaluationModule.
     */
    public EvaluationComponent build() {
      if (module == null) {
        throw new IllegalStateException(EvaluationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluationComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws at once on null, so a null module is rejected here and not
     * later in build.
     */
    public Builder module(EvaluationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.userRepository into a Provider. Each get asks the component again and
   * throws NullPointerException if it returns null.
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
