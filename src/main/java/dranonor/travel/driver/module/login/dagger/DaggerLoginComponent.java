/*
 * Wires the login screen's object graph. The Builder collects a LoginModule and an AppComponent,
 * and build refuses to continue if either is missing. The constructor runs initialize once to
 * chain the providers: the view comes from the module, each repository is fetched from
 * AppComponent on every get, the presenter factory combines them, and the fragment injector uses
 * that presenter provider. inject passes a LoginFragment to that injector.
 */
package dranonor.travel.driver.module.login.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.login.LoginContract;
import dranonor.travel.driver.module.login.LoginFragment;
import dranonor.travel.driver.module.login.LoginFragment_MembersInjector;
import dranonor.travel.driver.module.login.LoginPresenter;
import dranonor.travel.driver.module.login.LoginPresenter_Factory;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginContract.View> viewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<DispatchRepository> dispatchRepositoryProvider;
  private Provider<DutyRepository> dutyRepositoryProvider;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<LoginFragment> loginFragmentMembersInjector;
  private DaggerLoginComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each provider is read into LoginPresenter_Factory.create at call time, so
   * assigning a provider after that call would pass null.
   */
  private void initialize(final Builder builder) {  
    this.viewProvider =
        LoginModule_ProvideLoginContractViewFactory.create(builder.loginModule);
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    this.dispatchRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(builder.appComponent);
    this.dutyRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(builder.appComponent);
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            viewProvider,
            userRepositoryProvider,
            dispatchRepositoryProvider,
            dutyRepositoryProvider);
    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginFragment loginFragment) {  
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  public static final class Builder {
    private LoginModule loginModule;
    private AppComponent appComponent;
    private Builder() {  
    }

    /**
     * Both parts are required. The exception names the class that was never set.
     */
    public LoginComponent build() {  
      if (loginModule == null) {  
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {  
      // checkNotNull rejects null here at set time, so the checks in build catch only parts that
      // were never set.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent to a Provider. Any sharing of the repository depends on AppComponent,
   * because this class keeps nothing.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;
    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {  
      // The repository is fetched again on every get, and a null result throws with this message
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository implements Provider<DispatchRepository> {
    private final AppComponent appComponent;
    dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public DispatchRepository get() {  
      return Preconditions.checkNotNull(appComponent.dispatchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class dranonor_travel_driver_common_dagger_AppComponent_dutyRepository implements Provider<DutyRepository> {
    private final AppComponent appComponent;
    dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public DutyRepository get() {  
      return Preconditions.checkNotNull(appComponent.dutyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
