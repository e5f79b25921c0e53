/*
 * Fills NewSecureActivity's presenter field from a provider. injectMembers rejects a null activity
 * with a NullPointerException and then assigns presenterProvider.get(). The static injectPresenter
 * does the same assignment with a caller-supplied provider and no null check. Every call asks the
 * provider again.
 */
package dranonor.travel.driver.module.information.carsecure.newsecure;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSecureActivity_MembersInjector implements MembersInjector<NewSecureActivity> {
  private final Provider<NewSecurePresenter> presenterProvider;

  public NewSecureActivity_MembersInjector(Provider<NewSecurePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewSecureActivity> create(
      Provider<NewSecurePresenter> presenterProvider) {
    return new NewSecureActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewSecureActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewSecureActivity instance, Provider<NewSecurePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
