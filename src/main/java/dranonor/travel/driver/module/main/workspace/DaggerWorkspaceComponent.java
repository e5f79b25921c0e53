/*
 * Dagger component that wires a WorkspaceFragment. The builder must receive a WorkspaceModule and
 * an AppComponent, initialize chains providers built from them into a presenter provider and a
 * fragment members injector, and inject hands each fragment to that injector. The view comes from
 * the module, and the UserRepository is pulled from AppComponent on each request.
 */
package dranonor.travel.driver.module.main.workspace;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

public final class DaggerWorkspaceComponent implements WorkspaceComponent {
  private MembersInjector<WorkspaceFragment> fragmentMembersInjector;
  private Provider<WorkspacePresenter> presenterProvider;
  private Provider<WorkspaceContract.View> viewProvider;
  private Provider<UserRepository> userRepositoryProvider;

  private DaggerWorkspaceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters here: presenterProvider takes viewProvider and userRepositoryProvider, and the
    // fragment injector takes presenterProvider, so each must exist before the next one is
    // created.
    this.viewProvider = WorkspaceModule_ProvideWorkspaceContractViewFactory.create(builder.module);
    this.userRepositoryProvider = new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    // The presenter gets a no-op members injector, so only its constructor arguments are supplied.
    this.presenterProvider = WorkspacePresenter_Factory.create(MembersInjectors.noOp(), viewProvider, userRepositoryProvider);
    this.fragmentMembersInjector = WorkspaceFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(WorkspaceFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WorkspaceModule module;
    private AppComponent appComponent;

    private Builder() {}

    public WorkspaceComponent build() {
      // Both dependencies are required; build fails with an IllegalStateException naming whichever
      // one is unset, and the module is checked first.
      if (module == null) {
        throw new IllegalStateException(WorkspaceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkspaceComponent(this);
    }

    public Builder setModule(WorkspaceModule module) {
      // checkNotNull rejects null when the value is set rather than at build time.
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
      // Asks AppComponent again on every get and fails with the given message if it returns null.
      return Preconditions.checkNotNull(appComponent.userRepository(),  "Cannot return null from a non-@Nullable component method");
    }
  }
}
