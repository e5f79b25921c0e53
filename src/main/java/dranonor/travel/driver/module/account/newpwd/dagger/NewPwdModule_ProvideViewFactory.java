/*
 * Wraps NewPwdModule.provideView as a Dagger Factory, and each get call asks the module again.
 */
package dranonor.travel.driver.module.account.newpwd.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.account.newpwd.NewPwdContract;

public final class NewPwdModule_ProvideViewFactory implements Factory<NewPwdContract.View> {
  private final NewPwdModule module;

  public NewPwdModule_ProvideViewFactory(NewPwdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewPwdContract.View get() {
    // A null from provideView throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewPwdContract.View> create(NewPwdModule module) {
    return new NewPwdModule_ProvideViewFactory(module);
  }
}
