/*
 * Screen that lists a driver's offline payment records for one chosen day and shows their total.
 * onCreate binds views, injects the presenter with this activity as its view, sets up the refresh
 * list, and loads today's records. The presenter answers through the View methods: showRecords
 * replaces or appends rows and recomputes the total, and the other two stop the refresh or
 * load-more spinner. Pull-to-refresh, load-more and picking a new day all pass selectedDate to
 * loadRecords, with refresh true in every case except load-more.
 */
package dranonor.travel.driver.module.order.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.OfflinePayRecord;
import dranonor.travel.driver.util.TimeUtils;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.view.refreshview.ExRefreshView;
import dranonor.travel.view.refreshview.RefreshAdapter;
import dranonor.travel.view.refreshview.RefreshViewListener;

public class OfflineIncomeRecordsActivity extends BaseActivity implements OfflineIncomeRecordsContract.View {

  @Inject
  OfflineIncomeRecordsPresenter presenter;

  @BindView(R.id.tv_plate_no)
  TextView tvPlateNo;
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  @BindView(R.id.tv_filter_date)
  TextView tvFilterDate;
  @BindView(R.id.rfv_records)
  ExRefreshView rfvRecords;
  @BindView(R.id.rcv_records)
  RecyclerView rcvRecords;

  private RecordAdapter adapter;
  private long selectedDate;

  public static void start(Context context) {
    context.startActivity(new Intent(context, OfflineIncomeRecordsActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_offline_income_records);
    ButterKnife.bind(this);

    // Injection must finish before the refresh listener or the final loadRecords call can run,
    // because both use presenter.
    DaggerOfflineIncomeRecordsComponent.builder()
        .appComponent(Application.getAppComponent())
        .module(new OfflineIncomeRecordsModule(this))
        .build().inject(this);

    adapter = new RecordAdapter(this);
    rfvRecords.setLayoutManager(new LinearLayoutManager(this));
    rfvRecords.setAdapter(adapter);
    rfvRecords.setRefreshListener(new RefreshViewListener() {
      @Override
      public void onRefresh() {
        presenter.loadRecords(selectedDate, true);
      }

      @Override
      public void onLoadMore() {
        presenter.loadRecords(selectedDate, false);
      }
    });

    // selectedDate starts at the current instant, not at midnight, and is passed to the presenter
    // as it is.
    selectedDate = System.currentTimeMillis();
    tvFilterDate.setText(getFilterDateText());

    presenter.loadRecords(selectedDate, true);
  }

  private String getFilterDateText() {
    return TimeUtils.formatTime(selectedDate, "yyyy年M月d日");
  }

  @OnClick({R.id.tv_filter_date})
  public void onViewClick(View view) {
    showDaySelector();
  }

  /**
   * The picker spans the last seven days: from now back six days. For example, on the 10th it
   * covers the 4th to the 10th and opens on today. The dialog trims both ends to midnight.
   */
  private void showDaySelector() {
    Calendar now = Calendar.getInstance();
    long endDate = now.getTimeInMillis();
    now.add(Calendar.DATE, -6);
    long startDate = now.getTimeInMillis();

    // Creating the dialog shows it, so no reference is kept.
    new DaySelectorDialog(this, startDate, endDate, endDate, new DaySelectorDialog.SelectorListener() {
      @Override
      public void onSelected(long selectedDate) {
        // A newly chosen day replaces the filter and triggers a full reload, not an append.
        OfflineIncomeRecordsActivity.this.selectedDate = selectedDate;
        tvFilterDate.setText(getFilterDateText());
        presenter.loadRecords(OfflineIncomeRecordsActivity.this.selectedDate, true);
      }
    });
  }

  @Override
  public void showDriverInfo(DriverEntity driver) {
    tvPlateNo.setText(driver.vehicleNo);
  }

  @Override
  public void showRecords(@Nullable List<OfflinePayRecord> records, boolean refresh) {
    // refresh swaps in the new page; otherwise the page is added after the rows already shown.
    if (refresh) {
      adapter.replaceAll(records);
    } else {
      adapter.addAll(records);
    }

    // The total sums every item now in the adapter, not just this page, so after a load-more it
    // covers all pages loaded. For example, rows of 12.50 and 3.05 give 15.55.
    BigDecimal amount = new BigDecimal("0.00");
    List<OfflinePayRecord> items = adapter.getData();
    if (items != null) {
      for (OfflinePayRecord item : items) {
        amount = amount.add(new BigDecimal(item.getOrderAmount()));
      }
    }
    try {
      // Always two decimals, e.g. 15.5 shows as 15.50.
      DecimalFormat df = new DecimalFormat("0.00");
      String amountText = df.format(amount);
      tvAmount.setText(amountText);
    } catch (Exception e) {
    }

    // A null page, or one under 10 records, is treated as the last, so load-more stops; 10 is the
    // page length this check expects.
    rfvRecords.setNoMore(records == null || records.size() < 10);
  }

  @Override
  public void hideLoading() {
    // Ends the pull-to-refresh spinner only.
    rfvRecords.setRefreshing(false);
  }

  @Override
  public void finishRefresh() {
    // Ends the load-more spinner only.
    rfvRecords.setLoadingMore(false);
  }

  @Override
  public boolean isLoadingShown() {
    return false;
  }


  /**
   * Binds each OfflinePayRecord row of item_offline_income: amount, finish time, pay channel name
   * and a status label.
   */
  static class RecordAdapter extends RefreshAdapter<OfflinePayRecord> {

    public RecordAdapter(Context context) {
      super(context, new ArrayList<>(), R.layout.item_offline_income);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, OfflinePayRecord item) {
      holder.setText(R.id.amount, item.getOrderAmount());
      // getFinishTime is read as epoch millis and shown as month-day and 24-hour time, e.g. 3-7
      // 14:05.
      Calendar date = Calendar.getInstance();
      date.setTimeInMillis(item.getFinishTime());
      holder.setText(R.id.datetime, DateUtil.format(date.getTime(), "M-d HH:mm"));
      holder.setText(R.id.pay_way, payChannelName(item));
      // Pay status 0 shows an in-progress label. Any other status clears the text, so a recycled
      // row does not keep an old label.
      if (item.getPayStatus() == 0) {
        holder.setText(R.id.status, "支付中");
      } else {
        holder.setText(R.id.status, "");
      }
    }

    /**
     * Channels 1 and 2 map to fixed names; any other code gives an empty string.
     */
    private String payChannelName(OfflinePayRecord item) {
      if (item.getPayChannel() == 1) {
        return "支付宝";
      } else if (item.getPayChannel() == 2) {
        return "微信";
      } else {
        return "";
      }
    }
  }
}
