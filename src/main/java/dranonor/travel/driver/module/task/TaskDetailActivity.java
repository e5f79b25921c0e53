/*
 * Shows the detail of one task. start passes the task id as an extra. onCreate builds the Dagger
 * component with this activity as the view and asks the presenter to load that id, and the
 * presenter answers through showTaskDetail. Each time the page becomes visible or hidden, onResume
 * calls start2 and onStop calls detach on the presenter.
 */
package dranonor.travel.driver.module.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.task.dagger.DaggerTaskDetailComponent;
import dranonor.travel.driver.module.task.dagger.TaskDetailModule;
import dranonor.travel.driver.module.vo.TaskDetailVO;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

/**
 * 任务详情：任务名称、状态、完成进度（已完成单数 / 要求单数）、时间、要求、奖励和说明。
 */
public class TaskDetailActivity extends BaseActivity implements TaskDetailContract.View {

    private static final String EXTRA_TASK_ID = "TASK_ID";

    @Inject
    TaskDetailPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_require)
    TextView mTvRequire;
    @BindView(R.id.tv_award)
    TextView mTvAward;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;

    /**
     * Opens the detail of one task; taskId is the uuid of the task list row.
     */
    public static void start(Context context, String taskId) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        ButterKnife.bind(this);
        DaggerTaskDetailComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new TaskDetailModule(this))
                .build()
                .inject(this);

        mHeadView.getLeftView().setOnClickListener(v -> finish());
        // A missing extra gives null here, and it is passed to the presenter unchanged.
        presenter.loadTaskDetail(getIntent().getStringExtra(EXTRA_TASK_ID));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.start2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public void showTaskDetail(TaskDetailVO detail) {
        mTvName.setText(TypeUtil.getValue(detail.taskName));
        mTvStatus.setText(TypeUtil.getValue(detail.statusStr));

        // For example 3 of 10 orders shows "3/10" and a bar at 30%.
        int reached = detail.reachOrderCnt == null ? 0 : detail.reachOrderCnt;
        int required = detail.reqOrderCnt == null ? 0 : detail.reqOrderCnt;
        // The max is at least 1 and the progress is clamped to it. With 12 of 10 orders the bar is
        // full and the text reads "12/10". With no requirement the max is 1, so 0 reached gives an
        // empty bar and any higher count a full one.
        mProgressBar.setMax(Math.max(required, 1));
        mProgressBar.setProgress(Math.min(reached, Math.max(required, 1)));
        // The text uses the raw counts, so a missing requirement shows as "0/0" or, say, "3/0".
        mTvProgress.setText(reached + "/" + required);

        mTvDate.setText(TypeUtil.getValue(detail.duration));
        mTvTime.setText(TypeUtil.getValue(detail.durations));

        StringBuilder requires = new StringBuilder();
        if (detail.requires != null) {
            for (String require : detail.requires) {
                // Empty entries are skipped so that no blank lines appear, and a newline goes only
                // between kept items.
                if (TextUtils.isEmpty(require)) {
                    continue;
                }
                if (requires.length() > 0) {
                    requires.append('\n');
                }
                requires.append(require);
            }
        }
        // When the list is null or holds only empty strings, the free-text content is shown
        // instead.
        mTvRequire.setText(requires.length() > 0 ? requires.toString() : TypeUtil.getValue(detail.content));
        mTvAward.setText(TypeUtil.getValue(detail.awardStr));
        mTvDescribe.setText(TypeUtil.getValue(detail.description));
    }
}
