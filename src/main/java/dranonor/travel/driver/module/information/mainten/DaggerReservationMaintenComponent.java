package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

/**
 * Wires ReservationMaintenFragment. The view comes from ReservationMaintenModule and
 * UserRepository from AppComponent, and the presenter is built through
 * ReservationMaintenPresenter_Factory.
 */
public final class DaggerReservationMaintenComponent implements ReservationMaintenComponent {
  private Provider<ReservationMaintenContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ReservationMaintenPresenter> presenterProvider;

  private MembersInjector<ReservationMaintenFragment> membersInjector;

  /**
   * build() is the sole caller and always passes itself, so builder is never null here.
   */
  private DaggerReservationMaintenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is passed into the next. Keep the order view, repository, presenter, members
   * injector, or a later step would receive a null provider.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = ReservationMaintenModule_ProvideReservationMaintenContractViewFactory.create(builder.module);

    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);

    // noOp, so no member injection runs on the presenter after construction.
    this.presenterProvider =
        ReservationMaintenPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.membersInjector = ReservationMaintenFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ReservationMaintenFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ReservationMaintenModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * module and appComponent are both mandatory. A missing one throws here rather than during
     * inject.
     */
    public ReservationMaintenComponent build() {
      if (module == null) {
        throw new IllegalStateException(ReservationMaintenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReservationMaintenComponent(this);
    }

    public Builder module(ReservationMaintenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Fetches the repository from AppComponent on each get() and throws with a message if it is
   * null.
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
