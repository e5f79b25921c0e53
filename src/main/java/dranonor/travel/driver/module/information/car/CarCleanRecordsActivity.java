/*
 * Shows a driver's vehicle-cleaning records in a pull-to-refresh list, filtered either by one day
 * or by a day range. onCreate binds the views, injects the presenter, sets up the list, sets
 * selectedTime to now and asks the presenter for page one. The presenter then calls back
 * showRecords, stopRefreshing and stopLoadingMore. filterMode, selectedTime and endTime are the
 * filter state shared by reloadRecords (page one, replace) and loadMoreRecords (next page,
 * append), and the date dialog rewrites them before reloading. Tapping a row opens the detail
 * screen with that record's id.
 */
package dranonor.travel.driver.module.information.car;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.CleanRecord;
import dranonor.travel.driver.module.order.bill.DayRangeSelectorDialog;
import dranonor.travel.driver.util.TimeUtils;
import dranonor.travel.driver.widget.recyclerview.OnItemClickListener;
import dranonor.travel.view.refreshview.ExRefreshView;
import dranonor.travel.view.refreshview.RefreshAdapter;
import dranonor.travel.view.refreshview.RefreshViewListener;

/**
 * 车辆清洗记录.
 */
public class CarCleanRecordsActivity extends BaseActivity implements CarCleanRecordsContract.View {

    /**
     * Values held in filterMode: MODE_DAY sends only selectedTime to the presenter, MODE_RANGE
     * sends selectedTime as the start together with endTime.
     */
    public static final int MODE_DAY = 0;
    public static final int MODE_RANGE = 1;

    private int filterMode = MODE_DAY;

    /**
     * Millisecond time of the chosen day, or the start of a range; showFilterDate writes it, and
     * it is also handed to the dialog as its initial selection.
     */
    private long selectedTime;
    private long endTime; // 区间时有用

    @BindView(R.id.refresh_view)
    ExRefreshView refreshView;
    @BindView(R.id.tv_filter_datetime)
    TextView tvFilterDatetime;

    private RecordAdapter recordAdapter;

    @Inject
    CarCleanRecordsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_clean_records);
        // Binding must come before initRefreshView and filterToToday, which use refreshView and
        // tvFilterDatetime.
        ButterKnife.bind(this);

        // Fills the presenter field, so this must run before the load call below. The module hands
        // this activity to the presenter as its view.
        DaggerCarCleanRecordsComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new CarCleanRecordsModule(this))
                .build()
                .inject(this);

        initRefreshView();
        // Sets selectedTime to the current time through showFilterDate; without it the first
        // request would format time zero.
        filterToToday();

        // true asks for page one and makes the result replace the list.
        presenter.loadRecordsByDay(true, selectedTime);
    }

    @OnClick(R.id.tv_filter_datetime)
    public void onViewClick(View clickView) {
        if (clickView.getId() == R.id.tv_filter_datetime) {
            showDateRangeDialog();
        }
    }

    private void showDateRangeDialog() {
        Calendar calendar = Calendar.getInstance();
        // Clearing the clock fields makes maxDate midnight at the start of today, the latest day
        // the dialog offers.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long maxDate = calendar.getTimeInMillis();
        // Sets a fixed earliest day; milliseconds stay zero from above, so minDate also falls
        // exactly on midnight.
        calendar.set(2021, 0, 1, 0, 0, 0);
        long minDate = calendar.getTimeInMillis();

        new DayRangeSelectorDialog(this,
                minDate,
                maxDate,
                selectedTime,
                new DayRangeSelectorDialog.SelectorListener() {
                    @Override
                    public void onDaySelected(long selectedTime) {
                        // A single-day pick switches back to day mode; endTime keeps its old
                        // value, but day-mode requests do not read it.
                        filterMode = MODE_DAY;
                        CarCleanRecordsActivity.this.selectedTime = selectedTime;

                        showFilterDate(CarCleanRecordsActivity.this.selectedTime);
                        reloadRecords();
                    }

                    @Override
                    public void onRangeSelected(long startTime, long endTime) {
                        // The range start goes into selectedTime, so both modes read the same
                        // field for the first bound.
                        filterMode = MODE_RANGE;
                        CarCleanRecordsActivity.this.selectedTime = startTime;
                        CarCleanRecordsActivity.this.endTime = endTime;

                        showFilterDate(CarCleanRecordsActivity.this.selectedTime);
                        reloadRecords();
                    }

                });
    }

    private void filterToToday() {
        long currentTime = System.currentTimeMillis();
        showFilterDate(currentTime);
    }

    private void showFilterDate(long selectedTime) {
        // The pattern shows only year and month, so in range mode the label shows only the start's
        // month. The field is also written here, which makes this method update both the label and
        // the filter.
        tvFilterDatetime.setText(TimeUtils.formatTime(selectedTime, "yyyy年M月"));
        this.selectedTime = selectedTime;
    }

    private void initRefreshView() {
        recordAdapter = new RecordAdapter(this);
        refreshView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshView.setAdapter(recordAdapter);
        refreshView.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onRefresh() {
                reloadRecords();
            }

            @Override
            public void onLoadMore() {
                loadMoreRecords();
            }
        });

        // Maps a tap to an adapter position, which indexes the adapter's current data list to find
        // the record whose id is passed to the detail screen.
        refreshView.getRecyclerView().addOnItemTouchListener(new OnItemClickListener(refreshView.getRecyclerView()) {
            @Override
            public void onItemClick(View view, int position) {
                CleanRecord record = recordAdapter.getData().get(position);
                String logId = record.getId();

                CarCleanDetailActivity.start(CarCleanRecordsActivity.this, logId);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Always asks for page one (refresh true), so the result replaces the adapter's contents
     * instead of adding to them.
     */
    private void reloadRecords() {
        if (filterMode == MODE_DAY) {
            presenter.loadRecordsByDay(true, selectedTime);
        } else {
            presenter.loadRecordsByRange(true, selectedTime, endTime);
        }

        this.showLoadingView(true);
    }

    /**
     * Passes refresh false, so the presenter asks for the page after the last one that loaded and
     * the rows are appended.
     */
    private void loadMoreRecords() {
        if (filterMode == MODE_DAY) {
            presenter.loadRecordsByDay(false, selectedTime);
        } else {
            presenter.loadRecordsByRange(false, selectedTime, endTime);
        }
    }

    @Override
    public void showRecords(@Nullable List<CleanRecord> data, boolean refresh) {
        // A refresh replaces the whole list; otherwise the new page is added after the rows
        // already shown.
        if (refresh) {
            recordAdapter.replaceAll(data);
        } else {
            recordAdapter.addAll(data);
        }
    }

    @Override
    public void stopRefreshing() {
        refreshView.setRefreshing(false);
    }

    @Override
    public void stopLoadingMore() {
        refreshView.setLoadingMore(false);
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }

    /**
     * Adapter that starts from an empty list and fills one item_clean_record row per record with
     * the plate number and the creation time as yyyy-MM-dd HH:mm.
     */
    static class RecordAdapter extends RefreshAdapter<CleanRecord> {

        public RecordAdapter(Context context) {
            super(context, new ArrayList<>(), R.layout.item_clean_record);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutId, CleanRecord item) {
            holder.setText(R.id.plate, item.getVehicleNo());
            holder.setText(R.id.time, TimeUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        }
    }

}
