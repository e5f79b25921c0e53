/*
 * Sets the presenter fields on a WorkspaceFragment from a provider.
 */
package dranonor.travel.driver.module.main.workspace;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkspaceFragment_MembersInjector
    implements MembersInjector<WorkspaceFragment> {
  private final Provider<WorkspacePresenter> presenterProvider;

  public WorkspaceFragment_MembersInjector(Provider<WorkspacePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkspaceFragment> create(
      Provider<WorkspacePresenter> presenterProvider) {
    return new WorkspaceFragment_MembersInjector(presenterProvider);
  }

  /**
   * Calls the provider once per field, so whether both fields hold the same presenter depends on
   * how the provider is scoped. A null fragment throws NullPointerException.
   */
  @Override
  public void injectMembers(WorkspaceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.injectedPresenter = presenterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Each static helper fills one field from the provider it is given.
   */
  public static void injectInjectedPresenter(
      WorkspaceFragment instance, Provider<WorkspacePresenter> injectedPresenterProvider) {
    instance.injectedPresenter = injectedPresenterProvider.get();
  }

  public static void injectPresenter(
      WorkspaceFragment instance, Provider<WorkspacePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
