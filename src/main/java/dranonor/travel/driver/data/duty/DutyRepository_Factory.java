/*
 * Dagger factory for DutyRepository that stores providers for DutyLocalSource and DutyRemoteSource
 * and calls each once per get. Every get constructs a new DutyRepository with fresh in-memory
 * flags. Only the data kept in SP through the local source is shared across such instances. create
 * is a static shortcut to the constructor.
 */
package dranonor.travel.driver.data.duty;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.driver.data.duty.local.DutyLocalSource;
import dranonor.travel.driver.data.duty.remote.DutyRemoteSource;

public final class DutyRepository_Factory implements Factory<DutyRepository> {
  private final Provider<DutyLocalSource> dutyLocalSourceProvider;

  private final Provider<DutyRemoteSource> dutyRemoteSourceProvider;

  public DutyRepository_Factory(
      Provider<DutyLocalSource> dutyLocalSourceProvider,
      Provider<DutyRemoteSource> dutyRemoteSourceProvider) {
    this.dutyLocalSourceProvider = dutyLocalSourceProvider;
    this.dutyRemoteSourceProvider = dutyRemoteSourceProvider;
  }

  @Override
  public DutyRepository get() {
    return new DutyRepository(dutyLocalSourceProvider.get(), dutyRemoteSourceProvider.get());
  }

  public static Factory<DutyRepository> create(
      Provider<DutyLocalSource> dutyLocalSourceProvider,
      Provider<DutyRemoteSource> dutyRemoteSourceProvider) {
    return new DutyRepository_Factory(dutyLocalSourceProvider, dutyRemoteSourceProvider);
  }
}
