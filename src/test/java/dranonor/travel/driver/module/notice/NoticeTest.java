/*
 * Starts NoticeActivity, waits for its banner to appear and taps it to reach the list. Row 0 is
 * expected to be a plain notice that opens NoticeDetailActivity with its text, and row 1 a link
 * notice that opens WebActivity.
 */
package dranonor.travel.driver.module.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.notice.list.NoticeListActivity;
import dranonor.travel.driver.module.web.WebActivity;

/** The notices banner opens the list; a plain notice opens its detail, a link notice a web page. */
public class NoticeTest extends PhoneTest {

    private static void tap(RecyclerView list, int position) {
        // Waits for the row's view holder, clicks its lay_item child, then runs the main looper so
        // work posted by the click has run.
        Phone.waitUntil("the notices", () -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lay_item).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerListDetailAndLink() {
        Phone.agreedAndSignedIn("13800000001");
        NoticeActivity host = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        View banner = host.findViewById(R.id.layout_notice);
        Phone.waitUntil("the banner", () -> banner.getVisibility() == View.VISIBLE, 5000);
        banner.performClick();

        NoticeListActivity list = Phone.nextScreen(NoticeListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rec_list);
        tap(rows, 0);
        NoticeDetailActivity detail = Phone.nextScreen(NoticeDetailActivity.class);
        assertEquals("春节期间请注意安全驾驶。", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        // Tapped on the list activity still held after the detail opened.
        tap(rows, 1);
        Phone.nextScreen(WebActivity.class);
    }
}
