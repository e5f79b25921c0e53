/*
 * Adapts FaceCheckModule.provideView to a Factory so the component can request the view on demand.
 * Get rejects a null view with NullPointerException, while the static provideView calls the module
 * directly without that check.
 */
package dranonor.travel.driver.module.face.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.face.FaceCheckContract;

@SuppressWarnings("unchecked")
public final class FaceCheckModule_ProvideViewFactory implements Factory<FaceCheckContract.View> {

  private final FaceCheckModule module;

  public FaceCheckModule_ProvideViewFactory(FaceCheckModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FaceCheckContract.View get() {
    // The module stores whatever was passed to its constructor, so a module built with a null view
    // fails here on the first request.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FaceCheckContract.View> create(FaceCheckModule module) {
    return new FaceCheckModule_ProvideViewFactory(module);
  }

  public static FaceCheckContract.View provideView(FaceCheckModule instance) {
    return instance.provideView();
  }
}
