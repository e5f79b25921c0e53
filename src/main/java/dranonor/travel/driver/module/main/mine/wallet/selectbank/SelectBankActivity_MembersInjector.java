/*
 * Sets the presenter field of a SelectBankActivity from a presenter provider.
 */
package dranonor.travel.driver.module.main.mine.wallet.selectbank;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectBankActivity_MembersInjector
        implements MembersInjector<SelectBankActivity> {
    private final Provider<SelectBankPresenter> presenterProvider;

    public SelectBankActivity_MembersInjector(Provider<SelectBankPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectBankActivity> create(
            Provider<SelectBankPresenter> presenterProvider) {
        return new SelectBankActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectBankActivity instance) {
        // A null activity fails here with a NullPointerException rather than later, at the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider again on each call; whether that yields a new presenter depends on the
        // provider.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            SelectBankActivity instance, Provider<SelectBankPresenter> presenterProvider) {
        // Does the same assignment without the null check, so a null instance fails at the field
        // write.
        instance.presenter = presenterProvider.get();
    }
}
