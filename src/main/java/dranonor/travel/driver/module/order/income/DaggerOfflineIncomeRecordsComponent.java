/*
 * Wires the offline income records screen. The Builder takes an OfflineIncomeRecordsModule and the
 * AppComponent. initialize chains a view provider from the module, and user and offline repository
 * providers from the app component, into the presenter factory. inject then fills
 * OfflineIncomeRecordsActivity's presenter field through
 * OfflineIncomeRecordsActivity_MembersInjector, which calls the presenter provider's get once per
 * inject.
 */
package dranonor.travel.driver.module.order.income;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class DaggerOfflineIncomeRecordsComponent implements OfflineIncomeRecordsComponent {
  private Provider<OfflineIncomeRecordsContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<OfflineIncomeRecordsPresenter> presenterProvider;

  private MembersInjector<OfflineIncomeRecordsActivity> membersInjector;

  private DaggerOfflineIncomeRecordsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider is assigned before the presenter factory is created, because the factory
   * receives the field values as they stand at that moment.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = OfflineIncomeRecordsModule_ProvideOfflineIncomeRecordsViewFactory.create(builder.module);

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.offlineRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_offlineRepository(builder.appComponent);

    this.presenterProvider = OfflineIncomeRecordsPresenter_Factory.create(
        MembersInjectors.noOp(),
        viewProvider,
        userRepositoryProvider,
        offlineRepositoryProvider);

    // That injector calls presenterProvider.get on each inject, so each activity gets whatever the
    // presenter factory returns at that time.
    this.membersInjector = OfflineIncomeRecordsActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OfflineIncomeRecordsActivity activity) {
    // A null activity makes the injector throw NullPointerException before any field is set.
    membersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null immediately, and build() throws IllegalStateException naming
   * whichever of the module or app component was never supplied.
   */
  public static final class Builder {
    private OfflineIncomeRecordsModule module;

    private AppComponent appComponent;

    private Builder() {}

    public OfflineIncomeRecordsComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            OfflineIncomeRecordsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfflineIncomeRecordsComponent(this);
    }

    public Builder module(OfflineIncomeRecordsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls offlineRepository on the app component at every get and rejects a null result with a
   * NullPointerException.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_offlineRepository
      implements Provider<OfflineRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_offlineRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OfflineRepository get() {
      return Preconditions.checkNotNull(appComponent.offlineRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls userRepository on the app component at every get and rejects a null result the same way.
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
}
