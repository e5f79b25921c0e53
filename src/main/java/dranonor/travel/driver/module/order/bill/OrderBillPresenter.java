/*
 * Loads a driver's bills page by page from UserRepository and hands the results to the view,
 * either for the month that contains a timestamp or for a day range. Both load methods share
 * currentPage: a refresh asks for page 1, a load-more asks for currentPage + 1, and currentPage
 * moves only when a response arrives. Success and error both end the loading, refresh and
 * load-more indicators. Only success updates the totals and rows. Each request's subscription is
 * added to the inherited subscriptions collection.
 */
package dranonor.travel.driver.module.order.bill;

import android.util.ArrayMap;

import java.util.Map;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.util.TimeUtils;
import dranonor.travel.utils.RxUtil;

public class OrderBillPresenter extends BasePresenter implements OrderBillContract.Presenter {
  private UserRepository userRepository;
  private OrderBillContract.View view;
  /**
   * The page counter starts at 1. A failed request leaves it unchanged, so the next load-more asks
   * for the same page again.
   */
  private int currentPage = 1;

  @Inject public OrderBillPresenter(OrderBillContract.View view, UserRepository userRepository) {
    this.view = view;
    this.userRepository = userRepository;
  }

  /**
   * 显示某月的账单.
   */
  @Override public void loadBills(Integer type, final boolean refresh, long startTime) {
    final int nextPage = refresh ? 1 : this.currentPage + 1;
    // Only the year and month of startTime are sent, as yyyy-MM, so any day in a month selects
    // that whole month.
    String findMonth = TimeUtils.formatTime(startTime, "yyyy-MM");

    Map<String, String> params = new ArrayMap<>();
    params.put("findMonth", findMonth);
    params.put("nowPage", nextPage + "");
    // When type is null the key is left out entirely, rather than sent as text.
    if (type != null) {
      params.put("type", type + "");
    }

    this.subscriptions.add(this.userRepository.reqMyBills(params)
        .compose(RxUtil.applySchedulers())
        .subscribe(entity -> {
          // The page is committed before the view is updated, so a later load-more continues from
          // this page.
          this.currentPage = nextPage;

          this.view.hideLoadingView();
          this.view.stopRefreshing();
          this.view.stopLoadingMore();

          this.view.showAmount(entity.totalMoney);
          this.view.showOrderCount(entity.totalCount);
          this.view.showBills(entity.driverAccountBeanList, refresh);
        }, error -> {
          this.view.hideLoadingView();
          this.view.stopRefreshing();
          this.view.stopLoadingMore();
        }));
  }

  /** 显示自定义时间段内的账单. */
  @Override public void loadBillsInRange(Integer type, boolean refresh, long startTime, long endTime) {
    final int nextPage = refresh ? 1 : this.currentPage + 1;
    // Both ends are sent as yyyy-MM-dd, which drops the time of day from startTime and endTime.
    String startDate = TimeUtils.formatTime(startTime, "yyyy-MM-dd");
    String endDate = TimeUtils.formatTime(endTime, "yyyy-MM-dd");

    Map<String, String> params = new ArrayMap<>();
    params.put("startDate", startDate);
    params.put("endDate", endDate);
    params.put("nowPage", nextPage + "");
    if (type != null) {
      params.put("type", type + "");
    }

    this.subscriptions.add(this.userRepository.reqMyBills(params)
        .compose(RxUtil.applySchedulers())
        .subscribe(entity -> {
          this.currentPage = nextPage;

          this.view.hideLoadingView();
          this.view.stopRefreshing();
          this.view.stopLoadingMore();

          this.view.showAmount(entity.totalMoney);
          this.view.showOrderCount(entity.totalCount);
          this.view.showBills(entity.driverAccountBeanList, refresh);
        }, error -> {
          this.view.hideLoadingView();
          this.view.stopRefreshing();
          this.view.stopLoadingMore();
        }));
  }
}
