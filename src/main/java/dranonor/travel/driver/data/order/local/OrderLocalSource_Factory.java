/*
 * Dagger factory that creates a new OrderLocalSource on every get call, taking its SP from the
 * supplied provider.
 */
package dranonor.travel.driver.data.order.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.utils.SP;

public final class OrderLocalSource_Factory implements Factory<OrderLocalSource> {
  private final Provider<SP> spProvider;

  public OrderLocalSource_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public OrderLocalSource get() {
    return new OrderLocalSource(spProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the factory as Factory<OrderLocalSource>.
   */
  public static Factory<OrderLocalSource> create(Provider<SP> spProvider) {
    return new OrderLocalSource_Factory(spProvider);
  }
}
