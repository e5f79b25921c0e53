/*
 * Builds a PriceInputPresenter for the injector. Each get call creates a new presenter from the
 * current values of its view, order-repository and user-repository providers, then runs the
 * members injector on it before returning it. The static create method builds the factory from
 * those four dependencies.
 */
package dranonor.travel.driver.module.order.price;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class PriceInputPresenter_Factory implements Factory<PriceInputPresenter> {
    private final MembersInjector<PriceInputPresenter> membersInjector;
    private final Provider<PriceInputContract.View> viewProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public PriceInputPresenter_Factory(MembersInjector<PriceInputPresenter> membersInjector,
                                       Provider<PriceInputContract.View> viewProvider,
                                       Provider<OrderRepository> orderRepositoryProvider,
                                       Provider<UserRepository> userRepositoryProvider) {
        // These null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public PriceInputPresenter get() {
        // Every call builds a fresh presenter and asks each provider again for its argument; field
        // injection runs after the constructor.
        return MembersInjectors.injectMembers(
                membersInjector,
                new PriceInputPresenter(
                        viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<PriceInputPresenter> create(
            MembersInjector<PriceInputPresenter> membersInjector,
            Provider<PriceInputContract.View> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new PriceInputPresenter_Factory(
                membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
    }
}
