/*
 * Builds MessagePresenter instances. Each get draws one value from each of the four providers,
 * passes them to the constructor in order, then runs the members injector on the new object and
 * returns it. This factory keeps no instance, so every get constructs a new presenter.
 */
package dranonor.travel.driver.module.main.mine.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class MessagePresenter_Factory
implements Factory<MessagePresenter> {
    /**
     * Applied to each presenter right after construction.
     */
    private final MembersInjector<MessagePresenter> injector;
    private final Provider<MessageContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<MessageRepository> messageRepositoryProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;

    @Override
    public MessagePresenter get() {
        return this.newInstance();
    }

    public MessagePresenter_Factory(MembersInjector<MessagePresenter> injector, Provider<MessageContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider fails on the
        // first get.
        assert (injector != null);
        this.injector = injector;
        assert (viewProvider != null);
        this.viewProvider = viewProvider;
        assert (userRepositoryProvider != null);
        this.userRepositoryProvider = userRepositoryProvider;
        assert (messageRepositoryProvider != null);
        this.messageRepositoryProvider = messageRepositoryProvider;
        assert (orderRepositoryProvider != null);
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public MessagePresenter newInstance() {
        // Provider values are taken in argument order, view first, so a failing provider stops
        // construction before the injector runs.
        return MembersInjectors.injectMembers(this.injector, new MessagePresenter(this.viewProvider.get(), this.userRepositoryProvider.get(), this.messageRepositoryProvider.get(), this.orderRepositoryProvider.get()));
    }

    public static Factory<MessagePresenter> create(MembersInjector<MessagePresenter> injector, Provider<MessageContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
        return new MessagePresenter_Factory(injector, viewProvider, userRepositoryProvider, messageRepositoryProvider, orderRepositoryProvider);
    }
}
