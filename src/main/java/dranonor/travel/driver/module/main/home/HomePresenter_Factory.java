/*
 * Builds HomePresenter instances for the dependency graph. The factory keeps one provider per
 * constructor argument plus a members injector. Every get call draws from all six providers,
 * constructs a new presenter and then runs the injector over it before returning it. create is the
 * static entry that wires the same arguments into a factory. Nothing is cached, so each get
 * returns a distinct presenter.
 */
package dranonor.travel.driver.module.main.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

/**
 * Builds a HomePresenter from the view and five repositories, asking each provider once per
 * presenter.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;
  private final Provider<HomeContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<DispatchRepository> dispatchRepositoryProvider;
  private final Provider<OfflineRepository> offlineRepositoryProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider) {
    // Each assert checks its argument only when Java assertions are enabled; the fields are
    // assigned in constructor parameter order.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    assert offlineRepositoryProvider != null;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
  }

  @Override
  public HomePresenter get() {
    // Providers are read in the order of the HomePresenter constructor parameters, view first and
    // OfflineRepository last. The injector runs only after construction, so injected members are
    // set after the constructor has stored its arguments.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            messageRepositoryProvider.get(),
            dispatchRepositoryProvider.get(),
            offlineRepositoryProvider.get()));
  }

  /**
   * Returns a new factory over the same seven arguments, typed as Factory so callers need not name
   * this class.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider) {
    return new HomePresenter_Factory(
        membersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        messageRepositoryProvider,
        dispatchRepositoryProvider,
        offlineRepositoryProvider);
  }
}
