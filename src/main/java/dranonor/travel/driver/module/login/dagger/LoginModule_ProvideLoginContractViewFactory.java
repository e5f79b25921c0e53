/*
 * Exposes LoginModule.provideView as a Factory. get rejects a null view, while proxyProvideView
 * calls the module directly without that check.
 */
package dranonor.travel.driver.module.login.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.login.LoginContract;

public final class LoginModule_ProvideLoginContractViewFactory implements Factory<LoginContract.View> {  
  private final LoginModule module;
  public LoginModule_ProvideLoginContractViewFactory(LoginModule module) {  
    // Runs only with assertions enabled, so a null module otherwise fails later, when get is
    // called.
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.View get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginModule module) {  
    return new LoginModule_ProvideLoginContractViewFactory(module);
  }

  /** Proxies {@link LoginModule#provideView()}. */
  public static LoginContract.View proxyProvideView(LoginModule instance) {  
    return instance.provideView();
  }
}
