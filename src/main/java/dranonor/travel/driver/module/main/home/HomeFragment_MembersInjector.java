/*
 * Sets the presenter field of a HomeFragment: create wraps a provider in an injector, and either
 * injectMembers or the static injectPresenter writes the provider's value into a given fragment.
 */
package dranonor.travel.driver.module.main.home;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HomeFragment.presenter, asking the provider on every injection.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment fails at once with a described NullPointerException, before the provider is
    // asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Works without an injector instance, so a caller holding only the provider can set the field
   * directly.
   */
  public static void injectPresenter(HomeFragment instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
