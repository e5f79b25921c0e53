/*
 * Fetches accident reports page by page from UserRepository and pushes them to the view, which
 * ends both spinners after each attempt, whether it succeeded or failed.
 */
package dranonor.travel.driver.module.information.accident;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.accident.ReportItem;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class AccidentListPresenter extends BasePresenter implements AccidentListContract.Presenter {

  AccidentListContract.View view;
  private final UserRepository userRepository;
  /**
   * Last page loaded successfully; it stays 0 until the first success, so a load-more before any
   * load asks for page 1.
   */
  private int page;

  @Inject
  public AccidentListPresenter(AccidentListContract.View view, UserRepository userRepository) {
    this.view = view;
    this.userRepository = userRepository;
  }

  @Override
  public void loadReports(boolean refresh) {
    // refresh gives page 1; otherwise the next page is asked for, so after pages 1 and 2 a
    // load-more requests 3. The field only advances on success, so a failed load-more retries the
    // same page.
    int page = refresh ? 1 : this.page + 1;
    subscriptions.add(userRepository.getReportList(page)
        .compose(RxUtil.applySchedulers())
        .subscribe(list -> onReportsLoaded(page, refresh, list), this::onLoadError));
  }

  private void onReportsLoaded(int page, boolean refresh, List<ReportItem> list) {
    this.page = page;
    // !refresh: a refresh replaces the list, and a next page is appended.
    view.showReports(list, !refresh);
    // Both spinners are stopped whichever kind of load this was.
    view.finishRefresh();
    view.finishLoadMore();
  }

  /**
   * On failure the page number and the shown rows stay as they were.
   */
  private void onLoadError(Throwable e) {
    e.printStackTrace();
    view.finishRefresh();
    view.finishLoadMore();
  }
}
