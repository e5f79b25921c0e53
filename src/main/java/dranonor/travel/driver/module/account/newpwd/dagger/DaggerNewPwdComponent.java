/*
 * Wires the new-password screen's dependencies. The Builder requires both an AppComponent and a
 * NewPwdModule. initialize chains the providers: the repository comes from the AppComponent and
 * the view from the module. Both feed the presenter factory, and that factory feeds the activity's
 * members injector. inject then fills the activity's fields through that chain.
 */
package dranonor.travel.driver.module.account.newpwd.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.account.newpwd.NewPwdActivity;
import dranonor.travel.driver.module.account.newpwd.NewPwdActivity_MembersInjector;
import dranonor.travel.driver.module.account.newpwd.NewPwdContract;
import dranonor.travel.driver.module.account.newpwd.NewPwdPresenter;
import dranonor.travel.driver.module.account.newpwd.NewPwdPresenter_Factory;

public final class DaggerNewPwdComponent implements NewPwdComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NewPwdContract.View> viewProvider;

  /**
   * No caching wrapper is applied, so each injection builds a new presenter.
   */
  private Provider<NewPwdPresenter> presenterProvider;

  private MembersInjector<NewPwdActivity> activityMembersInjector;

  private DaggerNewPwdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider must exist before the factory that consumes it is created,
   * or that factory's assert or later get would see null.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    this.viewProvider = NewPwdModule_ProvideViewFactory.create(builder.module);
    this.presenterProvider =
        NewPwdPresenter_Factory.create(
            MembersInjectors.<NewPwdPresenter>noOp(), userRepositoryProvider, viewProvider);
    // Only the presenter provider is passed to the activity injector, so the presenter is what
    // inject sets on NewPwdActivity.
    this.activityMembersInjector = NewPwdActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NewPwdActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewPwdModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing dependency fails here with IllegalStateException naming the class, before any
     * provider is built.
     */
    public NewPwdComponent build() {
      if (module == null) {
        throw new IllegalStateException(NewPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPwdComponent(this);
    }

    public Builder setModule(NewPwdModule module) {
      // A null module is rejected at set time rather than at build time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // Every get asks the AppComponent again. A null result throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
