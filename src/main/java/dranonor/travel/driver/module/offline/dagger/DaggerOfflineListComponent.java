/*
 * Builds the object graph for the offline list fragment. The view is taken from OfflineListModule
 * and the two repositories from AppComponent, and these are passed to
 * OfflineListPresenter_Factory. Its provider then backs the injector that sets the presenter into
 * the fragment. Builder enforces that both the module and the app component are given before the
 * component exists, and initialize connects the providers once for later inject calls.
 */
package dranonor.travel.driver.module.offline.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.offline.OfflineListContract;
import dranonor.travel.driver.module.offline.OfflineListFragment;
import dranonor.travel.driver.module.offline.OfflineListFragment_MembersInjector;
import dranonor.travel.driver.module.offline.OfflineListPresenter;
import dranonor.travel.driver.module.offline.OfflineListPresenter_Factory;

public final class DaggerOfflineListComponent implements OfflineListComponent {
  /**
   * Wraps the module, so the view it returns is checked for null on each get.
   */
  private Provider<OfflineListContract.View> viewProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Each get constructs a new OfflineListPresenter, as OfflineListPresenter_Factory shows.
   */
  private Provider<OfflineListPresenter> presenterProvider;

  /**
   * Sets the presenter into the fragment using presenterProvider.
   */
  private MembersInjector<OfflineListFragment> fragmentInjector;

  private DaggerOfflineListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.viewProvider = OfflineListModule_ProvideViewFactory.create(builder.module);
    this.offlineRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_offlineRepository(builder.appComponent);
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    // The no-op injector leaves the presenter exactly as its constructor made it.
    this.presenterProvider =
        OfflineListPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            offlineRepositoryProvider,
            userRepositoryProvider);
    this.fragmentInjector =
        OfflineListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OfflineListFragment fragment) {
    // Every call creates a separate presenter for the fragment passed in.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OfflineListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only an unset module or app component can fail here, since the setters throw on null.
     */
    public OfflineListComponent build() {
      if (module == null) {
        throw new IllegalStateException(OfflineListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfflineListComponent(this);
    }

    public Builder setModule(OfflineListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at the call site rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.offlineRepository into a Provider and rejects a null result with a message.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_offlineRepository
      implements Provider<OfflineRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_offlineRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OfflineRepository get() {
      return Preconditions.checkNotNull(
          appComponent.offlineRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Turns AppComponent.userRepository into a Provider, with the same null check.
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
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
