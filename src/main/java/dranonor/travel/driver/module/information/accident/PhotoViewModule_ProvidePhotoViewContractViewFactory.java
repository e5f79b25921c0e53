/*
 * Hands Dagger the view held by a PhotoViewModule: each get call asks the module again and rejects
 * a null result. The constructor's assert runs only when assertions are enabled.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoViewModule_ProvidePhotoViewContractViewFactory
    implements Factory<PhotoViewContract.View> {
  private final PhotoViewModule module;

  public PhotoViewModule_ProvidePhotoViewContractViewFactory(PhotoViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PhotoViewContract.View get() {
    // A null view raises NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.providePhotoViewContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoViewContract.View> create(PhotoViewModule module) {
    return new PhotoViewModule_ProvidePhotoViewContractViewFactory(module);
  }
}
