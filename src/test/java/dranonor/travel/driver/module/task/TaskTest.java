/*
 * Follows the task centre from the profile screen: the task list loads, and a tap on the first
 * task opens its detail. The detail fields loaded from the test server are then checked. Both
 * screens fill from network replies, so each step polls before asserting.
 */
package dranonor.travel.driver.module.task;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.mine.MineActivity;

/** The task centre lists the driver's tasks and a tap opens the task's detail. */
public class TaskTest extends PhoneTest {

    @Test
    public void taskListThenDetail() {
        Phone.agreedAndSignedIn("13800000001");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // Tapping the task-centre row starts TaskListActivity, which nextScreen then builds from
        // the started intent.
        mine.findViewById(R.id.rl_task_center).performClick();
        TaskListActivity list = Phone.nextScreen(TaskListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The first row exists only after the list reply is bound, so the test polls for its view
        // holder.
        Phone.waitUntil("the tasks", () -> rows.findViewHolderForAdapterPosition(0) != null, 5000);
        // The click target is the row's inner layout_item view, not the row itself.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_item).performClick();

        TaskDetailActivity detail = Phone.nextScreen(TaskDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_name);
        // The detail fills in asynchronously, so the name is polled before the other fields are
        // read.
        Phone.waitUntil("the task's detail", () -> "周末冲单奖".contentEquals(name.getText()), 5000);
        // Progress is shown as done over target, here 0 of 20.
        assertEquals("0/20", ((TextView) detail.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("100元", ((TextView) detail.findViewById(R.id.tv_award)).getText().toString());
    }
}
