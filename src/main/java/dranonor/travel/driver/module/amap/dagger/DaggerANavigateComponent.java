/*
 * Builds the ANavigateComponent. The Builder needs both an ANavigateModule and an AppComponent.
 * initialize chains providers so that the presenter factory receives the module's view together
 * with the user and analyze repositories from AppComponent. inject then hands each fragment to a
 * members injector, which sets its presenter from that factory.
 */
package dranonor.travel.driver.module.amap.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.amap.ANavigateContract;
import dranonor.travel.driver.module.amap.ANavigateFragment;
import dranonor.travel.driver.module.amap.ANavigateFragment_MembersInjector;
import dranonor.travel.driver.module.amap.ANavigatePresenter;
import dranonor.travel.driver.module.amap.ANavigatePresenter_Factory;

public final class DaggerANavigateComponent implements ANavigateComponent {
  private Provider<ANavigateContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private Provider<ANavigatePresenter> aNavigatePresenterProvider;

  private MembersInjector<ANavigateFragment> membersInjector;

  private DaggerANavigateComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: the view and repository providers must exist before the presenter provider
   * that takes them, and the presenter provider must exist before the fragment injector that takes
   * it.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = ANavigateModule_ProvideViewFactory.create(builder.aNavigateModule);

    this.userRepositoryProvider =
        new UserRepositoryProvider(builder.appComponent);
    this.analyzeRepositoryProvider =
        new AnalyzeRepositoryProvider(builder.appComponent);
    // The no-op injector means the presenter gets only its constructor arguments and no field
    // injection.
    this.aNavigatePresenterProvider =
        ANavigatePresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            userRepositoryProvider,
            analyzeRepositoryProvider);

    this.membersInjector =
        ANavigateFragment_MembersInjector.create(aNavigatePresenterProvider);
  }

  @Override
  public void inject(ANavigateFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public UserRepository get() {
      // A null repository from AppComponent throws a NullPointerException with this message when a
      // presenter is created.
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyzeRepositoryProvider implements Provider<AnalyzeRepository> {
    private final AppComponent appComponent;

    AnalyzeRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public AnalyzeRepository get() {
      // Same null rule as the user repository, applied to analyzeRepository.
      return Preconditions.checkNotNull(
          appComponent.analyzeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Obtained only through builder(). Both setters must be called before build.
   */
  public static final class Builder {
    private ANavigateModule aNavigateModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ANavigateComponent build() {
      // Each missing dependency throws IllegalStateException naming its class, before any provider
      // is created.
      if (aNavigateModule == null) {
        throw new IllegalStateException(ANavigateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerANavigateComponent(this);
    }

    public Builder setANavigateModule(ANavigateModule aNavigateModule) {
      // A null module is rejected here, when it is set, rather than at build.
      this.aNavigateModule = Preconditions.checkNotNull(aNavigateModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
