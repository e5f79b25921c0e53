package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

/**
 * Wires ReservationMaintenDetailFragment. The view comes from ReservationMaintenDetailModule
 * through its ProvideMaintenReservationContractView factory, UserRepository comes from
 * AppComponent, and the presenter is built through ReservationMaintenDetailPresenter_Factory.
 */
public final class DaggerReservationMaintenDetailComponent implements ReservationMaintenDetailComponent {
  private Provider<ReservationMaintenDetailContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ReservationMaintenDetailPresenter> presenterProvider;

  private MembersInjector<ReservationMaintenDetailFragment> membersInjector;

  /**
   * Reached only from build(), which never passes null.
   */
  private DaggerReservationMaintenDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are chained, so assign view and repository first, then the presenter that takes
   * them, then the members injector that takes the presenter.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = ReservationMaintenDetailModule_ProvideMaintenReservationContractViewFactory.create(builder.module);

    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);

    // noOp, so nothing is injected into the presenter beyond its constructor arguments.
    this.presenterProvider =
        ReservationMaintenDetailPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.membersInjector = ReservationMaintenDetailFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ReservationMaintenDetailFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ReservationMaintenDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies must be set before building. A missing one throws here and not later
     * during inject.
     */
    public ReservationMaintenDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(ReservationMaintenDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReservationMaintenDetailComponent(this);
    }

    public Builder module(ReservationMaintenDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Looks up AppComponent's repository on each get(). A null result is turned into an exception
   * with a message.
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
