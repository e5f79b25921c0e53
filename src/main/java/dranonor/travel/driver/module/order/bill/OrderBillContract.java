/*
 * Pairs the bill screen's view and presenter interfaces. The view asks the presenter for one month
 * of bills or for a day range of bills. The presenter pushes back the totals and rows, and signals
 * when refresh or load-more has ended.
 */
package dranonor.travel.driver.module.order.bill;

import android.support.annotation.Nullable;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.BillItemEntity;

/**
 * 收益账单.
 */
public interface OrderBillContract {
  interface View extends IBaseView<Presenter> {
    /** 刷新日期显示. */
    void refreshDateText();

    /** 显示总单数. */
    void showOrderCount(int count);

    /** 显示总收益. */
    void showAmount(String amount);

    /** 显示收益明细. */
    void showBills(@Nullable List<BillItemEntity> bills, boolean dataSetChanged);

    /** 结束下拉刷新. */
    void stopRefreshing();

    /** 结束加载更多. */
    void stopLoadingMore();
  }

  /**
   * For both load methods, a null type means no type filter, refresh true requests page 1 and
   * refresh false requests the next page.
   */
  interface Presenter extends IBasePresenter {
    /**
     * 加载账单数据.
     *
     * @param refresh 是否刷新
     * @param startTime 所查询月份内的时间
     */
    void loadBills(Integer type, boolean refresh, long startTime);

    /** 加载自定义时间段内的账单数据. */
    void loadBillsInRange(Integer type, boolean refresh, long startTime, long endTime);
  }
}
