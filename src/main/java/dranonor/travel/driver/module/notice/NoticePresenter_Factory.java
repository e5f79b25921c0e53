/*
 * Builds NoticePresenter instances for Dagger. get takes the view and UserRepository from their
 * providers and passes them to the constructor. It then runs the members injector on the new
 * presenter before returning it. create is a static shortcut for the constructor.
 */
package dranonor.travel.driver.module.notice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
  private final MembersInjector<NoticePresenter> membersInjector;

  private final Provider<NoticeContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NoticePresenter_Factory(
      MembersInjector<NoticePresenter> membersInjector,
      Provider<NoticeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null argument is
    // stored and surfaces at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NoticePresenter get() {
    // Each call constructs a new presenter, resolving the constructor arguments first and applying
    // field injection afterwards.
    return MembersInjectors.injectMembers(
        membersInjector, new NoticePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<NoticePresenter> create(
      MembersInjector<NoticePresenter> membersInjector,
      Provider<NoticeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NoticePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
