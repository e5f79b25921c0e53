/*
 * Provides ShowAreaContract.View from a ShowAreaModule. get() calls the module's provide method on
 * each call and throws a NullPointerException with the given message if it returns null. The
 * static proxy calls the same method directly, without that null check. The constructor asserts
 * the module is non-null.
 */
package dranonor.travel.driver.module.main.showarea;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowAreaModule_ProvideShowAreaContractViewFactory
    implements Factory<ShowAreaContract.View> {
  private final ShowAreaModule module;

  public ShowAreaModule_ProvideShowAreaContractViewFactory(ShowAreaModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShowAreaContract.View get() {
    return Preconditions.checkNotNull(
        module.provideShowAreaContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowAreaContract.View> create(ShowAreaModule module) {
    return new ShowAreaModule_ProvideShowAreaContractViewFactory(module);
  }

  public static ShowAreaContract.View proxyProvideShowAreaContractView(ShowAreaModule instance) {
    return instance.provideShowAreaContractView();
  }
}
