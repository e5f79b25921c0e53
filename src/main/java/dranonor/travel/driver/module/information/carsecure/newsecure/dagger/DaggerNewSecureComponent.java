/*
 * Builds the Dagger object graph for NewSecureActivity. A Builder collects a NewSecureModule and
 * an AppComponent, and the private constructor passes them to initialize. initialize chains
 * providers: the view comes from the module and the UserRepository from AppComponent, and both
 * feed the presenter factory, whose provider is given to the activity's members injector. inject
 * hands the activity to that injector so its presenter dependency is filled.
 */
package dranonor.travel.driver.module.information.carsecure.newsecure.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.information.carsecure.newsecure.NewSecureActivity;
import dranonor.travel.driver.module.information.carsecure.newsecure.NewSecureActivity_MembersInjector;
import dranonor.travel.driver.module.information.carsecure.newsecure.NewSecureContract;
import dranonor.travel.driver.module.information.carsecure.newsecure.NewSecurePresenter;
import dranonor.travel.driver.module.information.carsecure.newsecure.NewSecurePresenter_Factory;

public final class DaggerNewSecureComponent implements NewSecureComponent {
  private Provider<NewSecureContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NewSecurePresenter> presenterProvider;

  private MembersInjector<NewSecureActivity> activityMembersInjector;

  private DaggerNewSecureComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, since each create call captures the provider fields assigned above it.
   * Moving the presenter line before viewProvider or userRepositoryProvider would hand the factory
   * null providers.
   */
  private void initialize(final Builder builder) {

    this.viewProvider =
        NewSecureModule_ProvideViewFactory.create(builder.newSecureModule);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // The no-op members injector means nothing is injected into the presenter beyond its
    // constructor arguments.
    this.presenterProvider =
        NewSecurePresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.activityMembersInjector = NewSecureActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NewSecureActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Adapts AppComponent's userRepository method to a Provider. It calls through on every get and
   * throws NullPointerException with the message below if that method returns null.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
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

  public static final class Builder {
    private NewSecureModule newSecureModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. The setters reject null through checkNotNull, so a null
     * field here means the setter was never called, and the exception names that type.
     */
    public NewSecureComponent build() {
      if (newSecureModule == null) {
        throw new IllegalStateException(NewSecureModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewSecureComponent(this);
    }

    public Builder newSecureModule(NewSecureModule newSecureModule) {
      this.newSecureModule = Preconditions.checkNotNull(newSecureModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
