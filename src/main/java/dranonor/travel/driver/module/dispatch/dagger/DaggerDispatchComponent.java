/*
 * Builds the object graph for the dispatch screen. A Builder collects a DispatchModule and an
 * AppComponent, and build() rejects either one if it is missing. The constructor then wires every
 * provider once. The view comes from the module, while the two repositories are fetched from the
 * AppComponent each time they are requested; all three feed DispatchPresenter_Factory.
 * injectFragment passes a DispatchFragment to a members injector that fills its presenter from
 * that factory.
 */
package dranonor.travel.driver.module.dispatch.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.dispatch.DispatchContract;
import dranonor.travel.driver.module.dispatch.DispatchFragment;
import dranonor.travel.driver.module.dispatch.DispatchFragment_MembersInjector;
import dranonor.travel.driver.module.dispatch.DispatchPresenter;
import dranonor.travel.driver.module.dispatch.DispatchPresenter_Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerDispatchComponent implements DispatchComponent {
  // These providers are set only in initialize, and each later one is built from earlier ones.
  private Provider<DispatchContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DispatchRepository> dispatchRepositoryProvider;

  // No caching wrapper is applied here, so how often a presenter is built depends on
  // DispatchPresenter_Factory itself.
  private Provider<DispatchPresenter> presenterProvider;

  private MembersInjector<DispatchFragment> fragmentMembersInjector;

  private DaggerDispatchComponent(Builder builder) {
    assert builder != null;
    // initialize runs only after build() has checked both builder fields, so builder.module and
    // builder.appComponent are non-null inside it.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The view and repository providers must exist before presenterProvider is created from them,
    // and presenterProvider before the fragment injector; reordering these assignments would pass
    // null providers along.
    this.viewProvider = DispatchModule_ProvideViewFactory.create(builder.module);
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    this.dispatchRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(builder.appComponent);
    this.presenterProvider =
        DispatchPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            userRepositoryProvider,
            dispatchRepositoryProvider);
    this.fragmentMembersInjector = DispatchFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void injectFragment(DispatchFragment fragment) {
    // Each call sets the fragment's injected members again from presenterProvider.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DispatchModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing piece; for example, an unset module
     * gives the DispatchModule canonical name followed by " must be set".
     */
    public DispatchComponent build() {
      if (module == null) {
        throw new IllegalStateException(DispatchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDispatchComponent(this);
    }

    public Builder setModule(DispatchModule module) {
      // checkNotNull throws on a null argument, so a setter never stores null and only a setter
      // that was never called leaves a field null for build() to catch.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Adapts AppComponent.userRepository() to a Provider. The component method is called on every
  // get(), and a null result throws NullPointerException with this message instead of reaching the
  // presenter.
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter for AppComponent.dispatchRepository(), with the same null check on every get().
  private static class dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository
      implements Provider<DispatchRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DispatchRepository get() {
      return Preconditions.checkNotNull(
          appComponent.dispatchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
