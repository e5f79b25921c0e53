/*
 * Assigns OrderDetailActivity's presenter field from a Provider of OrderDetailPresenter.
 * injectMembers checks the instance for null and then reads the provider. The static
 * injectPresenter does the same assignment without that check.
 */
package dranonor.travel.driver.module.order.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OrderDetailActivity_MembersInjector
        implements MembersInjector<OrderDetailActivity> {
    private final Provider<OrderDetailPresenter> presenterProvider;

    public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderDetailActivity> create(
            Provider<OrderDetailPresenter> presenterProvider) {
        return new OrderDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a value from the provider; whether repeated calls get the same presenter
        // depends on how that provider is scoped.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            OrderDetailActivity instance, Provider<OrderDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
