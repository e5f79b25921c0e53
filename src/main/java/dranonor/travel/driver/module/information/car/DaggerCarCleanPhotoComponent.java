/*
 * Builds the graph for CarCleanPhotoActivity. The builder needs both a CarCleanPhotoModule and an
 * AppComponent. initialize then creates the view provider from the module and the repository
 * provider from AppComponent, feeds both into the presenter factory, and gives that factory to the
 * members injector. inject runs the injector, which assigns the activity's presenter.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

public final class DaggerCarCleanPhotoComponent implements CarCleanPhotoComponent {
  private Provider<CarCleanPhotoContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarCleanPhotoPresenter> presenterProvider;

  private MembersInjector<CarCleanPhotoActivity> carCleanPhotoActivityMembersInjector;

  private DaggerCarCleanPhotoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Created before the presenter factory, which takes this provider and the repository provider
    // as arguments.
    this.viewProvider = CarCleanPhotoModule_ProvideCarCleaningPhotoContractViewFactory.create(builder.module);
    this.userRepositoryProvider = new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    // noOp means the presenter is used as constructed, with no further field injection.
    this.presenterProvider = CarCleanPhotoPresenter_Factory.create(
        MembersInjectors.noOp(), viewProvider, userRepositoryProvider);
    this.carCleanPhotoActivityMembersInjector = CarCleanPhotoActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CarCleanPhotoActivity activity) {
    carCleanPhotoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CarCleanPhotoModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException that names the class of the first dependency found missing,
     * checking the module first.
     */
    public CarCleanPhotoComponent build() {
      if (module == null) {
        throw new IllegalStateException(CarCleanPhotoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarCleanPhotoComponent(this);
    }

    public Builder module(CarCleanPhotoModule module) {
      // Null is refused at the setter, so the field is either unset or holds a real module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Presents AppComponent.userRepository as a Provider; every get calls it again and turns a null
   * result into an exception.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
