/*
 * Implements CodeComponent by chaining providers. The view comes from CodeModule and the user
 * repository from AppComponent, and both feed CodePresenter_Factory, whose provider is in turn
 * handed to the CodeActivity members injector. The Builder must receive both a CodeModule and an
 * AppComponent before build(). build() wires the chain once in initialize(), and each inject()
 * call then runs the members injector on the given activity.
 */
package dranonor.travel.driver.module.account.code.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.account.code.CodeActivity;
import dranonor.travel.driver.module.account.code.CodeActivity_MembersInjector;
import dranonor.travel.driver.module.account.code.CodeContract;
import dranonor.travel.driver.module.account.code.CodePresenter;
import dranonor.travel.driver.module.account.code.CodePresenter_Factory;

public final class DaggerCodeComponent implements CodeComponent {
  private Provider<CodeContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CodePresenter> codePresenterProvider;

  private MembersInjector<CodeActivity> codeActivityMembersInjector;

  private DaggerCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter provider needs the view and repository providers, and the
   * activity injector needs the presenter provider. Each field must therefore be set before the
   * next line reads it.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = CodeModule_ProvideViewFactory.create(builder.codeModule);
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    // With the no-op members injector, the presenter is built only from the view and repository
    // providers, and no field injection runs after construction.
    this.codePresenterProvider =
        CodePresenter_Factory.create(
            MembersInjectors.<CodePresenter>noOp(), viewProvider, userRepositoryProvider);
    this.codeActivityMembersInjector = CodeActivity_MembersInjector.create(codePresenterProvider);
  }

  @Override
  public void inject(CodeActivity codeActivity) {
    // Delegates to the members injector that initialize() built from the builder's module and
    // component.
    codeActivityMembersInjector.injectMembers(codeActivity);
  }

  public static final class Builder {
    private CodeModule codeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names the missing type, so a half-configured
     * builder never yields a component.
     */
    public CodeComponent build() {
      if (codeModule == null) {
        throw new IllegalStateException(CodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCodeComponent(this);
    }

    /**
     * checkNotNull rejects null here, so build() only finds a null field when this setter was
     * never called.
     */
    public Builder setCodeModule(CodeModule codeModule) {
      this.codeModule = Preconditions.checkNotNull(codeModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.userRepository() into a Provider. It calls the component on every
   * get() and refuses a null result.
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
}
