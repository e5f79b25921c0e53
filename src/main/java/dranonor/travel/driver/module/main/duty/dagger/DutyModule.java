/*
 * Holds the view given at construction and returns that same instance whenever the component needs
 * a DutyContract.View.
 */
package dranonor.travel.driver.module.main.duty.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.main.duty.DutyContract;

@Module
public class DutyModule {

    private DutyContract.View view;

    public DutyModule(DutyContract.View view){
        this.view = view;
    }

    @Provides
    DutyContract.View provideView(){
        return view;
    }
}
