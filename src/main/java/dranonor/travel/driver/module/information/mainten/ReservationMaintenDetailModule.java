/*
 * Dagger module that holds the detail screen's view, given at construction, and returns it
 * wherever a ReservationMaintenDetailContract.View is injected.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.Module;
import dagger.Provides;

@Module
public class ReservationMaintenDetailModule {
  private ReservationMaintenDetailContract.View view;

  public ReservationMaintenDetailModule(ReservationMaintenDetailContract.View view) {
    this.view = view;
  }

  @Provides
  public ReservationMaintenDetailContract.View provideView() {
    return view;
  }
}
