/*
 * Builds a new presenter on every get call, pulling the view and user repository from their
 * providers, then running the members injector over it before returning it. create and the
 * constructor only store the three providers, and the asserts reject nulls only when assertions
 * are enabled.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class CarCleanPhotoPresenter_Factory implements Factory<CarCleanPhotoPresenter> {
  private final MembersInjector<CarCleanPhotoPresenter> membersInjector;
  private final Provider<CarCleanPhotoContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public CarCleanPhotoPresenter_Factory(MembersInjector<CarCleanPhotoPresenter> membersInjector, Provider<CarCleanPhotoContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CarCleanPhotoPresenter get() {  
    // Constructor injection happens first and member injection second, so any injected fields of
    // the presenter or its base class are set only after the constructor has run.
    return MembersInjectors.injectMembers(membersInjector, new CarCleanPhotoPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<CarCleanPhotoPresenter> create(MembersInjector<CarCleanPhotoPresenter> membersInjector, Provider<CarCleanPhotoContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {  
      return new CarCleanPhotoPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
