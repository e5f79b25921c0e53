/*
 * Builds the object graph for the select-bank screen. The Builder collects a SelectBankModule and
 * an AppComponent, and build refuses to go on unless both are set. initialize then creates the
 * providers in dependency order: the user repository from the app component, the view from the
 * module, a presenter provider fed by both, and last a members injector that writes the presenter
 * into the activity. After construction, inject is the only entry point, and it hands the activity
 * to that injector.
 */
package dranonor.travel.driver.module.main.mine.wallet.selectbank.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;
import dranonor.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.wallet.selectbank.SelectBankContract;
import dranonor.travel.driver.module.main.mine.wallet.selectbank.SelectBankPresenter;
import dranonor.travel.driver.module.main.mine.wallet.selectbank.SelectBankPresenter_Factory;

public final class DaggerSelectBankComponent implements SelectBankComponent {
  /**
   * The four providers are assigned once, in initialize, and each is built from the ones above it.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SelectBankContract.View> provideViewProvider;

  private Provider<SelectBankPresenter> selectBankPresenterProvider;

  private MembersInjector<SelectBankActivity> selectBankActivityMembersInjector;

  private DaggerSelectBankComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The repository is fetched from the app component on every get, not captured here, so the app
    // component must stay usable for as long as this graph is used.
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.provideViewProvider = SelectBankModule_ProvideViewFactory.create(builder.selectBankModule);

    // This must run after both providers above exist, because the factory keeps references to
    // them. noOp means the presenter's own fields receive no injection.
    this.selectBankPresenterProvider =
        SelectBankPresenter_Factory.create(
            MembersInjectors.noOp(), userRepositoryProvider, provideViewProvider);

    // Created last because it needs the presenter provider. Each injectMembers call asks that
    // provider for a presenter.
    this.selectBankActivityMembersInjector =
        SelectBankActivity_MembersInjector.create(selectBankPresenterProvider);
  }

  @Override
  public void inject(SelectBankActivity activity) {
    selectBankActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Adapts the app component's userRepository method to a Provider. A null result fails with a
   * NullPointerException carrying the message, so a missing repository surfaces when the presenter
   * is built.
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
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SelectBankModule selectBankModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one throws an IllegalStateException naming the
     * unset class, and no component is created.
     */
    public SelectBankComponent build() {
      if (selectBankModule == null) {
        throw new IllegalStateException(SelectBankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectBankComponent(this);
    }

    public Builder selectBankModule(SelectBankModule selectBankModule) {
      // A null module is rejected here with a NullPointerException, before build runs its own
      // checks.
      this.selectBankModule = Preconditions.checkNotNull(selectBankModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rejection as the module setter. Either setter may be called first, since build
      // checks both.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
