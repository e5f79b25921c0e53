/*
 * Fills the presenter field of a ListenerCheckActivity from a provider of ListenerCheckPresenter.
 * injectMembers is the path Dagger takes, while injectPresenter makes the same assignment for a
 * caller that holds its own provider.
 */
package dranonor.travel.driver.module.main.mine.help.check;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenerCheckActivity_MembersInjector implements MembersInjector<ListenerCheckActivity> {
  private final Provider<ListenerCheckPresenter> presenterProvider;

  public ListenerCheckActivity_MembersInjector(Provider<ListenerCheckPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListenerCheckActivity> create(Provider<ListenerCheckPresenter> presenterProvider) {
    return new ListenerCheckActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListenerCheckActivity instance) {
    // Null is rejected up front with a descriptive message rather than failing on the field write
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ListenerCheckActivity instance, Provider<ListenerCheckPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
