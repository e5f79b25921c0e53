package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

/**
 * Wires NewCarMaintenActivity. The view comes from NewCarMaintenModule and UserRepository from
 * AppComponent, and the presenter is built through NewCarMaintenPresenter_Factory.
 */
public final class DaggerNewCarMaintenComponent implements NewCarMaintenComponent {
  private Provider<NewCarMaintenContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NewCarMaintenPresenter> presenterProvider;

  private MembersInjector<NewCarMaintenActivity> membersInjector;

  /**
   * Only build() calls this, always with a non-null builder.
   */
  private DaggerNewCarMaintenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each provider feeds the next: view and repository, then
   * presenter, then the activity's members injector.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = NewCarMaintenModule_ProvideNewCarMaintenContractViewFactory.create(builder.module);

    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);

    // noOp, so the presenter gets no member injection after construction.
    this.presenterProvider =
        NewCarMaintenPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.membersInjector = NewCarMaintenActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NewCarMaintenActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewCarMaintenModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast when module or appComponent is missing rather than on the first inject call.
     */
    public NewCarMaintenComponent build() {
      if (module == null) {
        throw new IllegalStateException(NewCarMaintenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewCarMaintenComponent(this);
    }

    public Builder module(NewCarMaintenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Defers to AppComponent on each get(). A null repository is rejected with an explicit message.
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
