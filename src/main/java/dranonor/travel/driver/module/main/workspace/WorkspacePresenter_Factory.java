/*
 * Builds WorkspacePresenter instances for injection.
 */
package dranonor.travel.driver.module.main.workspace;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class WorkspacePresenter_Factory implements Factory<WorkspacePresenter> {
  private final MembersInjector<WorkspacePresenter> membersInjector;
  private final Provider<WorkspaceContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled; otherwise a null surfaces
   * at the first get.
   */
  public WorkspacePresenter_Factory(
      MembersInjector<WorkspacePresenter> membersInjector,
      Provider<WorkspaceContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public WorkspacePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new WorkspacePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<WorkspacePresenter> create(
      MembersInjector<WorkspacePresenter> membersInjector,
      Provider<WorkspaceContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new WorkspacePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
