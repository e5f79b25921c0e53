/*
 * Builds a new MainPresenter on each get(): it pulls one value from each of six providers, passes
 * them to the constructor in its parameter order, then runs the members injector on the new
 * instance before returning it. create is a static entry that stores the seven collaborators in a
 * new factory. Nothing is cached here, so whether callers share a presenter depends on the scope
 * of whoever calls get().
 */
package dranonor.travel.driver.module.main.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;
  private final Provider<MainContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DispatchRepository> dispatchRepositoryProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<OfflineRepository> offlineRepositoryProvider;

  public MainPresenter_Factory(MembersInjector<MainPresenter> membersInjector, Provider<MainContract.View> viewProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<DispatchRepository> dispatchRepositoryProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<OfflineRepository> offlineRepositoryProvider) {  
      // These asserts run only when assertions are enabled; otherwise a null provider or injector
      // is stored and fails with a NullPointerException on the first get().
      assert membersInjector != null;
    this.membersInjector = membersInjector;
      assert viewProvider != null;
    this.viewProvider = viewProvider;
      assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
      assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
      assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
      assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
      assert offlineRepositoryProvider != null;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
  }

  @Override
  public MainPresenter get() {  
    // Java evaluates the arguments left to right, so the view provider is read first and the
    // offline repository provider last; MembersInjectors.injectMembers returns the same presenter
    // it was handed, after injecting it.
    return MembersInjectors.injectMembers(membersInjector, new MainPresenter(viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), dispatchRepositoryProvider.get(), messageRepositoryProvider.get(), offlineRepositoryProvider.get()));
  }

  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector, Provider<MainContract.View> viewProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<DispatchRepository> dispatchRepositoryProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<OfflineRepository> offlineRepositoryProvider) {  
      return new MainPresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider, dispatchRepositoryProvider, messageRepositoryProvider, offlineRepositoryProvider);
  }
}
