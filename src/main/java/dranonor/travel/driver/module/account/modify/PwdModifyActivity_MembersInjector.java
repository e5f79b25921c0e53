/*
 * Dagger members injector that fills the activity's presenter field from a provider; the component
 * calls injectMembers from its inject method.
 */
package dranonor.travel.driver.module.account.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdModifyActivity_MembersInjector implements MembersInjector<PwdModifyActivity>
{
    private final Provider<PwdModifyPresenter> presenterProvider;

    public PwdModifyActivity_MembersInjector(Provider<PwdModifyPresenter> presenterProvider)
    {
        // Java assertions are usually disabled at runtime, so a null provider is normally accepted
        // here and fails only when get() is called on it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PwdModifyActivity> create(
            Provider<PwdModifyPresenter> presenterProvider)
    {
        return new PwdModifyActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PwdModifyActivity instance)
    {
        if(instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider on every call, so injecting the same activity twice replaces its
        // presenter.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            PwdModifyActivity instance, Provider<PwdModifyPresenter> presenterProvider)
    {
        // Same assignment without the null check on the instance.
        instance.presenter = presenterProvider.get();
    }
}
