package dranonor.travel.driver.module.main.mine.setting.nowversion;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

/**
 * Builds the injector for NowVersionActivity. The builder needs only an AppComponent, whose
 * userRepository method backs a provider. NowVersionActivity_MembersInjector uses that provider to
 * fill the activity's field. Nothing here supplies the contract view.
 */
public final class DaggerNowVersionComponent implements NowVersionComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private MembersInjector<NowVersionActivity> membersInjector;

  private DaggerNowVersionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The repository provider must exist before the injector is created, because the injector keeps
   * the reference it is given.
   */
  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.membersInjector = NowVersionActivity_MembersInjector.create(userRepositoryProvider);
  }

  @Override
  public void inject(NowVersionActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Calling build without appComponent throws IllegalStateException with the class's canonical
     * name.
     */
    public NowVersionComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNowVersionComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method only checks the argument for null.
     */
    @Deprecated
    public Builder nowVersionModule(NowVersionModule nowVersionModule) {
      Preconditions.checkNotNull(nowVersionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get asks the AppComponent again and turns a null result into a NullPointerException with
   * the message below.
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
          appComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
