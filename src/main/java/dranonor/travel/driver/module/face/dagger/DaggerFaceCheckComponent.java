/*
 * Wires the face check screen's object graph. A Builder collects a FaceCheckModule and an
 * AppComponent, and build checks that both were set. The constructor's initialize step then chains
 * providers: the view comes from the module, the two repositories come from the AppComponent, and
 * those three feed the presenter factory. The resulting presenter provider backs the activity
 * members injector, which inject uses to fill a FaceCheckActivity. Both Builder setters must run
 * before build, or build throws IllegalStateException.
 */
package dranonor.travel.driver.module.face.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.face.FaceCheckActivity;
import dranonor.travel.driver.module.face.FaceCheckActivity_MembersInjector;
import dranonor.travel.driver.module.face.FaceCheckContract;
import dranonor.travel.driver.module.face.FaceCheckPresenter;
import dranonor.travel.driver.module.face.FaceCheckPresenter_Factory;

@SuppressWarnings("unchecked")
public final class DaggerFaceCheckComponent implements FaceCheckComponent {

  private Provider<FaceCheckContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<FaceCheckPresenter> presenterProvider;

  private MembersInjector<FaceCheckActivity> activityInjector;

  private DaggerFaceCheckComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the view and repository providers must exist before presenterProvider is
   * created, because the factory keeps the references it receives at creation. The no-op members
   * injector means no field injection happens on the presenter after it is constructed.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = FaceCheckModule_ProvideViewFactory.create(builder.module);
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(
            builder.appComponent);
    this.dutyRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(builder.appComponent);
    this.presenterProvider =
        FaceCheckPresenter_Factory.create(
            MembersInjectors.<FaceCheckPresenter>noOp(),
            viewProvider,
            userRepositoryProvider,
            dutyRepositoryProvider);
    this.activityInjector =
        FaceCheckActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to the injector built in initialize. Because presenterProvider is the uncached
   * factory, every get on it constructs a new presenter.
   */
  @Override
  public void inject(FaceCheckActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FaceCheckModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required, and the error message names the missing one by its canonical
     * class name, for example the FaceCheckModule name followed by "must be set".
     */
    public FaceCheckComponent build() {
      if (module == null) {
        throw new IllegalStateException(FaceCheckModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFaceCheckComponent(this);
    }

    public Builder module(FaceCheckModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.dutyRepository to the Provider interface. It reads the component on each
   * get and rejects a null result with NullPointerException.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_dutyRepository implements Provider<DutyRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DutyRepository get() {
      return Preconditions.checkNotNull(appComponent.dutyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.userRepository, with the same null rejection on each get.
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
