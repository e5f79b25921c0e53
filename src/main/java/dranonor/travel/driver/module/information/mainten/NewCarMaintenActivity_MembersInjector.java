/*
 * Sets NewCarMaintenActivity's presenter field from a provider. injectMembers rejects a null
 * activity and then asks the provider once per call, so each injection gets whatever instance the
 * provider yields at that moment. The static injectPresenter makes the same assignment without the
 * null check.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCarMaintenActivity_MembersInjector
    implements MembersInjector<NewCarMaintenActivity> {
  private final Provider<NewCarMaintenPresenter> presenterProvider;

  public NewCarMaintenActivity_MembersInjector(Provider<NewCarMaintenPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewCarMaintenActivity> create(
      Provider<NewCarMaintenPresenter> presenterProvider) {
    return new NewCarMaintenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewCarMaintenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter already set, so injecting twice replaces the first instance.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewCarMaintenActivity instance, Provider<NewCarMaintenPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
