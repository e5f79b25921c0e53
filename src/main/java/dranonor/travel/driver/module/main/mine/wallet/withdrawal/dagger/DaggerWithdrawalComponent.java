/*
 * Wires the object graph for the withdrawal screen. A Builder collects the WithdrawalModule and
 * the AppComponent, and the constructor chains providers for the repository, the view and the
 * presenter. inject then hands the resulting presenter to a WithdrawalActivity. The repository
 * comes from the AppComponent, the view from the module, and the presenter factory combines them.
 * build throws unless both dependencies were set, and initialize creates every provider once,
 * before any inject call.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawal.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import dranonor.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;
import dranonor.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalPresenter;
import dranonor.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalPresenter_Factory;

public final class DaggerWithdrawalComponent implements WithdrawalComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawalContract.View> viewProvider;

  private Provider<WithdrawalPresenter> presenterProvider;

  private MembersInjector<WithdrawalActivity> activityInjector;

  private DaggerWithdrawalComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: presenterProvider captures the two providers built above, and activityInjector
   * captures presenterProvider, so each must exist before the next is created.
   */
  private void initialize(final Builder builder) {

    // Adapts AppComponent.userRepository() to a Provider that calls it on every get.
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.viewProvider = WithdrawalModule_ProvideWithdrawalContractViewFactory.create(builder.module);

    // With the no-op members injector, each presenter get amounts to a plain constructor call with
    // the repository and view.
    this.presenterProvider =
        WithdrawalPresenter_Factory.create(
            MembersInjectors.<WithdrawalPresenter>noOp(),
            userRepositoryProvider,
            viewProvider);

    // presenterProvider is not wrapped in any caching provider, so each injection builds a new
    // presenter.
    this.activityInjector = WithdrawalActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(WithdrawalActivity activity) {
    // Delegates to the members injector created in initialize.
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WithdrawalModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks run at build time. A missing setModule or setAppComponent call fails here, with
     * the class name in the message, rather than during injection.
     */
    public WithdrawalComponent build() {
      if (module == null) {
        throw new IllegalStateException(WithdrawalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawalComponent(this);
    }

    public Builder setModule(WithdrawalModule module) {
      // checkNotNull rejects a null argument immediately, so the checks in build only catch
      // setters that were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Keeps the AppComponent and asks it for the repository on each get. A null return throws with
   * the message below instead of being injected.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
