/*
 * Supplies the detail screen's view to Dagger by asking the module for it on each get call, and
 * fails rather than return null.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReservationMaintenDetailModule_ProvideMaintenReservationContractViewFactory implements Factory<ReservationMaintenDetailContract.View> {
  private final ReservationMaintenDetailModule module;

  public ReservationMaintenDetailModule_ProvideMaintenReservationContractViewFactory(ReservationMaintenDetailModule module) {
    // This null check runs only when Java assertions are enabled; otherwise a null module fails
    // later, inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ReservationMaintenDetailContract.View get() {
    // checkNotNull throws a NullPointerException with this message if the module was built with a
    // null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReservationMaintenDetailContract.View> create(ReservationMaintenDetailModule module) {
    return new ReservationMaintenDetailModule_ProvideMaintenReservationContractViewFactory(module);
  }
}
