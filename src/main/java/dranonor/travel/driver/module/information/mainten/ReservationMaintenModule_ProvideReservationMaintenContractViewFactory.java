/*
 * Supplies the list screen's view to Dagger by calling the module's provideView on every get, and
 * rejects a null result through checkNotNull.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReservationMaintenModule_ProvideReservationMaintenContractViewFactory implements Factory<ReservationMaintenContract.View> {
  private final ReservationMaintenModule module;

  public ReservationMaintenModule_ProvideReservationMaintenContractViewFactory(ReservationMaintenModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module fails on the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ReservationMaintenContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReservationMaintenContract.View> create(ReservationMaintenModule module) {
    return new ReservationMaintenModule_ProvideReservationMaintenContractViewFactory(module);
  }
}
