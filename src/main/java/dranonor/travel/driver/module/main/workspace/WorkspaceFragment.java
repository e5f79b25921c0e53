/*
 * Shows a driver's workspace screen: a header with the driver name, plate, vehicle status badge
 * and order figures, plus two grids of shortcuts that open other screens. onCreate injects a
 * WorkspacePresenter wired back to this fragment as its view. onCreateView binds views, builds
 * both grids and registers the presenter on the event bus, and onDestroyView undoes both. Each
 * onResume asks the presenter to reload, and results come back through the show methods, which
 * also store hasScore and carMaintenCount for later taps. A tap before data arrives therefore
 * passes false or zero.
 */
package dranonor.travel.driver.module.main.workspace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.data.entity.MineOrderCountEntity;
import dranonor.travel.driver.module.information.accident.AccidentListActivity;
import dranonor.travel.driver.module.information.car.CarCleanActivity;
import dranonor.travel.driver.module.information.mainten.CarMaintenListActivity;
import dranonor.travel.driver.module.main.mine.evaluation.EvaluationActivity;
import dranonor.travel.driver.module.main.mine.onebtnalarm.OneBtnAlarmActivity;
import dranonor.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import dranonor.travel.driver.module.order.bill.OrderBillActivity;
import dranonor.travel.driver.module.order.list.OrderListActivity;
import dranonor.travel.driver.module.vo.EvaluationVO;
import dranonor.travel.driver.module.vo.MineVO;
import dranonor.travel.driver.util.NavUtils;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.widget.recyclerview.GridItemDecoration;
import dranonor.travel.driver.widget.recyclerview.OnItemClickListener;
import dranonor.travel.utils.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class WorkspaceFragment extends BaseFragment implements WorkspaceContract.View {

    @Inject
    WorkspacePresenter injectedPresenter;

    /**
     * Receives this fragment as its view through WorkspaceModule; the lifecycle steps and the trip
     * grid's evaluation tile all go through it.
     */
    @Inject
    WorkspacePresenter presenter;

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_work_days)
    TextView tvWorkDays;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;

    /**
     * A TextView that showBadge either hides or shows with a status label.
     */
    @BindView(R.id.iv_car_status)
    TextView iv_car_status;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_all_time)
    LinearLayout llAllTime;
    @BindView(R.id.tv_ordercount_title)
    TextView tvOrdercountTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_no_score)
    TextView tvNoScore;
    @BindView(R.id.rl_no_score)
    RelativeLayout rlNoScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_title)
    TextView tvScoreTitle;
    @BindView(R.id.rl_have_score)
    RelativeLayout rlHaveScore;
    @BindView(R.id.rcv_trip)
    RecyclerView rcvTrip;
    @BindView(R.id.rcv_car)
    RecyclerView rcvCar;

    /**
     * Trip grid adapter; its items are fixed once built.
     */
    private WorkspaceAdapter tripAdapter;
    /**
     * Car grid adapter; showBadgeCount rebuilds its index 2 with the maintenance count.
     */
    private WorkspaceAdapter carAdapter;
    /**
     * Set by showOrderCount from whether a score came back, and passed to the assessment and
     * evaluation screens, so it stays false until the first order count loads.
     */
    private boolean hasScore = false;

    /**
     * Last maintenance count from showBadgeCount, zero until loaded or when null was received;
     * handed to the maintenance list screen.
     */
    private int carMaintenCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this fragment into WorkspaceModule is what lets the presenter call back into it;
        // injection must finish here before onCreateView uses presenter.
        DaggerWorkspaceComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new WorkspaceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workspace, container, false);
        // Binding must come before initRecyclerViews, which reads rcvTrip and rcvCar.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerViews();
        // Registered here and unregistered in onDestroyView, so bus events reach the presenter
        // only while the views are bound.
        presenter.registerBus();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any opened screen reloads the order figures and
        // driver info.
        presenter.start2();
    }

    /**
     * Builds both shortcut grids from fixed title and icon lists and maps tap positions to
     * screens. The switch cases must match the order in which items are added, so reordering a
     * list means reordering its cases.
     */
    private void initRecyclerViews() {
        List<WorkspaceItem> tripList = new ArrayList<>();
        tripList.add(new WorkspaceItem("我的行程", R.mipmap.ic_workspace_route));
        tripList.add(new WorkspaceItem("我的流水", R.mipmap.ic_workspace_order));
        tripList.add(new WorkspaceItem("乘客评价", R.mipmap.ic_workspace_rating));
        tripList.add(new WorkspaceItem("考核统计", R.mipmap.ic_workspace_stat));
        tripList.add(new WorkspaceItem("帮助中心", R.mipmap.ic_workspace_help));
        tripList.add(new WorkspaceItem("一键报警", R.mipmap.alarm));

        tripAdapter = new WorkspaceAdapter(requireContext(), tripList);
        GridItemDecoration tripDecoration = new GridItemDecoration(requireContext(), 3, R.drawable.divider_home_workspace_grid);
        // Spacing is 0.75 dp converted to device pixels, the same on both axes and in both grids.
        tripDecoration.setVerticalSpacing(DisplayUtil.dp2px(requireContext(), 0.75f));
        tripDecoration.setHorizontalSpacing(DisplayUtil.dp2px(requireContext(), 0.75f));
        rcvTrip.addItemDecoration(tripDecoration);
        rcvTrip.setAdapter(tripAdapter);
        // Nested scrolling is turned off so the grid does not take part in nested scrolling with
        // an enclosing scroll container.
        rcvTrip.setNestedScrollingEnabled(false);
        rcvTrip.addOnItemTouchListener(new OnItemClickListener(rcvTrip) {
            @Override
            public void onItemClick(View v, int position) {
                // A position of -1 means the touch hit no item, so it is ignored before the
                // switch.
                if (position == -1) return;
                switch (position) {
                    case 0://我的行程
                        OrderListActivity.start(requireContext());
                        break;
                    case 1://我的流水
                        NavUtils.navigate(requireContext(), OrderBillActivity.class);
                        break;
                    case 2://乘客评价
                        // Instead of opening a screen directly, this asks the presenter to fetch
                        // evaluations. The screen opens later from showEvaluation, and not at all
                        // if the fetch fails.
                        presenter.onResume();
                        break;
                    case 3://考核统计
                        AssessmentStatisticalActivity.start(getContext(), hasScore);
                        break;
                    case 4://帮助中心
                        Navigate.openHelpCenter(requireContext());
                        break;
                    case 5://一键报警
                        OneBtnAlarmActivity.start(requireContext());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {
                //do nothing
            }
        });

        List<WorkspaceItem> carList = new ArrayList<>();
        carList.add(new WorkspaceItem("车辆保洁", R.mipmap.ic_workspace_car_cleaning));
        carList.add(new WorkspaceItem("事故报备", R.mipmap.ic_workspace_car_accident));
        carList.add(new WorkspaceItem("车辆保养", R.mipmap.ic_workspace_car_maintenance));

        GridItemDecoration carDecoration = new GridItemDecoration(requireContext(), 3, R.drawable.divider_home_workspace_grid);
        carDecoration.setVerticalSpacing(DisplayUtil.dp2px(requireContext(), 0.75f));
        carDecoration.setHorizontalSpacing(DisplayUtil.dp2px(requireContext(), 0.75f));
        rcvCar.addItemDecoration(carDecoration);
        carAdapter = new WorkspaceAdapter(requireContext(), carList);
        rcvCar.setAdapter(carAdapter);
        rcvCar.setNestedScrollingEnabled(false);
        rcvCar.addOnItemTouchListener(new OnItemClickListener(rcvCar) {
            @Override
            public void onItemClick(View v, int position) {
                // Here -1 and any other unmatched position fall through to default and do nothing.
                switch (position) {
                    case 0://车辆保洁
                        NavUtils.navigate(requireContext(), CarCleanActivity.class);
                        break;
                    case 1://事故报备
                        Intent toAccidentHandleActivity = new Intent(requireContext(), AccidentListActivity.class);
                        startActivity(toAccidentHandleActivity);
                        break;
                    case 2://车辆保养
                        // Passes the last count from showBadgeCount, which is zero if the count
                        // has not loaded.
                        CarMaintenListActivity.start(requireContext(), carMaintenCount);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {
                //do nothing
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind keeps bus-driven calls such as showBadge from reaching the
        // view fields after unbind sets them to null.
        presenter.unregisterBus();
        unbinder.unbind();
    }

    @Override
    public void showMine(MineVO mineVO) {
        tvDriverName.setText(mineVO.getName());
        if (!TextUtils.isEmpty(mineVO.licencePlate)) {
            tvCarNo.setVisibility(View.VISIBLE);
            tvCarNo.setText(mineVO.licencePlate);
            showBadge(mineVO.vehicleStatus);
            presenter.loadUserInfo(mineVO.licencePlate);
        } else {
            tvCarNo.setVisibility(View.GONE);
            tvCarNo.setText("");
        }
        // Built by concatenation; for example, an entryDays of 12 puts 12 between the fixed prefix
        // and suffix.
        tvWorkDays.setText("入职：" + mineVO.entryDays + "天");
    }


    @Override
    public void showBadge(int vehicleStatus) {
        if (vehicleStatus == 1) {
            iv_car_status.setVisibility(View.GONE);
        } else if (vehicleStatus == 2) {
            iv_car_status.setVisibility(View.VISIBLE);
            iv_car_status.setText("失效");
        } else if (vehicleStatus == 3) {
            iv_car_status.setVisibility(View.VISIBLE);
            iv_car_status.setText("维修中");
        } else if (vehicleStatus == 4) {
            iv_car_status.setVisibility(View.VISIBLE);
            iv_car_status.setText("保养中");
        } else if (vehicleStatus == 5) {
            iv_car_status.setVisibility(View.VISIBLE);
            iv_car_status.setText("事故中");
        } else if (vehicleStatus == 6) {
            iv_car_status.setVisibility(View.VISIBLE);
            iv_car_status.setText("调拨中");
        } else if (vehicleStatus == 7) {
            iv_car_status.setVisibility(View.VISIBLE);
            iv_car_status.setText("年检中");
        } else if (vehicleStatus == 8) {
            iv_car_status.setVisibility(View.VISIBLE);
            iv_car_status.setText("停运");
        }
    }

    @Override
    public void showBadgeCount(Integer integer) {
        int count = 0;
        if (integer != null) {
            count = integer;
        }
        carMaintenCount = count;
        // Index 2 must stay the maintenance tile, matching the list order in initRecyclerViews and
        // the case 2 click handler.
        carAdapter.set(2, new WorkspaceItem("车辆保养", R.mipmap.ic_workspace_car_maintenance, count));
        EventBus.getDefault().post(new WorkspaceMsgInfo(count));
    }

    @Override
    public void showEvaluation(EvaluationVO evaluationVO) {
        EvaluationActivity.start(getContext(), evaluationVO, hasScore);
    }

    @Override
    public void showOrderCount(MineOrderCountEntity mineOrderCountEntity) {
        tvOrderTime.setText(mineOrderCountEntity.getWorkDays());
        tvOrderNum.setText(mineOrderCountEntity.getFinishOrders());
        if (!TextUtils.isEmpty(mineOrderCountEntity.getOrderScore())) {
            rlHaveScore.setVisibility(View.VISIBLE);
            rlNoScore.setVisibility(View.GONE);
            tvScore.setText(mineOrderCountEntity.getOrderScore() + "");
            hasScore = true;//有评价
        } else {
            hasScore = false;
            rlHaveScore.setVisibility(View.GONE);
            rlNoScore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds each item into the item_workspace_manage layout, which both grids share.
     */
    static class WorkspaceAdapter extends SuperAdapter<WorkspaceItem> {

        public WorkspaceAdapter(Context context, List<WorkspaceItem> items) {
            super(context, items, R.layout.item_workspace_manage);
        }

        @Override
        public void onBind(SuperViewHolder holder, int type, int position, WorkspaceItem item) {
            holder.setText(R.id.title, item.title);
            holder.setImageResource(R.id.icon, item.iconRes);

            // Badge text caps at 99: a count of 150 shows 99+, 5 shows 5, and zero or negative
            // shows nothing and hides the badge.
            if (item.badgeCount > 99) {
                holder.setText(R.id.badge, "99+");
            } else if (item.badgeCount > 0) {
                holder.setText(R.id.badge, item.badgeCount + "");
            } else {
                holder.setText(R.id.badge, "");
            }
            holder.setVisibility(R.id.badge, item.badgeCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holds a tile's title, icon resource and badge count; the count is changed by replacing the
     * whole item, as showBadgeCount does.
     */
    static class WorkspaceItem {
        String title;
        @DrawableRes
        int iconRes;
        int badgeCount;

        public WorkspaceItem(String title, int iconRes, int badgeCount) {
            this.title = title;
            this.iconRes = iconRes;
            this.badgeCount = badgeCount;
        }

        /**
         * Starts the tile with no badge.
         */
        public WorkspaceItem(String title, int iconRes) {
            this(title, iconRes, 0);
        }
    }
}
