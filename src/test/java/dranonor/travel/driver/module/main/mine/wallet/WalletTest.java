/*
 * Covers the wallet flow of driver 13800000001: the balance shown against the store's
 * canCashAmount, a withdrawal through the form, the form's input checks, and picking a bank.
 * wallet() signs in, launches MainActivity and waits for the system config before opening the
 * balance. form() builds on it by opening the withdrawal form and feeding it a bank and a city
 * through Robolectric's result queue. A test that swaps a server route puts the original back in
 * finally.
 */
package dranonor.travel.driver.module.main.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.mine.wallet.rules.RulesActivity;
import dranonor.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;
import dranonor.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.SysConfigUtils;
import stubserver.StubServer;

/** Wallet balance, withdraw, pick a bank. */
public class WalletTest extends PhoneTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap; the main looper then runs, as ButterKnife re-enables its click listeners through it. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject driver() {
        // Read from the store on each call, so values taken before and after a withdrawal differ.
        return server.store.driverByPhone("13800000001");
    }

    private static MyWalletActivity wallet() {
        Phone.agreedAndSignedIn("13800000001");
        MainActivity main = Phone.launch(MainActivity.class);
        // the main screen loads the fee settings the wallet uses
        Phone.waitUntil("the system config", () -> SysConfigUtils.getInstance().getConfig() != null, 10000);
        Navigate.openBalance(main);
        MyWalletActivity wallet = Phone.nextScreen(MyWalletActivity.class);
        // Uses the withdraw button's enabled state as the sign that the balance is in.
        Phone.waitUntil("the balance", () -> wallet.findViewById(R.id.btn_withdrawal).isEnabled(), 10000);
        return wallet;
    }

    /** Opens the withdrawal form with bank and city picked; returns it once the driver's data is in. */
    private static WithdrawalActivity form() {
        tap(wallet(), R.id.btn_withdrawal);
        WithdrawalActivity form = Phone.nextScreen(WithdrawalActivity.class);
        // The account name is filled from the driver's data, and until it shows the form is not
        // ready for input.
        Phone.waitUntil("the withdrawable amount", () -> !text(form, R.id.tv_account_name).isEmpty(), 10000);
        ShadowActivity shadow = shadowOf(form);
        tap(form, R.id.tv_bank);
        // Taps on the bank and city fields start activities for result. Instead of running those
        // screens, the started intents are taken from the shadow and answered with RESULT_OK and
        // the extras the form reads: BANK, then PROVINCE and CITY.
        ShadowActivity.IntentForResult bank = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(bank.intent, Activity.RESULT_OK, new Intent().putExtra("BANK", "招商银行"));
        tap(form, R.id.tv_bank_city);
        ShadowActivity.IntentForResult city = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(city.intent, Activity.RESULT_OK, new Intent().putExtra("PROVINCE", "北京市").putExtra("CITY", "北京市"));
        return form;
    }

    private static void fill(WithdrawalActivity form, String card, String amount, String password) {
        ((EditText) form.findViewById(R.id.et_withdrawal_account)).setText(card);
        ((EditText) form.findViewById(R.id.et_withdrawal_money)).setText(amount);
        ((EditText) form.findViewById(R.id.et_login_password)).setText(password);
    }

    @Test
    public void walletShowsTheWithdrawableBalance() {
        // %.2f renders the store's amount with two decimals, e.g. 1234.5 as 1234.50, which is how
        // the balance label is compared.
        String expected = String.format("%.2f", driver().getDoubleValue("canCashAmount"));
        MyWalletActivity wallet = wallet();
        assertEquals(expected, text(wallet, R.id.tv_balance));
        assertTrue(text(wallet, R.id.tv_notice).contains("2"));
    }

    @Test
    public void withdrawingToACardLowersTheBalanceAndOpensTheRecords() throws Exception {
        // Wraps the withdrawal route so it records the password parameter before handing the call
        // to the original handler. The finally block restores the original even when withdraw()
        // fails.
        StubServer.Route original = route("token/user/cash/add");
        AtomicReference<String> password = new AtomicReference<>();
        server.route("token/user/cash/add", c -> {
            password.set(c.str("password"));
            return original.handle(c);
        });
        try {
            withdraw();
        } finally {
            server.route("token/user/cash/add", original);
        }
        // the password travels RSA-encrypted (base64), never as typed
        assertTrue(password.get().length() > 100);
        assertFalse(password.get().contains("123456"));
    }

    private void withdraw() {
        // Taken before the form opens, so the drop of exactly 100 can be checked once the server
        // has handled it.
        double before = driver().getDoubleValue("canCashAmount");
        WithdrawalActivity form = form();
        assertEquals("北京市", text(form, R.id.tv_bank_city));
        fill(form, "6222020200112233445", "100", "123456");
        // The button enables only with card, amount and password filled, plus the bank and city
        // set by form().
        assertTrue(form.findViewById(R.id.btn_withdrawal).isEnabled());
        tap(form, R.id.btn_withdrawal);
        // The form finishes itself after a successful withdrawal, so isFinishing() marks the
        // reply.
        Phone.waitUntil("the withdrawal", form::isFinishing, 10000);
        // e.g. 500.00 before leaves 400.00; the 0.001 delta absorbs floating point error.
        assertEquals(before - 100, driver().getDoubleValue("canCashAmount"), 0.001);
        // Reads the first withdrawal in the store's list and expects it to be the one just made,
        // carrying the bank picked and the card typed.
        JSONObject record = server.store.list("withdrawals").getJSONObject(0);
        assertEquals("招商银行", record.getString("accountBank"));
        assertEquals("6222020200112233445", record.getString("collectAccount"));
        // Success then opens the withdrawal history.
        Phone.nextScreen(WithdrawaleRecordActivity.class);
    }

    @Test
    public void withdrawalFormRejectsBadCardsAndAmounts() {
        double before = driver().getDoubleValue("canCashAmount");
        WithdrawalActivity form = form();
        // Each row holds card, amount and the toast expected. A 17-digit card fails the format
        // check. A 16-digit card passes it, so the next three rows reach the amount checks: 2 does
        // not cover the fees, the balance plus 1 exceeds the limit, and a lone dot is not above
        // zero.
        String[][] cases = {
                {"62220202001122334", "100", form.getString(R.string.invalid_format)},
                {"6222020200112233", "2", form.getString(R.string.withdrawal_amount_is_not_enough_to_pay_the_fees)},
                {"6222020200112233", String.valueOf(before + 1), form.getString(R.string.withdrawal_amount_exceeds_the_limit)},
                {"6222020200112233", ".", form.getString(R.string.withdrawal_amount_more_than_zero)},
        };
        // The form stays open across cases. Each fill overwrites all three fields, and only the
        // latest toast is compared.
        for (String[] c : cases) {
            fill(form, c[0], c[1], "123456");
            tap(form, R.id.btn_withdrawal);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // the withdrawable amount explains itself with the rules
        tap(form, R.id.tv_can_be_withdrawal_amount);
        Phone.nextScreen(RulesActivity.class);
        // None of the rejected taps changed the balance.
        assertEquals(before, driver().getDoubleValue("canCashAmount"), 0.001);
    }

    @Test
    public void pickingABankReturnsItsName() {
        Phone.agreedAndSignedIn("13800000001");
        // Built directly with an explicit intent rather than reached through the wallet.
        SelectBankActivity banks = org.robolectric.Robolectric.buildActivity(SelectBankActivity.class,
                new Intent(Phone.app(), SelectBankActivity.class)).setup().get();
        RecyclerView list = banks.findViewById(R.id.recycler_view);
        // the header, then the stand-in's three banks
        Phone.waitUntil("the banks", () -> list.getAdapter().getItemCount() == 4, 10000);
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out by hand before asking for position 3, the last of the three banks.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.layout_item).performClick();
        assertTrue(banks.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        assertEquals("招商银行", shadowOf(banks).getResultIntent().getStringExtra("BANK"));
    }
}
