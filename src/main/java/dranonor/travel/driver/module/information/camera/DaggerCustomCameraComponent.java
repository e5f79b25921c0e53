/*
 * Dagger's implementation of the camera component. The builder collects the module and
 * AppComponent, and build() refuses to go on unless both are set. initialize chains the view
 * factory into the presenter factory and that into the activity's member injector. inject then
 * fills the activity's presenter field, building a new presenter on each call because no provider
 * here caches its result.
 */
package dranonor.travel.driver.module.information.camera;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;

public final class DaggerCustomCameraComponent implements CustomCameraComponent {
  private Provider<CustomCameraContract.View> viewProvider;

  private Provider<CustomCameraPresenter> presenterProvider;

  private MembersInjector<CustomCameraActivity> customCameraActivityMembersInjector;

  private DaggerCustomCameraComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {
  
    // Order matters: each provider is built from the one created before it.
    this.viewProvider =
        CustomCameraModule_ProvideCustomCameraContractViewFactory.create(builder.module);

    this.presenterProvider =
        CustomCameraPresenter_Factory.create(MembersInjectors.<CustomCameraPresenter>noOp(), viewProvider);

    this.customCameraActivityMembersInjector =
        CustomCameraActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CustomCameraActivity activity) {
    customCameraActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CustomCameraModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    public CustomCameraComponent build() {  
      // Each missing dependency fails fast with its type's canonical name.
      if (module == null) {
        throw new IllegalStateException(CustomCameraModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomCameraComponent(this);
    }

    public Builder module(CustomCameraModule module) {
      // Rejects null right away instead of failing later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
