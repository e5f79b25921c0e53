/*
 * Builds the object graph for the withdrawal record screen. The Builder collects the module and
 * AppComponent, build() checks that both are present, and initialize() chains the providers.
 * Nothing here is scoped or cached, so every presenterProvider.get() builds a new presenter and
 * asks AppComponent for the repository again.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordContract;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordPresenter;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordPresenter_Factory;

/**
 * Wires the withdrawal record screen. The repository comes from AppComponent, the view from
 * WithdrawaleRecordModule, and the presenter is built from both.
 */
public final class DaggerWithdrawaleRecordComponent implements WithdrawaleRecordComponent {
  /**
   * Adapter over AppComponent.userRepository(); it holds no repository instance itself.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawaleRecordContract.View> viewProvider;

  /**
   * Unscoped factory: each get() builds a new presenter.
   */
  private Provider<WithdrawaleRecordPresenter> presenterProvider;

  private MembersInjector<WithdrawaleRecordActivity> activityInjector;

  private DaggerWithdrawaleRecordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built in dependency order: repository and view first, then the presenter factory
   * that needs both, then the activity injector that needs the presenter.
   */
  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.viewProvider =
        WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory.create(builder.module);

    // The no-op members injector means nothing is injected after the constructor runs. Constructor
    // arguments come in the order user repository, then view.
    this.presenterProvider =
        WithdrawaleRecordPresenter_Factory.create(
            MembersInjectors.<WithdrawaleRecordPresenter>noOp(),
            userRepositoryProvider,
            viewProvider);

    // The injector pulls from presenterProvider only when inject is called, so no presenter exists
    // before then.
    this.activityInjector = WithdrawaleRecordActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(WithdrawaleRecordActivity activity) {
    // Each call sets the activity's presenter to a newly built instance; a second call replaces
    // the first.
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WithdrawaleRecordModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public WithdrawaleRecordComponent build() {
      // Both dependencies are required. A missing one fails here with the class name in the
      // message, rather than later as a null.
      if (module == null) {
        throw new IllegalStateException(
            WithdrawaleRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawaleRecordComponent(this);
    }

    public Builder setModule(WithdrawaleRecordModule module) {
      // checkNotNull rejects null at set time, so build() only has to check that each setter was
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls AppComponent again, so the repository's lifetime is whatever AppComponent
   * gives it.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // A null from AppComponent fails here as a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
