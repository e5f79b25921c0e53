/*
 * Dagger factory that builds a DutyLocalSource from whatever SP the injected provider returns at
 * the moment get() is called.
 */
package dranonor.travel.driver.data.duty.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.utils.SP;

public final class DutyLocalSource_Factory implements Factory<DutyLocalSource> {
  private final Provider<SP> spProvider;

  public DutyLocalSource_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public DutyLocalSource get() {
    // Each call builds a new DutyLocalSource, because this factory keeps no instance of its own.
    return new DutyLocalSource(spProvider.get());
  }

  public static Factory<DutyLocalSource> create(Provider<SP> spProvider) {
    return new DutyLocalSource_Factory(spProvider);
  }
}
