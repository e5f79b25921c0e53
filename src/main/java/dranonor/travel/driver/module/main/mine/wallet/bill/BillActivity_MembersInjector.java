/*
 * Sets BillActivity's presenter field from a Provider of BillPresenter, calling the provider's get
 * once per injection, so whether the instance is shared depends on that provider.
 */
package dranonor.travel.driver.module.main.mine.wallet.bill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {
    private final Provider<BillPresenter> presenterProvider;

    public BillActivity_MembersInjector(Provider<BillPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BillActivity> create(Provider<BillPresenter> presenterProvider) {
        return new BillActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BillActivity instance) {
        // A null activity fails with a described NullPointerException before the provider is asked
        // for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.presenter = presenterProvider.get();

    }

    /**
     * Does the same assignment without the null check, for callers that inject this one field
     * directly.
     */
    public static void injectPresenter(BillActivity instance, Provider<BillPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
