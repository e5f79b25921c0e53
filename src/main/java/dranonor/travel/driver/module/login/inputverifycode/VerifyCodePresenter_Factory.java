/*
 * Builds VerifyCodePresenter from a view provider and a repository provider, then passes it
 * through a members injector before returning it.
 */
package dranonor.travel.driver.module.login.inputverifycode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class VerifyCodePresenter_Factory implements Factory<VerifyCodePresenter> {
  private final MembersInjector<VerifyCodePresenter> membersInjector;

  private final Provider<VerifyCodeContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public VerifyCodePresenter_Factory(
      MembersInjector<VerifyCodePresenter> membersInjector,
      Provider<VerifyCodeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // All three providers must be non-null; these asserts only check that when assertions are
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public VerifyCodePresenter get() {
    // A new presenter is constructed on every get(). With the no-op injector that the component
    // passes in, the instance comes back unchanged.
    return MembersInjectors.injectMembers(
        membersInjector, new VerifyCodePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<VerifyCodePresenter> create(
      MembersInjector<VerifyCodePresenter> membersInjector,
      Provider<VerifyCodeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new VerifyCodePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
