/*
 * Writes a NewPwdPresenter from the stored Provider into NewPwdActivity.presenter, calling get()
 * each time it injects.
 */
package dranonor.travel.driver.module.account.newpwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPwdActivity_MembersInjector implements MembersInjector<NewPwdActivity> {
  private final Provider<NewPwdPresenter> presenterProvider;

  public NewPwdActivity_MembersInjector(Provider<NewPwdPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewPwdActivity> create(Provider<NewPwdPresenter> presenterProvider) {
      return new NewPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewPwdActivity instance) {
    // injectMembers rejects a null activity with a message; the static injectPresenter makes no
    // such check and fails on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NewPwdActivity instance, Provider<NewPwdPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
