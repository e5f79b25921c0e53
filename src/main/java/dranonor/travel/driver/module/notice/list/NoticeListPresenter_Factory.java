/*
 * Builds a NoticeListPresenter on each get call. It takes a view and a user repository from its
 * providers, passes them to the constructor, and runs the members injector on the new instance
 * before returning it.
 */
package dranonor.travel.driver.module.notice.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class NoticeListPresenter_Factory implements Factory<NoticeListPresenter> {
  private final MembersInjector<NoticeListPresenter> membersInjector;

  private final Provider<NoticeListContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NoticeListPresenter_Factory(
      MembersInjector<NoticeListPresenter> membersInjector,
      Provider<NoticeListContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts only reject null arguments when assertions are enabled in the running VM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NoticeListPresenter get() {
    // The providers are queried in constructor-argument order, view first and then repository, on
    // every call, and nothing is cached in this class.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NoticeListPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; it exists so wiring code can obtain the factory through
   * its Factory interface.
   */
  public static Factory<NoticeListPresenter> create(
      MembersInjector<NoticeListPresenter> membersInjector,
      Provider<NoticeListContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NoticeListPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
