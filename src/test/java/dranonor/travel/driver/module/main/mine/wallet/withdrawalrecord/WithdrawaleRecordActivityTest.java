/*
 * Puts a failed withdrawal of 66.0 for driver d0001 into the store's withdrawals, opens the
 * history from the wallet and checks that the first row shows it as failed. Tapping that row opens
 * the details screen, whose amount, serial number and reason must come from the same record.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.mine.wallet.MyWalletActivity;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.view.refreshview.ExRefreshView;

/** Withdrawal history, one withdrawal's details. */
public class WithdrawaleRecordActivityTest extends PhoneTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsTheDriversWithdrawalsAndOpensTheirDetails() {
        JSONObject failed = new JSONObject();
        failed.put("uuid", "cash-test-1");
        failed.put("driverUuid", "d0001");
        failed.put("cash", 66.0);
        failed.put("cashFee", 2.0);
        // Status 3 is the value the history is expected to label 提现失败, as the row check below
        // asserts.
        failed.put("status", 3);
        failed.put("collectType", 1);
        failed.put("collectAccount", "6222020200112233");
        failed.put("serialNum", "TX-test-1");
        failed.put("reason", "户名不符");
        failed.put("createTime", System.currentTimeMillis());
        // Added at index 0, the position the test then reads from the list.
        server.store.list("withdrawals").add(0, failed);

        Phone.agreedAndSignedIn("13800000001");
        Navigate.openBalance(Phone.app());
        MyWalletActivity wallet = Phone.nextScreen(MyWalletActivity.class);
        wallet.findViewById(R.id.rl_withdrawal_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WithdrawaleRecordActivity records = Phone.nextScreen(WithdrawaleRecordActivity.class);
        // The list sits inside ExRefreshView and is reached through getRecyclerView().
        RecyclerView list = ((ExRefreshView) records.findViewById(R.id.ex_refresh_view)).getRecyclerView();
        Phone.waitUntil("the records", () -> list.getAdapter().getItemCount() > 0, 10000);
        // Laid out by hand so that position 0 has a view holder to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("提现失败", ((TextView) first.findViewById(R.id.tv_statue)).getText().toString());
        first.performClick();

        WithdrawDetailsActivity details = Phone.nextScreen(WithdrawDetailsActivity.class);
        Phone.waitUntil("the details", () -> !text(details, R.id.tv_amount).isEmpty(), 10000);
        // cash 66.0 is shown with two decimals and the unit 元.
        assertEquals("66.00元", text(details, R.id.tv_amount));
        assertTrue(text(details, R.id.tv_serial_num).contains("TX-test-1"));
        assertTrue(text(details, R.id.tv_reason).contains("户名不符"));
    }
}
