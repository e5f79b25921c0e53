/*
 * Lists maintenance entries in two tabs and offers a button that opens NewCarMaintenActivity.
 * onCreate injects the presenter through DaggerCarMaintenListComponent and then builds the pager
 * with custom tab views. onResume asks the presenter to load data, and the presenter reports back
 * through showMaintenCount, which updates the badge on the first tab. maintenCount is kept so that
 * tab views built later start with the latest count. MaintenAdapter renders rows per list type,
 * and MaintenHolder wraps a tab's title and badge views.
 */
package dranonor.travel.driver.module.information.mainten;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.mainten.CarMaintenItem;
import dranonor.travel.driver.util.NavUtils;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.view.HeadView;
import dranonor.travel.view.refreshview.RefreshAdapter;

public class CarMaintenListActivity extends BaseActivity implements CarMaintenListContract.View {

    public static final String MAINTEN_NUM_KEY = "maintenNum";
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.stl_tabs)
    SmartTabLayout stlTabs;
    @BindView(R.id.vpg_list)
    ViewPager vpgList;
    @BindView(R.id.btn_new_report)
    Button btnNewReport;

    @Inject
    CarMaintenListPresenter presenter;

    /**
     * Last count delivered by the presenter; starts at 0 and is read whenever a tab view is
     * created.
     */
    private int maintenCount;


    public static void start(Context context, int maintenNum) {
        Intent intent = new Intent(context, CarMaintenListActivity.class);
        intent.putExtra(MAINTEN_NUM_KEY, maintenNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_mainten_list);
        ButterKnife.bind(this);
        // Injection happens before setupViewPager and before onResume, where presenter.loadData()
        // needs a non-null presenter.
        DaggerCarMaintenListComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new CarMaintenListModule(this))
                .build()
                .inject(this);
        setupViewPager();
    }

    private void setupViewPager() {
        // Both tabs use the same fragment class and differ only in the argument given to
        // buildArguments, 0 for the first tab and 1 for the second.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add("预约保养", ReservationMaintenFragment.class, ReservationMaintenFragment.buildArguments(0))
                .add("保养记录", ReservationMaintenFragment.class, ReservationMaintenFragment.buildArguments(1))
                .create();
        MaintenPageAdapter adapter = new MaintenPageAdapter(getSupportFragmentManager(), pages);
        vpgList.setAdapter(adapter);
        stlTabs.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = LayoutInflater.from(CarMaintenListActivity.this).inflate(R.layout.item_mainten_tab, container, false);
                MaintenHolder holder = new MaintenHolder(view);
                // A tab starts selected only if its position is the pager's current page.
                holder.titleView.setSelected(vpgList.getCurrentItem() == position);
                holder.titleView.setText(adapter.getPageTitle(position));
                holder.badgeView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                // updateBadge sets the badge visibility again, this time from maintenCount alone.
                updateBadge(holder, maintenCount);
                return view;

            }
        });
        // The custom tab provider is installed before the pager is attached, so the tabs built
        // here use it.
        stlTabs.setViewPager(vpgList);
    }

    @OnClick({R.id.btn_new_report})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_new_report:
                NavUtils.navigate(this, NewCarMaintenActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, for example after NewCarMaintenActivity closes, so
        // the count is reloaded each time.
        super.onResume();
        presenter.loadData();
    }

    @Override
    public void showMaintenCount(int maintenCount) {
        this.maintenCount = maintenCount;
        // Wraps the existing first tab view in a new MaintenHolder. Tabs already exist because
        // setupViewPager runs in onCreate, before any onResume triggers loading.
        updateBadge(new MaintenHolder(stlTabs.getTabAt(0)), maintenCount);
    }

    private void updateBadge(MaintenHolder holder, int count) {
        holder.badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // For example, 5 shows "5" and 120 shows "99+". A count of 0 or less hides the badge.
        String countStr = count > 99 ? "99+" : count + "";
        holder.badgeView.setText(countStr);
    }


    @Override
    public boolean isLoadingShown() {
        return false;
    }

    /**
     * listType 0 shows the reservation fields: submit time, status, unread badge and appointment
     * date. Any other value shows the upkeep date, hides the status and badge while keeping their
     * space, and removes the appointment row.
     */
    static class MaintenAdapter extends RefreshAdapter<CarMaintenItem> {

        private final int listType;

        public MaintenAdapter(Context context, int type) {
            super(context, new ArrayList<>(), R.layout.item_car_mainten);
            this.listType = type;
        }

        @Override
        public void onBind(SuperViewHolder holder, int position, int itemViewType, CarMaintenItem item) {
            setStatusStyle(holder, item.getStatus());
            holder.setText(R.id.plate_no, item.getVehicleNo());
            // The cast truncates, so 12345.9 kilometres shows as 12345 followed by the unit.
            holder.setText(R.id.miles, ((int) item.getKilometres()) + "公里");
            holder.setText(R.id.type, item.getUpkeepRemark());
            if (listType == 0) {
                holder.setTextRes(R.id.time_title, R.string.mainten_submit_time_title);
                // new Date(long) treats the value as milliseconds since the epoch.
                holder.setText(R.id.submit_time, DateUtil.format(new Date(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
                holder.setVisibility(R.id.status, View.VISIBLE);
                // The badge shows only while readStatus is 0.
                holder.setVisibility(R.id.badge, item.getReadStatus() == 0 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.mainten_time, DateUtil.format(new Date(item.getAppointmentTime()), "yyyy-MM-dd"));
                holder.setVisibility(R.id.fl_mainten_time, View.VISIBLE);
            } else {
                holder.setTextRes(R.id.time_title, R.string.mainten_time_title);
                holder.setText(R.id.submit_time, DateUtil.format(new Date(item.getUpkeepDate()), "yyyy-MM-dd"));
                holder.setVisibility(R.id.status, View.INVISIBLE);
                holder.setVisibility(R.id.badge, View.INVISIBLE);
                holder.setVisibility(R.id.fl_mainten_time, View.GONE);
            }
        }

        /**
         * Status 0 gets its label in red (0xfffd2a23), statuses 1 and 2 get their labels in gray,
         * and any other value clears the text in gray.
         */
        private void setStatusStyle(SuperViewHolder holder, int status) {
            switch (status) {
                case 0:
                    holder.setText(R.id.status, "待处理");
                    holder.setTextColor(R.id.status, 0xfffd2a23);
                    break;
                case 1:
                    holder.setText(R.id.status, "已处理");
                    holder.setTextColor(R.id.status, 0xff666666);
                    break;
                case 2:
                    holder.setText(R.id.status, "已关闭");
                    holder.setTextColor(R.id.status, 0xff666666);
                    break;
                default:
                    holder.setText(R.id.status, "");
                    holder.setTextColor(R.id.status, 0xff666666);
                    break;
            }
        }
    }

    /**
     * Adds nothing to FragmentPagerItemAdapter beyond passing the pages through.
     */
    static class MaintenPageAdapter extends FragmentPagerItemAdapter {

        public MaintenPageAdapter(FragmentManager fm, FragmentPagerItems pages) {
            super(fm, pages);
        }
    }

    /**
     * Carries no data; only its type matters.
     */
    public static class RefreshListEvent {

    }

    /**
     * Wraps a tab view and looks up its title and badge by id each time one is constructed.
     */
    static class MaintenHolder {
        TextView titleView;
        TextView badgeView;

        public MaintenHolder(View itemView) {
            titleView = itemView.findViewById(R.id.title);
            badgeView = itemView.findViewById(R.id.badge);

        }
    }
}
