/*
 * Wraps CodeModule.provideView as a Factory. Each get() asks the module for its stored view and
 * throws a NullPointerException with the shown message if that view is null.
 */
package dranonor.travel.driver.module.account.code.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.account.code.CodeContract;

public final class CodeModule_ProvideViewFactory implements Factory<CodeContract.View> {
  private final CodeModule module;

  public CodeModule_ProvideViewFactory(CodeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CodeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that DaggerCodeComponent uses when it wires the view provider.
   */
  public static Factory<CodeContract.View> create(CodeModule module) {
    return new CodeModule_ProvideViewFactory(module);
  }
}
