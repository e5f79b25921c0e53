/*
 * Wires the volume screen's objects together. The Builder collects a VolumeModule and an
 * AppComponent, and build checks both and creates the component. initialize then chains providers
 * from the repository and the view up to the activity injector, and inject hands the activity to
 * that injector, which sets its presenter. No provider here caches its result, so each inject call
 * builds a fresh presenter and asks the app component for the repository again.
 */
package dranonor.travel.driver.module.main.mine.setting.volume.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.setting.volume.VolumeActivity;
import dranonor.travel.driver.module.main.mine.setting.volume.VolumeActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.setting.volume.VolumeContract;
import dranonor.travel.driver.module.main.mine.setting.volume.VolumePresenter;
import dranonor.travel.driver.module.main.mine.setting.volume.VolumePresenter_Factory;

public final class DaggerVolumeComponent implements VolumeComponent {
  private Provider<VolumePresenter> volumePresenterProvider;

  private MembersInjector<VolumeActivity> activityMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VolumeContract.View> viewProvider;

  private DaggerVolumeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the factory that takes it, because the
   * factories store the references they receive. Swapping these steps would hand them null.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.viewProvider = VolumeModule_ProvideVolumeContractViewFactory.create(builder.volumeModule);

    // A no-op members injector fits because VolumePresenter gets everything through its
    // constructor and has no injected fields.
    this.volumePresenterProvider =
        VolumePresenter_Factory.create(
            MembersInjectors.<VolumePresenter>noOp(), userRepositoryProvider, viewProvider);

    this.activityMembersInjector = VolumeActivity_MembersInjector.create(volumePresenterProvider);
  }

  @Override
  public void inject(VolumeActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VolumeModule volumeModule;

    private AppComponent appComponent;

    private Builder() {}

    public VolumeComponent build() {
      // Both parts are required, and a missing one fails here rather than at injection time.
      if (volumeModule == null) {
        throw new IllegalStateException(
            VolumeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVolumeComponent(this);
    }

    public Builder setVolumeModule(VolumeModule volumeModule) {
      // checkNotNull throws at once on null, so the checks in build only catch a setter that was
      // never called.
      this.volumeModule = Preconditions.checkNotNull(volumeModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // Throws a NullPointerException with this message if the app component returns a null
      // repository.
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
