/*
 * Opens OfflineActivity, finds the RecyclerView of its OfflineListFragment, and taps the status of
 * the row named 天津市. It then polls until that row's status reads 已下载.
 */
package dranonor.travel.driver.module.offline;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;

/** The open cities are listed and a tap downloads the city's offline map. */
public class OfflineActivityTest extends PhoneTest {

    private static View row(RecyclerView list, String city) {
        // Only children the list has laid out are scanned, so a city off screen yields null, as
        // does no match. The name must equal the text exactly.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            if (name != null && city.contentEquals(name.getText())) {
                return row;
            }
        }
        return null;
    }

    private static View listPage(OfflineActivity screen) {
        // Null until OfflineListFragment has created its view, which the first wait polls.
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OfflineListFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void tapACityToDownloadIt() {
        Phone.agreedAndSignedIn("13800000001");
        OfflineActivity screen = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        Phone.waitUntil("the city list", () -> listPage(screen) != null, 5000);
        RecyclerView list = listPage(screen).findViewById(R.id.recycler_view);
        Phone.waitUntil("the open cities", () -> row(list, "天津市") != null, 10000);
        // The tap goes to the status label, not to the row.
        row(list, "天津市").findViewById(R.id.tv_status).performClick();
        Phone.waitUntil("the downloaded city", () -> {
            // The row is looked up again on each poll, since the list may bind the city to another
            // child view.
            View row = row(list, "天津市");
            return row != null && ((TextView) row.findViewById(R.id.tv_status)).getText().toString().startsWith("已下载");
        }, 10000);
    }
}
