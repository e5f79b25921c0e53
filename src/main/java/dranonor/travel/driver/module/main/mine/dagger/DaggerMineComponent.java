/*
 * Wires the mine screen's object graph. The Builder collects a MineModule and the app-level
 * AppComponent. initialize then chains providers from view and repository to presenter to the
 * MineFragment injector. inject fills a fragment's fields. No provider here caches its result, so
 * each injection asks MinePresenter_Factory for a new presenter.
 */
package dranonor.travel.driver.module.main.mine.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.MineContract;
import dranonor.travel.driver.module.main.mine.MineFragment;
import dranonor.travel.driver.module.main.mine.MineFragment_MembersInjector;
import dranonor.travel.driver.module.main.mine.MinePresenter;
import dranonor.travel.driver.module.main.mine.MinePresenter_Factory;

public final class DaggerMineComponent implements MineComponent {
  private Provider<MineContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MinePresenter> presenterProvider;

  private MembersInjector<MineFragment> membersInjector;

  private DaggerMineComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the view and repository providers must exist before presenterProvider is built
   * from them, and presenterProvider before the fragment's members injector.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = MineModule_ProvideMineContractViewFactory.create(builder.mineModule);

    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);

    // MinePresenter gets all its dependencies through its constructor, so its members injector is
    // a no-op.
    this.presenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

    this.membersInjector = MineFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MineFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  /**
   * Defers to appComponent.userRepository() on every get(). Preconditions.checkNotNull throws a
   * NullPointerException with the given message if that returns null.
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

  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts must be set before build; a missing one throws IllegalStateException naming its
     * class. The setters reject null immediately, so a built component always has both.
     */
    public MineComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
