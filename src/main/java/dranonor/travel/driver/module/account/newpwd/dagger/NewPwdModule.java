/*
 * Supplies the NewPwdContract.View handed to the constructor as a binding for injection.
 */
package dranonor.travel.driver.module.account.newpwd.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.account.newpwd.NewPwdContract;

/**
 * 设置新密码的 Module，提供 View
 */
@Module
public class NewPwdModule {

  NewPwdContract.View view;

  public NewPwdModule(NewPwdContract.View view) {
    this.view = view;
  }

  /**
   * Returns the constructor argument unchanged, so a null view fails later in the factory.
   */
  @Provides
  public NewPwdContract.View provideView() {
    return view;
  }
}
