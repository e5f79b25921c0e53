/*
 * Passes the activity given to its constructor to the graph as AccidentReportDetailContract.View,
 * for anything in the component that asks for that View.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.Provides;

@dagger.Module
public class AccidentReportDetailModule {

  private AccidentReportDetailContract.View view;

  public AccidentReportDetailModule(AccidentReportDetailContract.View view) {
    this.view = view;
  }

  @Provides public AccidentReportDetailContract.View provideView() {
    return this.view;
  }

}
