/*
 * Builds the AMapComponent. The Builder requires an AppComponent, initialize wraps that
 * component's userRepository in a provider, and inject passes each AMapFragment to a members
 * injector that fills its fields from that provider. The repository is fetched from AppComponent
 * on every get and is not cached here.
 */
package dranonor.travel.driver.module.amap.dagger;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.amap.AMapFragment;
import dranonor.travel.driver.module.amap.AMapFragment_MembersInjector;

public final class DaggerAMapComponent implements AMapComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private MembersInjector<AMapFragment> membersInjector;

  private DaggerAMapComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The provider must exist before the members injector is created, because the injector
    // captures it.
    this.userRepositoryProvider =
        new UserRepositoryProvider(builder.appComponent);

    this.membersInjector =
        AMapFragment_MembersInjector.create(userRepositoryProvider);
  }

  @Override
  public void inject(AMapFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public UserRepository get() {
      // A null repository from AppComponent throws a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public AMapComponent build() {
      // A missing AppComponent is reported at build time, before any provider is wired.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAMapComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder setAMapModule(AMapModule aMapModule) {
      Preconditions.checkNotNull(aMapModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
