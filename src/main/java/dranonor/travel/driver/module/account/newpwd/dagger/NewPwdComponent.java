/*
 * Declares an injector for NewPwdActivity under FragmentScope, which depends on AppComponent and
 * draws on NewPwdModule.
 */
package dranonor.travel.driver.module.account.newpwd.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.account.newpwd.NewPwdActivity;

/**
 * 设置新密码的注入器
 */

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NewPwdModule.class )
public interface NewPwdComponent {
  /**
   * Fills the activity's injected fields, including its presenter.
   */
  void inject(NewPwdActivity newPwdActivity);
}
