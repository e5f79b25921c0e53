/*
 * Dagger module that supplies the view passed to its constructor; the factory rejects a null view
 * when it is provided.
 */
package dranonor.travel.driver.module.account.info.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.account.info.DriverInfoContract;

@dagger.Module
public class DriverInfoMoudle {

    private DriverInfoContract.View view;

    public DriverInfoMoudle(DriverInfoContract.View view) {
        this.view = view;
    }

    @Provides
    DriverInfoContract.View provideView(){
        return view;
    }

}
