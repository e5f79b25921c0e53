/*
 * Fills a MainFragment's presenter and userRepository fields from two providers, either both at
 * once through injectMembers or one at a time through the static helpers. create is a static entry
 * that wraps the two providers in a new injector. Injection only writes fields, so it can run any
 * time after the fragment exists.
 */
package dranonor.travel.driver.module.main.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainPresenter> presenterProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public MainFragment_MembersInjector(Provider<MainPresenter> presenterProvider, Provider<UserRepository> userRepositoryProvider) {  
      // These assert checks run only when assertions are enabled, so otherwise a null provider is
      // stored and fails with a NullPointerException on its first get().
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
      assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<MainPresenter> presenterProvider, Provider<UserRepository> userRepositoryProvider) {  
      return new MainFragment_MembersInjector(presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectPresenter(MainFragment instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserRepository(MainFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
