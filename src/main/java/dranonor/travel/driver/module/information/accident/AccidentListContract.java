/*
 * Pairs the list screen's view and presenter interfaces: the presenter loads a page of reports,
 * and the view shows that page and stops whichever refresh or load-more spinner is running.
 */
package dranonor.travel.driver.module.information.accident;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.accident.ReportItem;

public class AccidentListContract {
  interface View extends IBaseView<Presenter> {
    void showReports(List<ReportItem> list, boolean loadMore);

    void finishRefresh();

    void finishLoadMore();
  }

  interface Presenter extends IBasePresenter {
    /**
     * refresh true restarts at page 1; false requests the next page.
     */
    void loadReports(boolean refresh);
  }
}
