/*
 * Builds a new CodePresenter on every get() call. newInstance takes the view and repository from
 * their providers, constructs the presenter, and then runs membersInjector over it before
 * returning it.
 */
package dranonor.travel.driver.module.account.code;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class CodePresenter_Factory implements Factory<CodePresenter> {
  private final MembersInjector<CodePresenter> membersInjector;
  private final Provider<CodeContract.View> viewProvider;
  private final Provider<UserRepository> repositoryProvider;

  @Override
  public CodePresenter get() {
    return newInstance();
  }

  public CodePresenter_Factory(
      MembersInjector<CodePresenter> membersInjector,
      Provider<CodeContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails with NullPointerException later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public CodePresenter newInstance() {
    return MembersInjectors.injectMembers(
      membersInjector, new CodePresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<CodePresenter> create(
      MembersInjector<CodePresenter> membersInjector,
      Provider<CodeContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    return new CodePresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
