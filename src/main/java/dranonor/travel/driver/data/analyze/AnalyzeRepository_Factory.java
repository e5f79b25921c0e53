/*
 * Dagger factory that builds an AnalyzeRepository from a DriverApi provider and an SP provider,
 * calling each provider once per get. This class keeps no instance: every call to get constructs a
 * new repository. create is a static shortcut to the constructor.
 */
package dranonor.travel.driver.data.analyze;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.driver.api.DriverApi;
import dranonor.travel.utils.SP;

public final class AnalyzeRepository_Factory implements Factory<AnalyzeRepository> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<SP> spProvider;

  public AnalyzeRepository_Factory(Provider<DriverApi> driverApiProvider, Provider<SP> spProvider) {
    this.driverApiProvider = driverApiProvider;
    this.spProvider = spProvider;
  }

  @Override
  public AnalyzeRepository get() {
    return new AnalyzeRepository(driverApiProvider.get(), spProvider.get());
  }

  public static Factory<AnalyzeRepository> create(
      Provider<DriverApi> driverApiProvider, Provider<SP> spProvider) {
    return new AnalyzeRepository_Factory(driverApiProvider, spProvider);
  }
}
