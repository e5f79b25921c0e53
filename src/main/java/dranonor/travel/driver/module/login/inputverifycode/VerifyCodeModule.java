/*
 * Supplies the fragment it was built with as the screen's View for the presenter constructor.
 */
package dranonor.travel.driver.module.login.inputverifycode;

import dagger.Module;
import dagger.Provides;

@Module
public class VerifyCodeModule {

    private VerifyCodeContract.View view;

    public VerifyCodeModule(VerifyCodeContract.View view) {
        this.view = view;
    }

    @Provides
    VerifyCodeContract.View provideLoginContractView() {
        return view;
    }
}
