/*
 * Wires the dependencies that TaskListActivity receives by injection. A Builder collects a
 * TaskListModule and an AppComponent, and build hands both to the constructor, whose initialize
 * links the view provider and the repository provider into the presenter provider. That provider
 * then feeds the members injector used by each call to inject.
 */
package dranonor.travel.driver.module.task.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.task.TaskListActivity;
import dranonor.travel.driver.module.task.TaskListActivity_MembersInjector;
import dranonor.travel.driver.module.task.TaskListContract;
import dranonor.travel.driver.module.task.TaskListPresenter;
import dranonor.travel.driver.module.task.TaskListPresenter_Factory;

public final class DaggerTaskListComponent implements TaskListComponent {
  private Provider<TaskListContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<TaskListPresenter> presenterProvider;

  private MembersInjector<TaskListActivity> membersInjector;

  private DaggerTaskListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies come first: presenterProvider consumes viewProvider and userRepositoryProvider,
   * and membersInjector consumes presenterProvider, so this order cannot be shuffled.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = TaskListModule_ProvideViewFactory.create(builder.module);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // The no-op injector means the presenter receives only its constructor arguments, with nothing
    // injected into its fields.
    this.presenterProvider =
        TaskListPresenter_Factory.create(
            MembersInjectors.<TaskListPresenter>noOp(),
            viewProvider,
            userRepositoryProvider);

    this.membersInjector =
        TaskListActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TaskListActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TaskListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs must be set before build; a missing one throws IllegalStateException carrying
     * that type's canonical name.
     */
    public TaskListComponent build() {
      if (module == null) {
        throw new IllegalStateException(TaskListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskListComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, before build is ever reached.
     */
    public Builder setModule(TaskListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.userRepository into a Provider, calling it afresh on each get and
   * refusing a null result with a NullPointerException.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    private final AppComponent appComponent;

    @Override
    public UserRepository get() {
      return userRepository();
    }

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public UserRepository userRepository() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
