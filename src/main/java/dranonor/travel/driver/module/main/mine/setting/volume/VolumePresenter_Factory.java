/*
 * Builds a VolumePresenter on each get() by pulling a UserRepository and a view from their
 * providers and passing them to the constructor. It then runs the members injector on the new
 * object. No instance is cached, so two calls return two presenters.
 */
package dranonor.travel.driver.module.main.mine.setting.volume;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class VolumePresenter_Factory implements Factory<VolumePresenter> {
  private final MembersInjector<VolumePresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VolumeContract.View> viewProvider;

  @Override
  public VolumePresenter get() {
    return createInstance();
  }

  public VolumePresenter_Factory(
      MembersInjector<VolumePresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VolumeContract.View> viewProvider) {
    // These asserts only run with Java assertions enabled. Without them a null argument surfaces
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public VolumePresenter createInstance() {
    // injectMembers returns the same instance it received. In DaggerVolumeComponent the injector
    // is a no-op.
    return MembersInjectors.injectMembers(
        membersInjector, new VolumePresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<VolumePresenter> create(
      MembersInjector<VolumePresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VolumeContract.View> viewProvider) {
    return new VolumePresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
