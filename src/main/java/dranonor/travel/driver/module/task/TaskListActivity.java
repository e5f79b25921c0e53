/*
 * Shows a list of tasks: on create it binds its views, builds its Dagger component to inject a
 * presenter, sets up the recycler with an adapter and empty view, and asks the presenter to load
 * tasks. The presenter answers through showTaskList, which replaces the adapter's contents, and
 * tapping a row opens the detail screen with that task's uuid. Resume and stop are passed on to
 * the presenter.
 */
package dranonor.travel.driver.module.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.task.dagger.DaggerTaskListComponent;
import dranonor.travel.driver.module.task.dagger.TaskListModule;
import dranonor.travel.driver.module.vo.TaskListVO;
import dranonor.travel.view.HeadView;

public class TaskListActivity extends BaseActivity implements TaskListContract.View {

    @Inject
    TaskListPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Start this activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TaskListActivity.class);
        context.startActivity(intent);
    }

    TaskListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        // Views must be bound before the adapter and recycler setup below, which use mTvEmpty and
        // mRecyclerView.
        ButterKnife.bind(this);

        // Injection has to finish before presenter.loadTaskList runs below; the module is given
        // this activity.
        DaggerTaskListComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new TaskListModule(this))
                .build()
                .inject(this);

        adapter = new TaskListAdapter(this);
        adapter.setEmptyView(mTvEmpty);
        // Registers onItemClick for the layout_item view of each row; the handler uses only the
        // row item's uuid.
        adapter.setOnItemClickListener(R.id.layout_item, this::onItemClick);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // Runs once per creation, while start2 in onResume runs on every return to the foreground.
        presenter.loadTaskList();
    }

    private void onItemClick(int pos, View view, TaskListVO vo) {
        TaskDetailActivity.start(this, vo.getUuid());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.start2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with start2 in onResume, so the presenter is detached each time the screen stops.
        presenter.detach();
    }

    @Override
    public boolean isLoadingShown() {
        // Always reports that no loading view is shown.
        return false;
    }

    @Override
    public void showTaskList(List<TaskListVO> list) {
        adapter.replaceAll(list);
    }
}
