/*
 * Builds the object graph that fills a TaskDetailActivity's injected members. Callers get a
 * Builder, give it a TaskDetailModule and an AppComponent, and call build. The constructor then
 * runs initialize once. That chains the view from the module and the user repository from the
 * AppComponent into the presenter factory, whose provider backs the activity's members injector.
 */
package dranonor.travel.driver.module.task.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.task.TaskDetailActivity;
import dranonor.travel.driver.module.task.TaskDetailActivity_MembersInjector;
import dranonor.travel.driver.module.task.TaskDetailContract;
import dranonor.travel.driver.module.task.TaskDetailPresenter;
import dranonor.travel.driver.module.task.TaskDetailPresenter_Factory;

public final class DaggerTaskDetailComponent implements TaskDetailComponent {
  private Provider<TaskDetailContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<TaskDetailPresenter> presenterProvider;

  private MembersInjector<TaskDetailActivity> membersInjector;

  private DaggerTaskDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the one that takes it as input, so reordering these steps
   * would pass null into the later factories.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = TaskDetailModule_ProvideViewFactory.create(builder.module);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // The presenter gets no member injection of its own, through the no-op injector; only its two
    // constructor inputs come from providers.
    this.presenterProvider =
        TaskDetailPresenter_Factory.create(
            MembersInjectors.<TaskDetailPresenter>noOp(),
            viewProvider,
            userRepositoryProvider);

    this.membersInjector =
        TaskDetailActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TaskDetailActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TaskDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or AppComponent fails here with IllegalStateException naming the class, so
     * inject never runs on a half-built graph.
     */
    public TaskDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(TaskDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskDetailComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once on null, so build's check only catches a
     * setter that was never called.
     */
    public Builder setModule(TaskDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repository method to a Provider. It asks the AppComponent again on
   * every get and throws NullPointerException with a message if that returns null.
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
