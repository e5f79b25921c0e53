/*
 * Supplies MainContract.View by asking the wrapped MainModule again on each get().
 */
package dranonor.travel.driver.module.main.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainContractViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideMainContractViewFactory(MainModule module) {  
      assert module != null;
    this.module = module;
  }

  @Override
  public MainContract.View get() {  
    // checkNotNull throws a NullPointerException with this message, so a module built with a null
    // view fails here at injection time rather than at construction.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.View> create(MainModule module) {  
      return new MainModule_ProvideMainContractViewFactory(module);
  }
}
