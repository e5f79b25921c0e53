/*
 * Sets PriceCheckActivity.presenter from a provider. injectMembers rejects a null activity with
 * NullPointerException and asks the provider for a presenter on every call. injectPresenter makes
 * the same assignment without the null check.
 */
package dranonor.travel.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceCheckActivity_MembersInjector
        implements MembersInjector<PriceCheckActivity> {
    private final Provider<PriceCheckPresenter> presenterProvider;

    public PriceCheckActivity_MembersInjector(Provider<PriceCheckPresenter> presenterProvider) {
        // The assert checks only when assertions are enabled; otherwise a null provider fails at
        // the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PriceCheckActivity> create(
            Provider<PriceCheckPresenter> presenterProvider) {
        return new PriceCheckActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PriceCheckActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            PriceCheckActivity instance, Provider<PriceCheckPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
