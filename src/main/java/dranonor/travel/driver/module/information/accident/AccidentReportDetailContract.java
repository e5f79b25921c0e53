/*
 * Interfaces for the report detail screen: the presenter loads one report by id, and the view
 * receives the resulting ReportDetail through showDetail to fill its fields.
 */
package dranonor.travel.driver.module.information.accident;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.accident.ReportDetail;

public class AccidentReportDetailContract {
  interface View extends IBaseView<Presenter> {
    void showDetail(ReportDetail detail);
  }

  interface Presenter extends IBasePresenter {
    void loadDetail(String reportId);
  }
}
