/*
 * Builds the dependency graph that gives IdentityActivity its IdentifyPresenter. The Builder
 * collects an IdentifyModule and an AppComponent, and build() refuses to continue unless both are
 * set. The constructor then wires the providers once, in initialize. Each inject call runs the
 * presenter factory through that chain. The factory asks the module for the view and the
 * AppComponent for the UserRepository at that moment. The component itself caches no instances.
 */
package dranonor.travel.driver.module.account.identity.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.account.identity.IdentifyContract;
import dranonor.travel.driver.module.account.identity.IdentifyPresenter;
import dranonor.travel.driver.module.account.identity.IdentifyPresenter_Factory;
import dranonor.travel.driver.module.account.identity.IdentityActivity;
import dranonor.travel.driver.module.account.identity.IdentityActivity_MembersInjector;

public final class DaggerIdentifyComponent implements IdentifyComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<IdentifyContract.View> viewProvider;

  private Provider<IdentifyPresenter> presenterProvider;

  private MembersInjector<IdentityActivity> activityMembersInjector;

  private DaggerIdentifyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because the presenter factory captures the repository and view providers, and
   * the activity injector captures the presenter provider. Assigning a consumer before its
   * provider would capture null.
   */
  private void initialize(final Builder builder) {

    // This adapter calls AppComponent.userRepository() on every get instead of fetching the
    // repository once here.
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.component);

    this.viewProvider = IdentifyModule_ProvideViewFactory.create(builder.module);

    // The no-op members injector means the presenter gets constructor injection only, with no
    // field injection afterwards.
    this.presenterProvider =
        IdentifyPresenter_Factory.create(
            MembersInjectors.<IdentifyPresenter>noOp(), userRepositoryProvider, viewProvider);

    this.activityMembersInjector =
        IdentityActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(IdentityActivity activity) {
    // Delegates to the injector built in initialize, so the graph is not rebuilt on each call.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IdentifyModule module;

    private AppComponent component;

    private Builder() {}

    public IdentifyComponent build() {
      if (module == null) {
        throw new IllegalStateException(IdentifyModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdentifyComponent(this);
    }

    public Builder setModule(IdentifyModule module) {
      // Preconditions.checkNotNull throws NullPointerException at once, so a null module fails
      // here rather than in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    private final AppComponent component;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserRepository get() {
      // A null repository from the AppComponent fails here instead of being passed into the
      // presenter.
      return Preconditions.checkNotNull(
          component.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
