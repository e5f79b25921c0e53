package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

/**
 * Wires CarMaintenListActivity. The view comes from CarMaintenListModule and UserRepository from
 * AppComponent, and the activity's presenter is built through CarMaintenListPresenter_Factory.
 */
public final class DaggerCarMaintenListComponent implements CarMaintenListComponent {
  private Provider<CarMaintenListContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarMaintenListPresenter> presenterProvider;

  private MembersInjector<CarMaintenListActivity> membersInjector;

  /**
   * build() is the only caller and never passes null, so this assert is a guard only.
   */
  private DaggerCarMaintenListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is handed to the next one. viewProvider and userRepositoryProvider must
   * therefore be assigned before presenterProvider, and presenterProvider before membersInjector.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = CarMaintenListModule_ProvideCarMaintenListContractViewFactory.create(builder.module);

    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);

    // noOp, so no member injection is applied to the presenter after construction.
    this.presenterProvider =
        CarMaintenListPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.membersInjector = CarMaintenListActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CarMaintenListActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CarMaintenListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * module and appComponent are both required. Checking here makes a missing one fail at build
     * time rather than on the first inject.
     */
    public CarMaintenListComponent build() {
      if (module == null) {
        throw new IllegalStateException(CarMaintenListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarMaintenListComponent(this);
    }

    public Builder module(CarMaintenListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks AppComponent again on each get() and rejects a null repository with an explicit message.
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
