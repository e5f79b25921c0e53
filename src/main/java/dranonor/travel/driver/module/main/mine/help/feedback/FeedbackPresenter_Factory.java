/*
 * Builds FeedbackPresenter instances on demand. Each get() takes a repository and a view from
 * their providers, constructs a new presenter and runs the members injector on it before returning
 * it.
 */
package dranonor.travel.driver.module.main.mine.help.feedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeedbackContract.View> viewProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedbackContract.View> viewProvider) {
    // These asserts only run when Java assertions are enabled. Without them a null provider is
    // stored and fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Nothing is cached: every call asks both providers again and returns a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedbackPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedbackContract.View> viewProvider) {
    return new FeedbackPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
