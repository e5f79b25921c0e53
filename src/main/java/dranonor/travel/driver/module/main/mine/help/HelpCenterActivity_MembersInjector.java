/*
 * Sets HelpCenterActivity's presenter field from a Provider of HelpCenterPresenter. injectMembers
 * rejects a null activity, while the static injectPresenter skips that check and writes the field
 * directly.
 */
package dranonor.travel.driver.module.main.mine.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterActivity_MembersInjector
    implements MembersInjector<HelpCenterActivity> {
  private final Provider<HelpCenterPresenter> presenterProvider;

  public HelpCenterActivity_MembersInjector(Provider<HelpCenterPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpCenterActivity> create(
      Provider<HelpCenterPresenter> presenterProvider) {
    return new HelpCenterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HelpCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again, so injecting twice replaces the presenter with
    // whatever the provider returns then.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HelpCenterActivity instance, Provider<HelpCenterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
