/*
 * Sets the presenter field of a PriceInputActivity from a presenter provider, either through an
 * instance built with create or through the static injectPresenter.
 */
package dranonor.travel.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceInputActivity_MembersInjector implements MembersInjector<PriceInputActivity> {
    private final Provider<PriceInputPresenter> presenterProvider;

    public PriceInputActivity_MembersInjector(Provider<PriceInputPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PriceInputActivity> create(Provider<PriceInputPresenter> presenterProvider) {
        return new PriceInputActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PriceInputActivity instance) {
        // A null activity is rejected before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(PriceInputActivity instance, Provider<PriceInputPresenter> presenterProvider) {
        // This path has no null check, so a null activity fails at the assignment.
        instance.presenter = presenterProvider.get();
    }
}
