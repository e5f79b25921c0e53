/*
 * Dagger factory for DispatchRepository that stores providers for UserRepository and
 * OrderRepository and calls each once per get. Every get constructs a new DispatchRepository.
 * Because that constructor registers with EventBus, each instance built here becomes an event
 * subscriber. create is a static shortcut to the constructor.
 */
package dranonor.travel.driver.data.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class DispatchRepository_Factory implements Factory<DispatchRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public DispatchRepository_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public DispatchRepository get() {
    return new DispatchRepository(userRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static Factory<DispatchRepository> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new DispatchRepository_Factory(userRepositoryProvider, orderRepositoryProvider);
  }
}
