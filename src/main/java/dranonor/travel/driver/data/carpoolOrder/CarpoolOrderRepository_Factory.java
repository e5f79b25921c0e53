/*
 * Builds CarpoolOrderRepository for dependency injection from one CarpoolOrderApi provider and one
 * CarpoolOrderApiNew provider.
 */
package dranonor.travel.driver.data.carpoolOrder;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.driver.api.CarpoolOrderApi;
import dranonor.travel.driver.api.CarpoolOrderApiNew;

public final class CarpoolOrderRepository_Factory implements Factory<CarpoolOrderRepository> {
  private final Provider<CarpoolOrderApi> carpoolOrderApiProvider;

  private final Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider;

  public CarpoolOrderRepository_Factory(Provider<CarpoolOrderApi> carpoolOrderApiProvider,
      Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider) {
    this.carpoolOrderApiProvider = carpoolOrderApiProvider;
    this.carpoolOrderApiNewProvider = carpoolOrderApiNewProvider;
  }

  @Override
  public CarpoolOrderRepository get() {
    // Each call asks both providers again and constructs a new repository. This factory keeps no
    // instance, so sharing one order map depends on the scope around it.
    return new CarpoolOrderRepository(carpoolOrderApiProvider.get(), carpoolOrderApiNewProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<CarpoolOrderRepository> create(Provider<CarpoolOrderApi> carpoolApiProvider,
      Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider) {
    return new CarpoolOrderRepository_Factory(carpoolApiProvider, carpoolOrderApiNewProvider);
  }
}
