/*
 * Dagger module that hands the view given to its constructor to the graph; a null view is accepted
 * here but fails when provided.
 */
package dranonor.travel.driver.module.account.identity.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.account.identity.IdentifyContract;

@dagger.Module
public class IdentifyModule {

    IdentifyContract.View view;

    public IdentifyModule(IdentifyContract.View view) {
        this.view = view;
    }
    @Provides
    IdentifyContract.View provideView(){
        return view;
    }
}
