/*
 * Shows the driver's profile page: avatar, name and plate, work days, finished orders, score, and
 * menu rows that open other screens. Dagger injects a MinePresenter in onAttach, and ButterKnife
 * binds the views in onCreateView. On each resume the presenter is asked to start and to load the
 * user. Its showMineInfo callback fills the header and requests order counts, and the
 * showOrderCount callback sets hasScore, which the evaluation and statistics screens later
 * receive. Menu taps go through onClick, which skips rapid repeats and reports each tap to
 * SensorsData.
 */
package dranonor.travel.driver.module.main.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.data.entity.MineOrderCountEntity;
import dranonor.travel.driver.module.information.PerfectInformationActivity;
import dranonor.travel.driver.module.main.mine.dagger.DaggerMineComponent;
import dranonor.travel.driver.module.main.mine.dagger.MineModule;
import dranonor.travel.driver.module.main.mine.evaluation.EvaluationActivity;
import dranonor.travel.driver.module.main.mine.rule.ProtocolRuleActivity;
import dranonor.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import dranonor.travel.driver.module.order.bill.OrderBillActivity;
import dranonor.travel.driver.module.order.income.OfflineIncomeRecordsActivity;
import dranonor.travel.driver.module.order.list.OrderListActivity;
import dranonor.travel.driver.module.task.TaskListActivity;
import dranonor.travel.driver.module.vo.EvaluationVO;
import dranonor.travel.driver.module.vo.MineVO;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.utils.GlideCircleTransform;
import dranonor.travel.view.HeadView;

public class MineFragment extends BaseFragment implements MineContract.View {

    /**
     * The views below are assigned by MineFragment_ViewBinding when onCreateView binds the
     * inflated layout, and are null before that.
     */
    @BindView(R.id.iv_driver_avatar)
    ImageView iv_driver_avatar;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_licence_plate)
    TextView tv_licence_plate;
    @BindView(R.id.rl_passengers_evaluation)
    View rl_passengers_evaluation;
    @BindView(R.id.rl_assess_statistical)
    View rl_assess_statistical;
    @BindView(R.id.rl_message_center)
    View rl_message_center;
    @BindView(R.id.rl_helper_center)
    View rl_helper_center;
    @BindView(R.id.rl_setting)
    View rl_setting;
    @BindView(R.id.head_view)
    HeadView headView;


    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.rl_driver_home)
    RelativeLayout rlDriverHome;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_all_time)
    LinearLayout llAllTime;
    @BindView(R.id.tv_ordercount_title)
    TextView tvOrdercountTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_title)
    TextView tvScoreTitle;
    @BindView(R.id.rl_bill)
    TextView rlBill;
    @BindView(R.id.rl_money)
    TextView rlMoney;
    @BindView(R.id.rl_trip)
    TextView rlTrip;
    @BindView(R.id.rl_task_center)
    TextView rlTaskCenter;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(R.id.rl_contact_center)
    TextView rlContactCenter;
    @BindView(R.id.rl_have_score)
    RelativeLayout rlHaveScore;
    @BindView(R.id.rl_no_score)
    RelativeLayout rlNoScore;

    /**
     * Set by Dagger in onAttach through MineModule, which receives this fragment as the view;
     * onCreateView and onResume both need it to be present.
     */
    @Inject
    MinePresenter presenter;

    /**
     * Whether the last order-count response carried a score; false until showOrderCount runs, and
     * passed on to the evaluation and statistics screens.
     */
    private boolean hasScore = false;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must happen before any use of the annotated views, such as headView below.
        ButterKnife.bind(this, rootView);
        // Called once per view creation, unlike start2 and loadUserInfo, which repeat on every
        // resume.
        presenter.checkDependDriver();
        headView.setLineVisibility(false);
        // The left header button closes the hosting activity; the tap is reported to SensorsData
        // after the action.
        headView.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The right header button dials the service phone number held by SysConfigUtils.
        headView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SysConfigUtils.getInstance().dialServicePhone(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because onCreateView calls the presenter
        // straight away.
        DaggerMineComponent.builder()
                .appComponent(getAppComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the page returns to the foreground, so the profile and counts are
        // reloaded after the driver comes back from any of the opened screens.
        presenter.start2();
        presenter.loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's link to this view when the fragment is destroyed.
        presenter.detach();
    }

    @Override
    public void showMineInfo(MineVO mineVO) {
        // The order-count request is chained from the profile callback, so counts are requested
        // again after each profile result.
        presenter.loadOrderCount();
        // Loads the avatar cropped to a circle and shows the default head image while it loads.
        Glide.with(this).load(mineVO.driverAvatar)
                .placeholder(R.mipmap.mine_head)
                .transform(new GlideCircleTransform(getContext()))
                .into(iv_driver_avatar);
        tv_driver_name.setText(mineVO.getName());
        if (!TextUtils.isEmpty(mineVO.licencePlate)) {
            tv_licence_plate.setVisibility(View.VISIBLE);
            // The first 2 characters (province and city) are set apart from the rest. For example,
            // "AB12345" displays as "AB   12345"; a shorter plate is shown as it is.
            String Chinapedple = mineVO.licencePlate.substring(0, Math.min(2, mineVO.licencePlate.length()));
            String num = mineVO.licencePlate.substring(Chinapedple.length());
            tv_licence_plate.setText(Chinapedple + "   " + num);
        } else {
            // With no plate, the label is hidden and its background and text are cleared, so no
            // plate from an earlier response stays on screen.
            tv_licence_plate.setVisibility(View.GONE);
            tv_licence_plate.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            tv_licence_plate.setText("");
        }
    }

    @Override
    public void openEvaluation(EvaluationVO obj) {
        // View callback for evaluation data; it passes hasScore as set by the latest count
        // response, or false if none has arrived yet.
        EvaluationActivity.start(getContext(), obj, hasScore);
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void showOrderCount(MineOrderCountEntity mineOrderCountEntity) {
        // Work days and finished orders are shown as given; the score decides which of the two
        // score layouts is visible.
        tvOrderTime.setText(mineOrderCountEntity.getWorkDays());
        tvOrderNum.setText(mineOrderCountEntity.getFinishOrders());
        // A null or empty score counts as no score. For example, "4.9" shows the score layout and
        // sets hasScore, while "" shows the no-score layout and clears it.
        if (!TextUtils.isEmpty(mineOrderCountEntity.getOrderScore())) {
            rlHaveScore.setVisibility(View.VISIBLE);
            rlNoScore.setVisibility(View.GONE);
            tvScore.setText(mineOrderCountEntity.getOrderScore() + "");
            hasScore = true;
        } else {
            hasScore = false;
            rlHaveScore.setVisibility(View.GONE);
            rlNoScore.setVisibility(View.VISIBLE);
        }
    }


    /**
     * One handler serves twelve menu views. Each case first drops rapid repeat taps through
     * isFastClick, then opens a screen or asks the presenter to load data.
     */
    @OnClick({R.id.rl_bill, R.id.rl_money, R.id.rl_trip, R.id.rl_task_center, R.id.rl_contact_center,
            R.id.tv_user_protocol, R.id.rl_driver_home, R.id.rl_setting, R.id.rl_helper_center, R.id.rl_message_center, R.id.rl_passengers_evaluation, R.id.rl_assess_statistical})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_passengers_evaluation:
                // A fast repeat still records the tap before returning, because the return skips
                // the tracking call at the end of the method.
                if (isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // This row loads through the presenter instead of opening a screen directly; the
                // contact row works the same way through loadService.
                presenter.loadEvaluates();
                break;
            case R.id.rl_assess_statistical:
                if (isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Passes the current hasScore to the statistics screen.
                AssessmentStatisticalActivity.start(getContext(), hasScore);
                break;
            case R.id.rl_message_center:
                if (isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Navigate.openMessageCenter(getContext());
                break;
            case R.id.rl_driver_home:
                if (isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                PerfectInformationActivity.start(getContext());
                break;
            case R.id.rl_setting:
                if (isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Navigate.openSetting(getContext());
                break;
            case R.id.rl_helper_center:
                if (isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Navigate.openHelpCenter(getContext());
                break;
            case R.id.rl_bill:
                if (isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                OrderBillActivity.start(getContext());
                break;
            case R.id.rl_money:
                if (isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                OfflineIncomeRecordsActivity.start(getContext());
                break;
            case R.id.rl_trip:
                if (isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                OrderListActivity.start(getContext());
                break;
            case R.id.rl_task_center:
                if (isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                TaskListActivity.start(getContext());
                break;
            case R.id.rl_contact_center:
                if (isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                presenter.loadService();
                break;
            case R.id.tv_user_protocol:
                if (isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ProtocolRuleActivity.start(getContext());
                break;
        }
        // Every path that doesn't return early reaches this line, so each call records exactly one
        // tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Receives taps on the score and order-count views, which ButterKnife routes here separately
     * from onClick; every id takes the default branch.
     */
    @OnClick({R.id.tv_score, R.id.tv_order_time, R.id.tv_ordercount_title, R.id.tv_order_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default: {
                break;
            }
        }
    }
}
