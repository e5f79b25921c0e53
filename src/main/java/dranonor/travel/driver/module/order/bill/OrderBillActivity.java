/*
 * Shows a driver's bill list with its total amount and order count, filtered by a day range or by
 * the month of one chosen day, and optionally by an order type picked in a radio group. The
 * activity holds the filter state in filterMode, startTime, endTime and filterType, and saves the
 * first three when it is recreated. Every filter change or pull gesture becomes a loadBills or
 * loadBillsInRange call on the injected presenter. The presenter answers through the View methods:
 * showBills replaces or appends the adapter's rows, and the other methods update the header and
 * the refresh widget.
 */
package dranonor.travel.driver.module.order.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.BillItemEntity;
import dranonor.travel.driver.util.TimeUtils;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.view.refreshview.ExRefreshView;
import dranonor.travel.view.refreshview.RefreshAdapter;
import dranonor.travel.view.refreshview.RefreshViewListener;

/**
 * 司机订单账单页面.
 */
public class OrderBillActivity extends BaseActivity implements OrderBillContract.View {
  /**
   * In single-day mode the whole month of startTime is queried; in range mode the query runs from
   * startTime to endTime.
   */
  public static final int MODE_SINGLE_DAY = 0;
  public static final int MODE_DATE_RANGE = 1;
  /**
   * These values are passed to the presenter as the type parameter, and null stands for no type
   * filter.
   */
  public static final int TYPE_ONLINE = 0;
  public static final int TYPE_TAXI = 1;

  /**
   * These are the Bundle keys for the saved state; filterType is not saved.
   */
  public static final String FILTER_MODE_KEY = "filter_mode";
  public static final String START_TIME_KEY = "start_time";
  public static final String END_TIME_KEY = "end_time";

  public static void start(Context context) {
    Intent intent = new Intent(context, OrderBillActivity.class);
    context.startActivity(intent);
  }

  /**
   * Dagger fills this field during the inject call in onCreate; it is null until then.
   */
  @Inject OrderBillPresenter presenter;

  @BindView(R.id.tv_amount) TextView tvAmount;
  @BindView(R.id.tv_filter_datetime) TextView tvFilterDatetime;
  @BindView(R.id.srl_bills) ExRefreshView srlBills;
  @BindView(R.id.tv_order_count) TextView tvOrderCount;
  @BindView(R.id.ll_bill_default) LinearLayout llBillDefault;
  @BindView(R.id.rg_filter) RadioGroup rgFilter;

  private BillAdapter adapter;

  private long startTime;
  private long endTime;
  private int filterMode;
  /**
   * The type is boxed so that null can mean all types; the presenter then leaves the type
   * parameter out.
   */
  private Integer filterType;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_order_bill);
    // Views must be bound before they are used below. Injection then builds the presenter with
    // this activity as its view.
    ButterKnife.bind(this);

    DaggerOrderBillComponent.builder()
        .appComponent(Application.getAppComponent())
        .module(new OrderBillModule(this))
        .build()
        .inject(this);

    // A fresh start filters on the current moment with endTime equal to startTime. A restored
    // start reads the saved values, and a missing time key yields 0.
    if (savedInstanceState == null) {
      this.filterMode = MODE_SINGLE_DAY;
      this.startTime = System.currentTimeMillis();
      this.endTime = this.startTime;
    } else {
      this.filterMode = savedInstanceState.getInt(FILTER_MODE_KEY, MODE_SINGLE_DAY);
      this.startTime = savedInstanceState.getLong(START_TIME_KEY);
      this.endTime = savedInstanceState.getLong(END_TIME_KEY);
    }
    // The header text has to match the restored mode before the first load runs.
    this.refreshDateText();
    this.adapter = new BillAdapter(this);
    srlBills.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    srlBills.setAdapter(this.adapter);
    // Pull-to-refresh asks for page 1, and load-more asks for the page after the presenter's
    // current one.
    srlBills.setRefreshListener(new RefreshViewListener() {
      @Override public void onRefresh() {
        OrderBillActivity.this.loadFirstPage();
      }

      @Override public void onLoadMore() {
        OrderBillActivity.this.loadNextPage();
      }
    });

    this.rgFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as the -1 that a cleared selection reports, resets the type filter to
        // null.
        switch (checkedId) {
          case R.id.rb_online:
            OrderBillActivity.this.filterType = TYPE_ONLINE;
            break;
          case R.id.rb_taxi:
            OrderBillActivity.this.filterType = TYPE_TAXI;
            break;
          default:
            OrderBillActivity.this.filterType = null;
            break;
        }
        // Each type change reloads from page 1, so rows of a new type are never appended to pages
        // of the old one.
        OrderBillActivity.this.loadFirstPage();
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
      }
    });

    // The first load uses no type filter and follows the restored filterMode.
    if (this.filterMode == MODE_SINGLE_DAY) {
      this.presenter.loadBills(null, true, this.startTime);
    } else {
      this.presenter.loadBillsInRange(null, true, this.startTime, this.endTime);
    }
  }

  private void loadFirstPage() {
    if (this.filterMode == MODE_SINGLE_DAY) {
      this.presenter.loadBills(this.filterType, true, this.startTime);
    } else {
      this.presenter.loadBillsInRange(this.filterType, true, this.startTime, this.endTime);
    }
    // The loading view is shown after the request is issued; the presenter hides it on success and
    // on error.
    this.showLoadingView(true);
  }

  /**
   * refresh false makes the presenter ask for currentPage + 1 and append the rows it gets.
   */
  private void loadNextPage() {
    if (this.filterMode == MODE_SINGLE_DAY) {
      this.presenter.loadBills(this.filterType, false, this.startTime);
    } else {
      this.presenter.loadBillsInRange(this.filterType, false, this.startTime, this.endTime);
    }
  }

  @Override
  public boolean isLoadingShown() {
    return false;
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    outState.putInt(FILTER_MODE_KEY, this.filterMode);
    outState.putLong(START_TIME_KEY, startTime);
    outState.putLong(END_TIME_KEY, endTime);
    super.onSaveInstanceState(outState);
  }

  @OnClick({
      R.id.tv_filter_datetime
  }) public void onViewClick(View view) {
    // Only the date text is routed to this handler.
    switch (view.getId()) {
      case R.id.tv_filter_datetime:
        this.showDayRangeDialog();
        break;
    }
  }

  @Override public void refreshDateText() {
    // Single-day mode shows only the year and month, because the query covers the whole month;
    // range mode shows both full dates.
    if (this.filterMode == MODE_SINGLE_DAY) {
      this.tvFilterDatetime.setText(TimeUtils.formatTime(this.startTime, "yyyy年M月"));
    } else {
      this.tvFilterDatetime.setText(
          TimeUtils.formatTime(this.startTime, "yyyy年M月d日") + " 至 " + TimeUtils.formatTime(this.endTime,
              "yyyy年M月d日"));
    }
  }

  @Override public void showAmount(String amount) {
    this.tvAmount.setText(NumberUtil.format(amount));
  }

  @Override public void showOrderCount(int count) {
    // Concatenating with an empty string turns the count into text. setText given a bare int would
    // treat it as a resource id.
    this.tvOrderCount.setText(count + "");
  }

  @Override public void showBills(@Nullable List<BillItemEntity> bills, boolean refresh) {
    // refresh true replaces every row with page 1, and false appends a later page. The contract
    // allows bills to be null.
    if (refresh) {
      this.adapter.replaceAll(bills);
    } else {
      this.adapter.addAll(bills);
    }
    // Emptiness is judged on the adapter's whole list, not on the page just received, so an empty
    // later page keeps the earlier rows shown.
    List<BillItemEntity> items = this.adapter.getData();
    if (items == null || items.size() == 0) {
      this.llBillDefault.setVisibility(View.VISIBLE);
    } else {
      this.llBillDefault.setVisibility(View.GONE);
    }
  }

  @Override public void stopRefreshing() {
    this.srlBills.setRefreshing(false);
  }

  @Override public void stopLoadingMore() {
    this.srlBills.setLoadingMore(false);
  }

  private void showDayRangeDialog() {
    // maxDate is midnight at the start of today in the default time zone. The same Calendar is
    // then reused to build minDate.
    Calendar today = Calendar.getInstance();
    today.set(Calendar.HOUR_OF_DAY, 0);
    today.set(Calendar.MINUTE, 0);
    today.set(Calendar.SECOND, 0);
    today.set(Calendar.MILLISECOND, 0);
    long maxDate = today.getTimeInMillis();

    // This set call leaves MILLISECOND at the 0 assigned above, so minDate is an exact midnight.
    today.set(2021, Calendar.JANUARY, 1, 0, 0, 0);
    long minDate = today.getTimeInMillis();

    // The dialog opens on the current startTime. Each callback overwrites the filter state,
    // redraws the header and reloads page 1.
    new DayRangeSelectorDialog(this, minDate, maxDate, this.startTime,
        new DayRangeSelectorDialog.SelectorListener() {
          @Override public void onDaySelected(long startTime) {
            OrderBillActivity.this.filterMode = MODE_SINGLE_DAY;
            // endTime keeps its old value here, and single-day mode does not read it.
            OrderBillActivity.this.startTime = startTime;

            OrderBillActivity.this.refreshDateText();
            OrderBillActivity.this.loadFirstPage();
          }

          @Override public void onRangeSelected(long startTime, long endTime) {
            OrderBillActivity.this.filterMode = MODE_DATE_RANGE;
            OrderBillActivity.this.startTime = startTime;
            OrderBillActivity.this.endTime = endTime;

            OrderBillActivity.this.refreshDateText();
            OrderBillActivity.this.loadFirstPage();
          }
        });
  }

  private String formatDate(long day) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日", Locale.getDefault());
    Date date = new Date(day);
    return sdf.format(date);
  }

  /**
   * Rows use item_driver_bill and start from an empty list that replaceAll and addAll fill.
   */
  static class BillAdapter extends RefreshAdapter<BillItemEntity> {
    public BillAdapter(Context context) {
      super(context, new ArrayList<BillItemEntity>(), R.layout.item_driver_bill);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
        BillItemEntity entity) {
      // A non-empty category is joined to the label with a middle dot; for example, category A and
      // label B give A·B. An empty category shows the label alone.
      String category = getTimeTypeLabel(entity);
      if (TextUtils.isEmpty(category)) {
        holder.setText(R.id.type, entity.label);
      } else {
        holder.setText(R.id.type, String.format("%1$s·%2$s", category, entity.label));
      }
      holder.setText(R.id.datetime, TimeUtils.formatTime(entity.createTime, "yyyy-MM-dd HH:mm:ss"));
      // A plus sign is added only for amounts above zero; zero and negative amounts get no added
      // sign.
      holder.setText(R.id.amount,
          (entity.money > 0 ? "+" : "") + NumberUtil.format(entity.money));

      // Only the last row hides its divider. Rows are recycled, so the other rows must have their
      // divider set visible again.
      if (holder.getLayoutPosition() == getItemCount() - 1) {
        holder.setVisibility(R.id.divider, View.GONE);
      } else {
        holder.setVisibility(R.id.divider, View.VISIBLE);
      }
    }

    /**
     * 获取账单分类标签.
     */
    public String getTimeTypeLabel(BillItemEntity entity) {
      // typeTime 1 and 2 map to the two category labels. Any other value gives the empty string,
      // which onBind treats as no category.
      if (entity.typeTime == 1) {
        return "实时";
      } else if (entity.typeTime == 2) {
        return "预约";
      } else {
        return "";
      }
    }

    /**
     * 获取账单类型标签.
     */
    public String getBillTypeLabel(BillItemEntity entity) {
      // A non-empty remark takes precedence over the label chosen by type, and an unknown type
      // code gives an empty string.
      if (!TextUtils.isEmpty(entity.remark)) {
        return entity.remark;
      }
      String label;
      switch (entity.type) {
        case 1:
          label = "收入";
          break;
        case 2:
          label = "支付";
          break;
        case 3:
          label = "充值";
          break;
        case 4:
          label = "提现";
          break;
        case 5:
          label = "抽成";
          break;
        default:
          label = "";
          break;
      }
      return label;
    }
  }
}
