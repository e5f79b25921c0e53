/*
 * Builds the object graph for ListenerCheckActivity and fills its presenter field. The Builder
 * needs both a ListenerCheckModule and an AppComponent before build() will construct the
 * component. initialize then links providers into a chain: the view comes from the module, and the
 * user and duty repositories come from the AppComponent through two small adapter classes. All
 * three feed ListenerCheckPresenter_Factory. inject passes the activity to a members injector that
 * reads from that presenter provider, so every inject call asks the presenter provider for a
 * value.
 */
package dranonor.travel.driver.module.main.mine.help.check.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.help.check.ListenerCheckActivity;
import dranonor.travel.driver.module.main.mine.help.check.ListenerCheckActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.help.check.ListenerCheckContract;
import dranonor.travel.driver.module.main.mine.help.check.ListenerCheckPresenter;
import dranonor.travel.driver.module.main.mine.help.check.ListenerCheckPresenter_Factory;

public final class DaggerListenerCheckComponent implements ListenerCheckComponent {
  private Provider<ListenerCheckContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<ListenerCheckPresenter> presenterProvider;

  private MembersInjector<ListenerCheckActivity> activityMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already thrown if either builder field is
   * null, so initialize can read both fields directly.
   */
  private DaggerListenerCheckComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order follows the dependencies. Each provider is stored in a field before a
   * later factory call reads that field. If presenterProvider were built above the repository
   * providers, it would be handed null references.
   */
  private void initialize(final Builder builder) {

    this.viewProvider =
        ListenerCheckModule_ProvideViewFactory.create(builder.listenerCheckModule);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.dutyRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(builder.appComponent);

    // MembersInjectors.noOp() means the presenter gets no field injection after it is constructed.
    // All of its inputs come through the three providers passed after it.
    this.presenterProvider =
        ListenerCheckPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            userRepositoryProvider,
            dutyRepositoryProvider);

    this.activityMembersInjector =
        ListenerCheckActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ListenerCheckActivity activity) {
    // Delegates to the members injector built in initialize, which sets the activity's injected
    // field from presenterProvider.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ListenerCheckModule listenerCheckModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class, so a forgotten
     * listenerCheckModule(...) or appComponent(...) call fails here rather than later as a null
     * during injection.
     */
    public ListenerCheckComponent build() {
      if (listenerCheckModule == null) {
        throw new IllegalStateException(ListenerCheckModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerListenerCheckComponent(this);
    }

    /**
     * A null argument is rejected at once by checkNotNull, so the null checks in build() only
     * catch a setter that was never called.
     */
    public Builder listenerCheckModule(ListenerCheckModule listenerCheckModule) {
      this.listenerCheckModule = Preconditions.checkNotNull(listenerCheckModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.dutyRepository() to a Provider. Each get() calls the AppComponent method
   * again instead of caching the result, and a null result throws with a message.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_dutyRepository implements Provider<DutyRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DutyRepository get() {
      return Preconditions.checkNotNull(
          appComponent.dutyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter for userRepository(): it makes a fresh call to the AppComponent on every
   * get() and rejects a null answer.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
