/*
 * Dagger module that returns the view it was constructed with; the activity passes itself when
 * building the component.
 */
package dranonor.travel.driver.module.account.modify.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.account.modify.PwdModifyContract;

@dagger.Module
public class PwdModifyModule
{
    private PwdModifyContract.View view;

    public PwdModifyModule(PwdModifyContract.View view)
    {
        this.view = view;
    }

    @Provides
    PwdModifyContract.View providePwdModifyContractView() { return view; }
}
