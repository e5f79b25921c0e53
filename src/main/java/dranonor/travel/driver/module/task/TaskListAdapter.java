/*
 * Shows TaskListVO rows with the item_task_list layout, filling the title, duration and status
 * text from each item.
 */
package dranonor.travel.driver.module.task;

import android.content.Context;

import java.util.ArrayList;

import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.adapter.internal.SuperViewHolder;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.vo.TaskListVO;

public class TaskListAdapter extends SuperAdapter<TaskListVO> {
    /**
     * @param context The context
     */
    public TaskListAdapter(Context context) {
        // Starts with an empty list; rows come later through replaceAll, called from the activity.
        super(context, new ArrayList<>(), R.layout.item_task_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TaskListVO item) {
        // setText returns the holder, which lets the three calls chain.
        holder.setText(R.id.tv_title, item.getTitleStr())
                .setText(R.id.tv_duration, item.getDurationStr())
                .setText(R.id.tv_status, item.getStatusStr())
        ;
    }
}
