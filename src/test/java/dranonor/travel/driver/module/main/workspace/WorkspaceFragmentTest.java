/*
 * Opens the second tab of MainActivity and waits for the workspace fragment's view and for the
 * driver's name and plate. It then taps grid items to check that the first trip item opens the
 * order list and the third car item opens maintenance with extras.
 */
package dranonor.travel.driver.module.main.workspace;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.information.mainten.CarMaintenListActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.order.list.OrderListActivity;

/** The workspace tab shows the driver and car, and its grids open their screens. */
public class WorkspaceFragmentTest extends PhoneTest {

    /**
     * Scans the attached fragments and returns null until WorkspaceFragment has created its view;
     * the wait on it polls this.
     */
    private static View workspace(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkspaceFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static void tap(RecyclerView grid, int position) {
        Phone.waitUntil("the grid", () -> grid.findViewHolderForAdapterPosition(position) != null, 5000);
        // The grids take taps through a touch listener, as a finger gives them.
        View item = grid.findViewHolderForAdapterPosition(position).itemView;
        // The centre of the item in the grid's coordinates, which is where the touch lands.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, with no move in between.
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void workspaceShowsDriverAndCarAndOpensOrdersAndMaintenance() {
        Phone.agreedAndSignedIn("13800000001");
        MainActivity main = Phone.launch(MainActivity.class);
        ((com.ogaclejapan.smarttablayout.SmartTabLayout) main.findViewById(R.id.stl_tabs)).getTabAt(1).performClick();
        Phone.waitUntil("the workspace", () -> workspace(main) != null, 5000);
        View page = workspace(main);
        TextView name = page.findViewById(R.id.tv_driver_name);
        TextView car = page.findViewById(R.id.tv_car_no);
        Phone.waitUntil("the driver's details", () -> name.getText().toString().contains("张师傅")
                && car.getText().toString().contains("京A12345"), 10000);
        // getNextStartedActivity removes one intent per call, so the loop empties the queue and
        // the screen checks below see only what the grid taps start.
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
            // prompts the app raised on its own start
        }

        tap(page.findViewById(R.id.rcv_trip), 0);
        Phone.nextScreen(OrderListActivity.class);
        tap(page.findViewById(R.id.rcv_car), 2);
        CarMaintenListActivity mainten = Phone.nextScreen(CarMaintenListActivity.class);
        // The maintenance list must be opened with extras present.
        assertTrue(mainten.getIntent().getExtras() != null);
    }
}
