/*
 * Wires the verification-code screen's object graph: a VerifyCodeModule supplies the View, the
 * AppComponent supplies the UserRepository, and both feed a factory that builds the presenter
 * injected into VerifyCodeFragment. Callers obtain it through builder(), set both dependencies,
 * call build(), then call inject(fragment).
 */
package dranonor.travel.driver.module.login.inputverifycode;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

public final class DaggerVerifyCodeComponent implements VerifyCodeComponent {
  private MembersInjector<VerifyCodeFragment> fragmentMembersInjector;

  private Provider<VerifyCodeContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VerifyCodePresenter> presenterProvider;

  private DaggerVerifyCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter factory needs the view and repository providers, and the
   * fragment injector needs the presenter provider, so each one is created after what it depends
   * on.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = VerifyCodeModule_ProvideLoginContractViewFactory.create(builder.verifyCodeModule);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // No scoping wrapper is applied, so every get() on this provider constructs a new
    // VerifyCodePresenter, and each inject call hands the fragment a fresh presenter.
    this.presenterProvider =
        VerifyCodePresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.fragmentMembersInjector = VerifyCodeFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(VerifyCodeFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private VerifyCodeModule verifyCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory; a missing one fails here with an IllegalStateException
     * naming that class, rather than later during injection.
     */
    public VerifyCodeComponent build() {
      if (verifyCodeModule == null) {
        throw new IllegalStateException(VerifyCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerifyCodeComponent(this);
    }

    public Builder verifyCodeModule(VerifyCodeModule verifyCodeModule) {
      this.verifyCodeModule = Preconditions.checkNotNull(verifyCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the AppComponent again on each get() and rejects a null repository with the quoted
   * message.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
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
