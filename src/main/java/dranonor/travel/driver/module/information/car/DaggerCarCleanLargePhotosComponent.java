/*
 * Wires CarCleanLargePhotosActivity: the view comes from CarCleanLargePhotosModule, a presenter
 * factory takes that view provider only, and a members injector uses the presenter provider to
 * fill the activity. build rejects a missing module or a missing AppComponent with
 * IllegalStateException before initialize runs.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;

public final class DaggerCarCleanLargePhotosComponent implements CarCleanLargePhotosComponent {
  private Provider<CarCleanLargePhotosContract.View> viewProvider;

  private Provider<CarCleanLargePhotosPresenter> presenterProvider;

  private MembersInjector<CarCleanLargePhotosActivity> carCleanLargePhotosActivityMembersInjector;

  private DaggerCarCleanLargePhotosComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The presenter factory below needs this provider, so it is set first.
    this.viewProvider = CarCleanLargePhotosModule_ProvideCarCleanLargePhotosContractViewFactory.create(builder.module);
    // Unlike the sibling components, this presenter is built from the view alone, and noOp adds no
    // field injection afterwards.
    this.presenterProvider = CarCleanLargePhotosPresenter_Factory.create(
        MembersInjectors.noOp(), viewProvider);
    this.carCleanLargePhotosActivityMembersInjector = CarCleanLargePhotosActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CarCleanLargePhotosActivity activity) {
    carCleanLargePhotosActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CarCleanLargePhotosModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each missing dependency produces an IllegalStateException that names its class.
     */
    public CarCleanLargePhotosComponent build() {
      if (module == null) {
        throw new IllegalStateException(CarCleanLargePhotosModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarCleanLargePhotosComponent(this);
    }

    public Builder module(CarCleanLargePhotosModule module) {
      // Rejects null at once, so build's checks only catch a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
