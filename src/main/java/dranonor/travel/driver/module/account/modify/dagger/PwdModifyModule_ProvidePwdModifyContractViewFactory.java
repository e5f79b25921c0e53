/*
 * Generated provider that asks the module for the view on each get() and throws if the module
 * returns null. The component builds it through create, while the static proxy calls the module
 * directly without that null check.
 */
package dranonor.travel.driver.module.account.modify.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.account.modify.PwdModifyContract;

public final class PwdModifyModule_ProvidePwdModifyContractViewFactory implements Factory<PwdModifyContract.View>
{
    private final PwdModifyModule module;

    public PwdModifyModule_ProvidePwdModifyContractViewFactory(PwdModifyModule module)
    {
        // Effective only with assertions enabled; otherwise a null module fails on the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public PwdModifyContract.View get()
    {
        return Preconditions.checkNotNull(module.providePwdModifyContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PwdModifyContract.View> create(PwdModifyModule module)
    {
        return new PwdModifyModule_ProvidePwdModifyContractViewFactory(module);
    }

    public static PwdModifyContract.View proxyProvidePwdModifyContractView(PwdModifyModule instance)
    {
        return instance.providePwdModifyContractView();
    }
}
