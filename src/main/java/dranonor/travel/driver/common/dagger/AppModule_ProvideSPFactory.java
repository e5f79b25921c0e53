/*
 * Supplies SP to the graph in two steps. get() first obtains the Context from contextProvider and
 * then passes it to AppModule.provideSP. Nothing is stored between calls. checkNotNull turns a
 * null SP into a NullPointerException, so consumers never receive null.
 */
package dranonor.travel.driver.common.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.utils.SP;

public final class AppModule_ProvideSPFactory implements Factory<SP> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSPFactory(AppModule module, Provider<Context> contextProvider) {
    // assert checks run only when assertions are enabled. Otherwise a null module or context
    // provider first fails at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SP get() {
    return Preconditions.checkNotNull(
        module.provideSP(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SP> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSPFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideSP(Context)}. */
  public static SP proxyProvideSP(AppModule instance, Context context) {
    return instance.provideSP(context);
  }
}
