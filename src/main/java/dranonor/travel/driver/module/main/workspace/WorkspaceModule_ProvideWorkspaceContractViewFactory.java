/*
 * Hands the injector the module's view. get throws NullPointerException with a message if the
 * module returns null, because the provider method is not marked nullable.
 */
package dranonor.travel.driver.module.main.workspace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkspaceModule_ProvideWorkspaceContractViewFactory
    implements Factory<WorkspaceContract.View> {
  private final WorkspaceModule module;

  public WorkspaceModule_ProvideWorkspaceContractViewFactory(WorkspaceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WorkspaceContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkspaceContract.View> create(WorkspaceModule module) {
    return new WorkspaceModule_ProvideWorkspaceContractViewFactory(module);
  }
}
