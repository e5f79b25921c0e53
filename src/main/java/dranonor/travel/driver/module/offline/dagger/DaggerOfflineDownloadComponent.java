/*
 * Wires the offline download fragment. The module supplies the view and AppComponent supplies the
 * offline and user repositories; these feed the presenter factory, whose provider backs the
 * fragment's members injector. Callers go through Builder, which requires both the module and the
 * app component. initialize builds this provider chain once, and each inject call then fills one
 * fragment from it.
 */
package dranonor.travel.driver.module.offline.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.offline.OfflineDownloadContract;
import dranonor.travel.driver.module.offline.OfflineDownloadFragment;
import dranonor.travel.driver.module.offline.OfflineDownloadFragment_MembersInjector;
import dranonor.travel.driver.module.offline.OfflineDownloadPresenter;
import dranonor.travel.driver.module.offline.OfflineDownloadPresenter_Factory;

public final class DaggerOfflineDownloadComponent implements OfflineDownloadComponent {
  private Provider<OfflineDownloadContract.View> viewProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OfflineDownloadPresenter> presenterProvider;

  /**
   * Sets the presenter into the fragment using presenterProvider.
   */
  private MembersInjector<OfflineDownloadFragment> fragmentInjector;

  private DaggerOfflineDownloadComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The view comes from the module given to the builder. Its factory rejects a null view when
    // asked.
    this.viewProvider = OfflineDownloadModule_ProvideViewFactory.create(builder.module);
    // Each get asks appComponent again. This provider adds only a null check and caches nothing.
    this.offlineRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_offlineRepository(builder.appComponent);
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    this.presenterProvider =
        OfflineDownloadPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            offlineRepositoryProvider,
            userRepositoryProvider);
    this.fragmentInjector =
        OfflineDownloadFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OfflineDownloadFragment fragment) {
    // Can be called for more than one fragment, and each call goes through the same provider
    // chain.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OfflineDownloadModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null arguments, so this exception means a setter was never
     * called. The message names the type that is missing.
     */
    public OfflineDownloadComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            OfflineDownloadModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfflineDownloadComponent(this);
    }

    public Builder setModule(OfflineDownloadModule module) {
      // Fails at once on null, not later at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.offlineRepository to a Provider. A null return fails here with a message
   * instead of reaching the presenter.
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
   * Same adapter for AppComponent.userRepository, with the same null check on every get.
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
