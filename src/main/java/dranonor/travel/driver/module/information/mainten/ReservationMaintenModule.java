/*
 * Dagger module holding the list fragment's view, given at construction, and returning it wherever
 * a ReservationMaintenContract.View is injected.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.Module;
import dagger.Provides;

@Module
public class ReservationMaintenModule {
  private ReservationMaintenContract.View view;

  public ReservationMaintenModule(ReservationMaintenContract.View view) {
    this.view = view;
  }

  @Provides
  public ReservationMaintenContract.View provideView() {
    return view;
  }
}
