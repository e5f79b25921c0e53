/*
 * Holds the CodeContract.View given at construction and offers it to the injection graph, so the
 * presenter receives that exact view.
 */
package dranonor.travel.driver.module.account.code.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.account.code.CodeContract;

@Module
public class CodeModule {
    CodeContract.View view;

    public CodeModule(CodeContract.View view) {
        this.view = view;
    }

    @Provides
    public CodeContract.View provideView() {
        return view;
    }
}
