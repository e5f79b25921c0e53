/*
 * Wraps DutyModule.provideView as a Factory. get() and provideView() call the module and throw on
 * a null result. proxyProvideView calls the module method directly, with no null check.
 */
package dranonor.travel.driver.module.main.duty.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.duty.DutyContract;

public final class DutyModule_ProvideDutyContractViewFactory implements Factory {
  private final DutyModule module;

  @Override
  public Object get() {
  return provideView();
  }

  public DutyModule_ProvideDutyContractViewFactory(DutyModule module) {  
    assert module != null;
    this.module = module;
  }

  public DutyContract.View provideView() {
    // DutyModule returns its constructor argument, so a module built with a null view fails here,
    // on first use, rather than when it is created.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DutyContract.View> create(DutyModule module) {  
    return new DutyModule_ProvideDutyContractViewFactory(module);
  }

  public static DutyContract.View proxyProvideView(DutyModule instance) {
    return instance.provideView();
  }
}
