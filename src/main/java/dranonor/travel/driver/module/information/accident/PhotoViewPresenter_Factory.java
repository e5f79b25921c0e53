/*
 * Builds PhotoViewPresenter for Dagger: each get call takes the view from viewProvider, passes it
 * to the constructor, then runs membersInjector on the new object. The constructor's asserts run
 * only when assertions are enabled.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhotoViewPresenter_Factory implements Factory<PhotoViewPresenter> {
  private final MembersInjector<PhotoViewPresenter> membersInjector;

  private final Provider<PhotoViewContract.View> viewProvider;

  public PhotoViewPresenter_Factory(
      MembersInjector<PhotoViewPresenter> membersInjector,
      Provider<PhotoViewContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PhotoViewPresenter get() {
    // The constructor runs first, so members injection sees an object whose view is already set.
    return MembersInjectors.injectMembers(
        membersInjector, new PhotoViewPresenter(viewProvider.get()));
  }

  public static Factory<PhotoViewPresenter> create(
      MembersInjector<PhotoViewPresenter> membersInjector,
      Provider<PhotoViewContract.View> viewProvider) {
    return new PhotoViewPresenter_Factory(membersInjector, viewProvider);
  }
}
