package dranonor.travel.driver.module.account.center.dagger;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.account.center.DriverCenterContract;

/**
 * Component whose injectView leaves the view untouched; it only requires an AppComponent to be
 * supplied before build.
 */
public final class DaggerDriverCenterComponent implements DriverCenterComponent {
  private DaggerDriverCenterComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectView(DriverCenterContract.View view) {
    MembersInjectors.<DriverCenterContract.View>noOp().injectMembers(view);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast if appComponent(...) was never called, so a component cannot exist without its
     * dependency.
     */
    public DriverCenterComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverCenterComponent(this);
    }

    @Deprecated
    public Builder module(DriverCenterModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
