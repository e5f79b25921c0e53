/*
 * Provider around ListenerCheckModule.provideView(). get() calls the module each time and throws
 * with a message if the result is null, so a module built with a null view fails at injection
 * rather than later. create is the entry point the component uses, while proxyProvideView calls
 * the module directly with no null check.
 */
package dranonor.travel.driver.module.main.mine.help.check.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.help.check.ListenerCheckContract;

public final class ListenerCheckModule_ProvideViewFactory implements Factory<ListenerCheckContract.View> {
  private final ListenerCheckModule module;

  public ListenerCheckModule_ProvideViewFactory(ListenerCheckModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ListenerCheckContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListenerCheckContract.View> create(ListenerCheckModule module) {
    return new ListenerCheckModule_ProvideViewFactory(module);
  }

  /** Proxies {@link ListenerCheckModule#provideView()}. */
  public static ListenerCheckContract.View proxyProvideView(ListenerCheckModule instance) {
    return instance.provideView();
  }
}
