/*
 * Sets IdentityActivity's presenter field from a provider. injectMembers refuses a null activity
 * with a NullPointerException, and the static injectPresenter sets the field without that check.
 */
package dranonor.travel.driver.module.account.identity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityActivity_MembersInjector implements MembersInjector<IdentityActivity> {
  private final Provider<IdentifyPresenter> presenterProvider;

  public IdentityActivity_MembersInjector(Provider<IdentifyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IdentityActivity> create(
      Provider<IdentifyPresenter> presenterProvider) {
    return new IdentityActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IdentityActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider once, and the activity keeps whatever presenter that call
    // returns.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      IdentityActivity instance, Provider<IdentifyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
