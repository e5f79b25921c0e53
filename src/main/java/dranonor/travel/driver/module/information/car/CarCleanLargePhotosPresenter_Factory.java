/*
 * Creates a new CarCleanLargePhotosPresenter on each get. It passes the view from its provider to
 * the constructor, then runs the members injector on the instance before returning it. Nothing is
 * cached between calls, and create only calls the constructor.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarCleanLargePhotosPresenter_Factory implements Factory<CarCleanLargePhotosPresenter> {
  private final MembersInjector<CarCleanLargePhotosPresenter> membersInjector;

  private final Provider<CarCleanLargePhotosContract.View> viewProvider;

  public CarCleanLargePhotosPresenter_Factory(
      MembersInjector<CarCleanLargePhotosPresenter> membersInjector,
      Provider<CarCleanLargePhotosContract.View> viewProvider) {
    // These asserts catch null arguments only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CarCleanLargePhotosPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CarCleanLargePhotosPresenter(viewProvider.get()));
  }

  public static Factory<CarCleanLargePhotosPresenter> create(
      MembersInjector<CarCleanLargePhotosPresenter> membersInjector,
      Provider<CarCleanLargePhotosContract.View> viewProvider) {
    return new CarCleanLargePhotosPresenter_Factory(membersInjector, viewProvider);
  }
}
