/*
 * Dagger factory for OrderRemoteSource that builds a new instance on every get(). At that moment
 * it pulls one OrderApi and one UserRepository from its providers. The static create method wraps
 * the two providers.
 */
package dranonor.travel.driver.data.order.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.driver.api.OrderApi;
import dranonor.travel.driver.data.user.UserRepository;

public final class OrderRemoteSource_Factory implements Factory<OrderRemoteSource> {
  private final Provider<OrderApi> orderApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderRemoteSource_Factory(
      Provider<OrderApi> orderApiProvider, Provider<UserRepository> userRepositoryProvider) {
    this.orderApiProvider = orderApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Keeps no instance, so repeated calls return separate objects unless the providers or a scope
   * share them.
   */
  @Override
  public OrderRemoteSource get() {
    return new OrderRemoteSource(orderApiProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<OrderRemoteSource> create(
      Provider<OrderApi> orderApiProvider, Provider<UserRepository> userRepositoryProvider) {
    return new OrderRemoteSource_Factory(orderApiProvider, userRepositoryProvider);
  }
}
