/*
 * Sets an activity's presenter field by calling the provider's get on each injection.
 */
package dranonor.travel.driver.module.notice.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeListActivity_MembersInjector
    implements MembersInjector<NoticeListActivity> {
  private final Provider<NoticeListPresenter> presenterProvider;

  public NoticeListActivity_MembersInjector(Provider<NoticeListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoticeListActivity> create(
      Provider<NoticeListPresenter> presenterProvider) {
    return new NoticeListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoticeListActivity instance) {
    // Rejects a null activity with an explicit message instead of failing on the field write
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that does the same assignment without the null check, so a null instance throws
   * a plain NullPointerException.
   */
  public static void injectPresenter(
      NoticeListActivity instance, Provider<NoticeListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
