/*
 * Dagger factory that builds an OrderRepository by taking one OrderLocalSource and one
 * OrderRemoteSource from its providers on each get call.
 */
package dranonor.travel.driver.data.order;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.driver.data.order.local.OrderLocalSource;
import dranonor.travel.driver.data.order.remote.OrderRemoteSource;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<OrderLocalSource> localSourceProvider;
  private final Provider<OrderRemoteSource> remoteSourceProvider;

  public OrderRepository_Factory(
      Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public OrderRepository get() {
    // This method caches nothing itself, so every call yields a new repository.
    return new OrderRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  /**
   * Equivalent to the constructor, but returns the factory typed as Factory<OrderRepository>.
   */
  public static Factory<OrderRepository> create(
      Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    return new OrderRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}
