/*
 * Supplies the activity passed to its constructor as the AccidentListContract.View that the
 * presenter's constructor needs.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.Provides;

@dagger.Module
public class AccidentListModule {

  private AccidentListContract.View view;

  public AccidentListModule(AccidentListContract.View view) {
    this.view = view;
  }

  @Provides public AccidentListContract.View provideView() {
    return this.view;
  }

}
