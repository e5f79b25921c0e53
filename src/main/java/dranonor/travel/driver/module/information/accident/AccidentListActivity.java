/*
 * Shows a paged, pull-to-refresh list of accident reports and opens a report's detail screen when
 * a row is tapped. onCreate binds the views, registers with EventBus, injects the presenter
 * through the Dagger component and then asks the presenter for page one. The presenter answers
 * through showReports, finishRefresh and finishLoadMore. A reload from page one is also triggered
 * by a RefreshListEvent on the default EventBus and by an OK result for request code 40001. The
 * empty-state layout is shown whenever the adapter holds no rows after an update.
 */
package dranonor.travel.driver.module.information.accident;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.accident.ReportItem;
import dranonor.travel.driver.widget.recyclerview.OnItemClickListener;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.view.refreshview.ExRefreshView;
import dranonor.travel.view.refreshview.RefreshAdapter;
import dranonor.travel.view.refreshview.RefreshViewListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccidentListActivity extends BaseActivity implements AccidentListContract.View {

  @BindView(R.id.refresh_view) ExRefreshView refreshView;
  @BindView(R.id.ll_empty) LinearLayout llEmpty;

  private ReportAdapter adapter;

  /**
   * Left package-visible because the members injector assigns this field directly.
   */
  @Inject AccidentListPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    BarUtils.setTransparentStatusBar(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_accident_list);
    ButterKnife.bind(this);
    // Registration here pairs with the unregister in onDestroy; without that pair the default bus
    // keeps a reference to the destroyed activity and still delivers events to it.
    EventBus.getDefault().register(this);
    // Injection must finish before setupList and loadReports, since both use presenter; the module
    // passes this activity to the graph as the contract View.
    DaggerAccidentListComponent.builder()
        .setAppComponent(Application.getAppComponent())
        .setModule(new AccidentListModule(this))
        .build()
        .inject(this);
    setupList();
    // true means refresh: the presenter asks for page 1 and the adapter's contents are replaced.
    presenter.loadReports(true);
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for request 40001 reloads; other request codes and cancelled results leave
    // the list as it is.
    if (requestCode == 40001) {
      if (resultCode == RESULT_OK) {
        presenter.loadReports(true);
      }
    }
  }

  /**
   * Delivered on the main thread, so the presenter is called from the UI thread whichever thread
   * posted the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshListEvent(RefreshListEvent e) {
    presenter.loadReports(true);
  }

  @OnClick({ R.id.btn_new_report })
  public void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.btn_new_report:
        NewAccidentReportActivity.start(this);
        break;
    }
  }

  private void setupList() {
    adapter = new ReportAdapter(this);
    refreshView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    refreshView.setAdapter(adapter);
    // Pull-to-refresh reloads page 1; reaching the end asks the presenter for the page after the
    // last one loaded.
    refreshView.setRefreshListener(new RefreshViewListener() {
      @Override public void onRefresh() {
        presenter.loadReports(true);
      }

      @Override public void onLoadMore() {
        presenter.loadReports(false);
      }
    });
    refreshView.getRecyclerView().addOnItemTouchListener(new OnItemClickListener(refreshView.getRecyclerView()) {
      @Override public void onItemClick(View v, int adapterPosition) {
        // A position of -1 matches no row, and get(-1) would throw, so the tap is ignored.
        if (adapterPosition == -1) {
          return;
        }
        if (adapter.getData() != null) {
          // The row's id becomes the id extra the detail screen uses to load the report.
          AccidentReportDetailActivity.start(AccidentListActivity.this, adapter.getData().get(adapterPosition).getId());
        }
      }

      @Override public void onItemLongClick(View v, int adapterPosition) {
      }
    });
  }

  /**
   * loadMore appends; otherwise the list replaces everything, so a refresh drops the earlier
   * pages. The empty view is judged from the adapter's full data, not from list, so an empty extra
   * page keeps the earlier rows and hides the empty view.
   */
  @Override public void showReports(List<ReportItem> list, boolean loadMore) {
    if (loadMore) {
      adapter.addAll(list);
    } else {
      adapter.replaceAll(list);
    }
    List<ReportItem> data = adapter.getData();
    if (data != null && data.size() > 0) {
      llEmpty.setVisibility(View.GONE);
    } else {
      llEmpty.setVisibility(View.VISIBLE);
    }
  }

  @Override public void finishRefresh() {
    refreshView.setRefreshing(false);
  }

  @Override public void finishLoadMore() {
    refreshView.setLoadingMore(false);
  }

  @Override public boolean isLoadingShown() {
    return false;
  }

  /**
   * Binds each ReportItem into item_accident_report, starting from an empty list that addAll and
   * replaceAll then fill.
   */
  static class ReportAdapter extends RefreshAdapter<ReportItem> {

    public ReportAdapter(Context context) {
      super(context, new ArrayList<>(), R.layout.item_accident_report);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ReportItem item) {
      holder.setText(R.id.type, getAccidentTypeText(item.getAccidentType()));
      // The Date constructor reads getReporterTime as milliseconds since the epoch, so 0 shows as
      // 1970-01-01 00:00:00 UTC in the device's time zone.
      holder.setText(R.id.report_time, DateUtil.format(new Date(item.getReporterTime()), "yyyy-MM-dd HH:mm:ss"));
      holder.setText(R.id.plate_no, item.getVehicleNo());
      holder.setText(R.id.address, item.getAccidentPlace());
    }

    /**
     * Codes 10, 20, 30 and 40 get a label each; any other code gives an empty string, so the row
     * shows no type instead of failing.
     */
    private String getAccidentTypeText(int type) {
      switch (type) {
        case 10:
          return "人车事故";
        case 20:
          return "两车事故";
        case 30:
          return "多车事故";
        case 40:
          return "其他";
        default:
          return "";
      }
    }
  }

  /**
   * Empty marker event: posting one on the default EventBus makes a live list screen reload from
   * page 1.
   */
  public static class RefreshListEvent {

  }
}
