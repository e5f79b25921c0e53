/*
 * Sets FaceCheckActivity.presenter from a provider. injectMembers rejects a null activity and
 * calls the provider's get() on every injection.
 */
package dranonor.travel.driver.module.face;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FaceCheckActivity_MembersInjector
    implements MembersInjector<FaceCheckActivity> {
  private final Provider<FaceCheckPresenter> presenterProvider;

  public FaceCheckActivity_MembersInjector(Provider<FaceCheckPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaceCheckActivity> create(
      Provider<FaceCheckPresenter> presenterProvider) {
    return new FaceCheckActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaceCheckActivity instance) {
    // A null target throws NullPointerException with an explicit message before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FaceCheckActivity instance, Provider<FaceCheckPresenter> presenterProvider) {
    // Static variant with no null check; a null instance fails on the field write.
    instance.presenter = presenterProvider.get();
  }
}
