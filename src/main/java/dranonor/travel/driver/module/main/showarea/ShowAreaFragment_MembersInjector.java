/*
 * Sets the presenter and user repository fields of a ShowAreaFragment from two providers, each
 * get() call supplying one value. The constructor asserts both providers are non-null, a check
 * made only when Java assertions are enabled. injectMembers fills both fields at once, while the
 * two static methods each fill one field from a provider passed in.
 */
package dranonor.travel.driver.module.main.showarea;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class ShowAreaFragment_MembersInjector implements MembersInjector<ShowAreaFragment> {
  private final Provider<ShowAreaPresenter> presenterProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public ShowAreaFragment_MembersInjector(
      Provider<ShowAreaPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ShowAreaFragment> create(
      Provider<ShowAreaPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ShowAreaFragment_MembersInjector(presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(ShowAreaFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectPresenter(
      ShowAreaFragment instance, Provider<ShowAreaPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserRepository(
      ShowAreaFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
