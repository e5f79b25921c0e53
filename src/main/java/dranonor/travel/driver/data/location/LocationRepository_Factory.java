/*
 * Builds a LocationRepository by taking an SP from the given provider. Each call to get()
 * constructs a new instance.
 */
package dranonor.travel.driver.data.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.utils.SP;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<SP> spProvider;

  public LocationRepository_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public LocationRepository get() {
    return new LocationRepository(spProvider.get());
  }

  /**
   * Static helper that wraps a provider into this factory.
   */
  public static Factory<LocationRepository> create(Provider<SP> spProvider) {
    return new LocationRepository_Factory(spProvider);
  }
}
