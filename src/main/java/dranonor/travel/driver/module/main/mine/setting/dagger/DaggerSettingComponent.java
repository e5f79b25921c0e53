/*
 * Builds the object graph for SettingActivity. The builder takes a SettingModule and an
 * AppComponent. initialize chains the providers: the view comes from the module and the
 * UserRepository from the AppComponent. Both feed SettingPresenter_Factory, and the
 * SettingActivity injector stores the factory's result on the activity. None of the providers is
 * wrapped in a caching provider here.
 */
package dranonor.travel.driver.module.main.mine.setting.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.setting.SettingActivity;
import dranonor.travel.driver.module.main.mine.setting.SettingActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.setting.SettingContract;
import dranonor.travel.driver.module.main.mine.setting.SettingPresenter;
import dranonor.travel.driver.module.main.mine.setting.SettingPresenter_Factory;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<SettingContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SettingPresenter> presenterProvider;

  private MembersInjector<SettingActivity> membersInjector;

  private DaggerSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: presenterProvider captures viewProvider and userRepositoryProvider when it is
   * created, so both must be assigned first or nulls would be passed in.
   */
  private void initialize(final Builder builder) {

    this.viewProvider =
        SettingModule_ProvideSettingContractViewFactory.create(builder.settingModule);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.presenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            userRepositoryProvider);

    // The activity injector receives the presenter provider, so each inject call asks it for a
    // presenter.
    this.membersInjector = SettingActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SettingActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called; a missing one fails here with IllegalStateException
     * naming that class.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      // checkNotNull throws NullPointerException at once on null, so build's checks only catch
      // setters that were never called.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's userRepository method to a Provider. Each get asks the AppComponent
   * again.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // A null repository from the AppComponent becomes a NullPointerException with this message,
      // not a null field.
      return Preconditions.checkNotNull(
          appComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
