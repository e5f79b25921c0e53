/*
 * Fills NoticeFragment's presenter field from a Provider. injectMembers throws
 * NullPointerException for a null fragment and otherwise calls get on the provider each time. The
 * static injectPresenter does the same without the null check.
 */
package dranonor.travel.driver.module.notice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<NoticePresenter> presenterProvider;

  public NoticeFragment_MembersInjector(Provider<NoticePresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored and fails
    // later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NoticeFragment> create(Provider<NoticePresenter> presenterProvider) {
    return new NoticeFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(NoticeFragment instance, Provider<NoticePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
