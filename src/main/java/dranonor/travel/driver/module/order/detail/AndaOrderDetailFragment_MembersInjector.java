/*
 * Sets AndaOrderDetailFragment's presenter field from a Provider of OrderDetailPresenter.
 * injectMembers checks the instance for null, then takes a value from the provider. The static
 * injectPresenter does the same assignment without the null check.
 */
package dranonor.travel.driver.module.order.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AndaOrderDetailFragment_MembersInjector
        implements MembersInjector<AndaOrderDetailFragment> {
    private final Provider<OrderDetailPresenter> presenterProvider;

    public AndaOrderDetailFragment_MembersInjector(
            Provider<OrderDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AndaOrderDetailFragment> create(
            Provider<OrderDetailPresenter> presenterProvider) {
        return new AndaOrderDetailFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AndaOrderDetailFragment instance) {
        // Fails with an explicit message instead of a bare NullPointerException on the field write
        // below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            AndaOrderDetailFragment instance, Provider<OrderDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
