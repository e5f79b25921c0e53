/*
 * Dagger component for the car files screen. The Builder collects a CarFilesModule and an
 * AppComponent, and initialize wires them into a provider chain. The view comes from the module
 * and the user repository comes from AppComponent; both feed the presenter factory. The presenter
 * provider is then handed to the fragment's members injector. Providers are set up once in the
 * constructor, and each inject call asks them again.
 */
package dranonor.travel.driver.module.information.carfiles.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.information.carfiles.CarFilesContract;
import dranonor.travel.driver.module.information.carfiles.CarFilesFragment;
import dranonor.travel.driver.module.information.carfiles.CarFilesFragment_MembersInjector;
import dranonor.travel.driver.module.information.carfiles.CarFilesPresenter;
import dranonor.travel.driver.module.information.carfiles.CarFilesPresenter_Factory;

public final class DaggerCarFilesComponent implements CarFilesComponent {
  private Provider<CarFilesContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarFilesPresenter> presenterProvider;

  private MembersInjector<CarFilesFragment> membersInjector;

  private DaggerCarFilesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.viewProvider = CarFilesModule_ProvideViewFactory.create(builder.module);

    // Wraps AppComponent, so the repository is fetched from it on each get rather than captured at
    // this point.
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // This must come after viewProvider and userRepositoryProvider are assigned, because those
    // fields are passed in here. The no-op injector means the presenter gets no field injection
    // after construction.
    this.presenterProvider =
        CarFilesPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    // The fragment injector only holds the presenter provider, so nothing is built until inject is
    // called.
    this.membersInjector = CarFilesFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CarFilesFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CarFilesModule module;

    private AppComponent appComponent;

    private Builder() {}

    public CarFilesComponent build() {
      // Both parts are required, and build throws IllegalStateException naming the missing type.
      // For example, calling build with only appComponent set fails on this module check before
      // the second check runs.
      if (module == null) {
        throw new IllegalStateException(CarFilesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarFilesComponent(this);
    }

    public Builder module(CarFilesModule module) {
      // Null is rejected right away, so each Builder field is either unset or non-null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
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
      // A null repository from AppComponent raises a NullPointerException when a presenter is
      // built, not when the component is built.
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
