/*
 * Binds the view passed to its constructor as LoginContract.View, so the presenter receives that
 * same object.
 */
package dranonor.travel.driver.module.login.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.login.LoginContract;

@Module
public class LoginModule {
    private LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    LoginContract.View provideView() {
        return view;
    }
}
