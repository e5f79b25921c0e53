package dranonor.travel.driver.module.account.info.dagger;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.account.info.DriverInfoContract;

public final class DaggerDriverInfoComponent implements DriverInfoComponent {
  private DaggerDriverInfoComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DriverInfoContract.View view) {
    MembersInjectors.noOp().injectMembers(view);
  }

  public static final class Builder {
    private AppComponent component;

    private Builder() {}

    /**
     * Only the AppComponent is required; a missing one throws IllegalStateException.
     */
    public DriverInfoComponent build() {
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverInfoComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder setModule(DriverInfoMoudle moudle) {
      // The module is only null-checked; a null one still throws.
      Preconditions.checkNotNull(moudle);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
