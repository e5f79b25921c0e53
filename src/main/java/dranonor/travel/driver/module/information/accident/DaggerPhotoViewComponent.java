/*
 * Wires the photo view screen. The Builder requires both a PhotoViewModule and the AppComponent
 * before build succeeds. initialize derives the view provider from the module, and the presenter
 * factory uses only that view provider. The activity's members injector is built on the presenter
 * provider, and inject runs that injector on the given activity.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;

public final class DaggerPhotoViewComponent implements PhotoViewComponent {
  private Provider<PhotoViewContract.View> providePhotoViewContractViewProvider;

  private Provider<PhotoViewPresenter> photoViewPresenterProvider;

  private MembersInjector<PhotoViewActivity> photoViewActivityMembersInjector;

  private DaggerPhotoViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view provider must exist before the presenter factory captures it, and the presenter
   * provider before the activity injector, so these steps keep this order.
   */
  private void initialize(final Builder builder) {

    this.providePhotoViewContractViewProvider =
        PhotoViewModule_ProvidePhotoViewContractViewFactory.create(builder.module);

    this.photoViewPresenterProvider =
        PhotoViewPresenter_Factory.create(
            MembersInjectors.noOp(), providePhotoViewContractViewProvider);

    this.photoViewActivityMembersInjector =
        PhotoViewActivity_MembersInjector.create(photoViewPresenterProvider);
  }

  @Override
  public void inject(PhotoViewActivity photoViewActivity) {
    photoViewActivityMembersInjector.injectMembers(photoViewActivity);
  }

  public static final class Builder {
    private PhotoViewModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PhotoViewComponent build() {
      // The module is checked first, so when nothing was set the message names PhotoViewModule.
      if (module == null) {
        throw new IllegalStateException(PhotoViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoViewComponent(this);
    }

    public Builder setModule(PhotoViewModule module) {
      // checkNotNull rejects a null module here rather than leaving it for build to report.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
