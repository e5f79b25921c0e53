/*
 * Wires SelectCarActivity's dependencies together. A Builder collects a SelectCarModule and an
 * AppComponent, build() refuses to continue until both are set, and initialize chains providers:
 * the view comes from the module and the user repository from the app component, both feed the
 * presenter factory, and that factory feeds the members injector which inject() applies to an
 * activity.
 */
package dranonor.travel.driver.module.car.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.car.SelectCarActivity;
import dranonor.travel.driver.module.car.SelectCarActivity_MembersInjector;
import dranonor.travel.driver.module.car.SelectCarContract;
import dranonor.travel.driver.module.car.SelectCarPresenter;
import dranonor.travel.driver.module.car.SelectCarPresenter_Factory;

public final class DaggerSelectCarComponent implements SelectCarComponent {
  private Provider<SelectCarContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SelectCarPresenter> presenterProvider;

  private MembersInjector<SelectCarActivity> activityMembersInjector;

  private DaggerSelectCarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the ones assigned before it, so moving the
   * presenter line up would hand its factory null providers.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = SelectCarModule_ProvideViewFactory.create(builder.module);

    // The repository is not fetched here; each get() on this provider calls
    // appComponent.userRepository() again.
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.presenterProvider =
        SelectCarPresenter_Factory.create(
            MembersInjectors.<SelectCarPresenter>noOp(), viewProvider, userRepositoryProvider);

    this.activityMembersInjector = SelectCarActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SelectCarActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectCarModule module;

    private AppComponent appComponent;

    private Builder() {}

    public SelectCarComponent build() {
      // Both checks throw IllegalStateException naming the missing type, so calling build()
      // without either setter fails early instead of producing a half-wired component.
      if (module == null) {
        throw new IllegalStateException(
            SelectCarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCarComponent(this);
    }

    public Builder setModule(SelectCarModule module) {
      // checkNotNull throws on null, so the builder never holds a null module or app component;
      // calling a setter twice keeps the last value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's userRepository() accessor to the Provider interface the presenter
   * factory expects.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // A null repository from the app component is rejected here with a NullPointerException
      // rather than reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
