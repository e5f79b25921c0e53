/*
 * Opens the withdrawal rules from the wallet and checks the two rules the server returns. All
 * rules start collapsed, and expanding the second leaves the first collapsed.
 */
package dranonor.travel.driver.module.main.mine.wallet.rules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.mine.wallet.MyWalletActivity;
import dranonor.travel.driver.util.Navigate;

/** The withdrawal rules, one expanded at a time. */
public class RulesActivityTest extends PhoneTest {

    /**
     * Measures to exactly 1000 by 2000 and lays the list out on every call, since RecyclerView
     * binds view holders only in layout. Calling it again after a tap means the state set by the
     * tap is read from a freshly laid-out row.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rulesFromTheServerExpandOneAtATime() {
        Phone.agreedAndSignedIn("13800000001");
        Navigate.openBalance(Phone.app());
        MyWalletActivity wallet = Phone.nextScreen(MyWalletActivity.class);
        wallet.findViewById(R.id.rl_specification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RulesActivity rules = Phone.nextScreen(RulesActivity.class);
        RecyclerView list = rules.findViewById(R.id.recycler_view);
        // Exactly two rules are expected from the server.
        Phone.waitUntil("the rules", () -> list.getAdapter().getItemCount() == 2, 10000);
        View first = row(list, 0);
        // Row 0's title is the first rule from the server.
        assertEquals("手续费", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.tv_content).getVisibility());
        // Expanding row 1 must not open row 0, which is the one-at-a-time rule.
        row(list, 1).findViewById(R.id.ll_arrow).performClick();
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_content).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_content).getVisibility());
    }
}
