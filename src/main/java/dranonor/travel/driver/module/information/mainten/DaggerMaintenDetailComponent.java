package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

/**
 * Wires MaintenDetailFragment. The view comes from MaintenDetailModule and UserRepository from
 * AppComponent, and the presenter is built through MaintenDetailPresenter_Factory.
 */
public final class DaggerMaintenDetailComponent implements MaintenDetailComponent {
  private Provider<MaintenDetailContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MaintenDetailPresenter> presenterProvider;

  private MembersInjector<MaintenDetailFragment> membersInjector;

  /**
   * Reached only through build(), which never passes null.
   */
  private DaggerMaintenDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are chained, so this assignment order must hold: view and repository first, then
   * presenter, then the members injector that uses it.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = MaintenDetailModule_ProvideMaintenDetailContractViewFactory.create(builder.module);

    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);

    // noOp, so nothing is injected into the presenter after its constructor runs.
    this.presenterProvider =
        MaintenDetailPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.membersInjector = MaintenDetailFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MaintenDetailFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MaintenDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and appComponent must be set. A missing one throws here instead of later during
     * inject.
     */
    public MaintenDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(MaintenDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMaintenDetailComponent(this);
    }

    public Builder module(MaintenDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Looks the repository up in AppComponent on each get() and throws if it comes back null.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
