/*
 * Central place for opening screens, mostly order screens chosen by an order's sub-status. The
 * four-argument openOrder does the routing: an order or sub-status that is null goes to the detail
 * screen, then come the wait-to-start case, 20500, the ongoing case, and finally detail; the
 * shorter overloads call it with report false. Screens opened here get their data as intent
 * extras. Screens that have their own start or launch method build their intents themselves, and
 * everything else goes through start, which adds a new task when the context is not an Activity.
 */
package dranonor.travel.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.module.login.LoginActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.main.mine.help.HelpCenterActivity;
import dranonor.travel.driver.module.main.mine.help.problem.ProblemActivity;
import dranonor.travel.driver.module.main.mine.message.MessageActivity;
import dranonor.travel.driver.module.main.mine.setting.SettingActivity;
import dranonor.travel.driver.module.main.mine.wallet.MyWalletActivity;
import dranonor.travel.driver.module.main.mine.wallet.bill.BillActivity;
import dranonor.travel.driver.module.main.mine.wallet.rules.RulesActivity;
import dranonor.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import dranonor.travel.driver.module.order.begin.OrderBeginActivity;
import dranonor.travel.driver.module.order.detail.OrderDetailActivity;
import dranonor.travel.driver.module.order.list.OrderListActivity;
import dranonor.travel.driver.module.order.ongoing.OrderOngoingActivity;
import dranonor.travel.driver.module.order.popup.OrderPopupActivity;
import dranonor.travel.driver.module.order.price.PriceCheckActivity;
import dranonor.travel.driver.module.order.price.PriceInputActivity;
import dranonor.travel.driver.module.vo.FaqVO;
import dranonor.travel.driver.module.vo.OrderVO;

/**
 * 页面跳转。
 * <p>
 * 订单页按状态分发：待出发（20100）-> OrderBeginActivity，去接乘客/等待乘客/行程中（20200-20400）
 * -> OrderOngoingActivity，确认账单（20500）-> PriceCheckActivity，其余 -> OrderDetailActivity。
 * 订单页的参数放在 ORDER_UUID、ORDER_VO 里。
 */
public class Navigate {

    private Navigate() {
    }

    // ---------------------------------------------------------------- 账号

    /**
     * Also used from SocketService after the server logs the driver out, so the task is cleared
     * and a new one started: the login screen is all that remains.
     */
    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK works only together with NEW_TASK. Together they finish every activity in the
        // app's task before login opens, so back leaves the app instead of returning to signed-in
        // screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openMain(Context context) {
        // Defers to MainActivity.start, which chooses the intent and its flags itself.
        MainActivity.start(context);
    }

    // ---------------------------------------------------------------- 订单

    public static void openOrder(Context context, OrderVO order) {
        // order must not be null here, because its uuid is read before routing; the routing
        // overload itself accepts a null order.
        openOrder(context, order.uuid, order, false);
    }

    public static void openOrder(Context context, String orderUuid, OrderVO order) {
        openOrder(context, orderUuid, order, false);
    }

    /**
     * Opens the screen for the order's current state. report is handed to the ongoing screen
     * only (it then announces the trip); the other screens have no such flag.
     */
    public static void openOrder(Context context, String orderUuid, OrderVO order, boolean report) {
        // The order of the tests matters: 20500 is checked before isOrderOngoing, so such an order
        // reaches the price check whatever isOrderOngoing would say. A null order or sub-status
        // ends on the detail screen, and a null order is passed on as its extra.
        if (order == null || order.subStatus == null) {
            openOrderDetail(context, orderUuid, order);
        } else if (order.isOrderWaitBegin()) {
            toOrderWaitBegin(context, orderUuid, order);
        } else if (order.subStatus == 20500) {
            // This branch uses order.uuid and ignores orderUuid, so the two must agree for a 20500
            // order.
            openOrderArrived(context, order);
        } else if (order.isOrderOngoing()) {
            openOrderOngoing(context, orderUuid, order, report);
        } else {
            openOrderDetail(context, orderUuid, order);
        }
    }

    /**
     * An order offered to the driver (listening on duty): the grab/accept popup.
     */
    public static void openOrder(Context context, String orderUuid, OrderVO order, DriverEntity driver) {
        // Unlike the other order screens, the popup also receives the driver entity under PARAMS;
        // ORDER_UUID and ORDER_VO use the same keys as elsewhere.
        Intent intent = new Intent(context, OrderPopupActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("ORDER_VO", order);
        intent.putExtra("PARAMS", driver);
        start(context, intent);
    }

    public static void openOrderDetail(Context context, OrderVO order) {
        openOrderDetail(context, order.uuid, order);
    }

    public static void openOrderDetail(Context context, String orderUuid, OrderVO order) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("ORDER_VO", order);
        // Both extras are always put, even when order is null, so the detail screen may get only
        // the uuid.
        start(context, intent);
    }

    /**
     * 已接单、待出发。
     */
    public static void toOrderWaitBegin(Context context, String orderUuid, OrderVO order) {
        Intent intent = new Intent(context, OrderBeginActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("ORDER_VO", order);
        start(context, intent);
    }

    public static void openOrderOngoing(Context context, String orderUuid, OrderVO order) {
        openOrderOngoing(context, orderUuid, order, false);
    }

    public static void openOrderOngoing(Context context, String orderUuid, OrderVO order, boolean report) {
        Intent intent = new Intent(context, OrderOngoingActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("ORDER_VO", order);
        // REPORT is always present on this intent, and it is false when the call comes through the
        // three-argument overload or the shorter openOrder forms.
        intent.putExtra("REPORT", report);
        start(context, intent);
    }

    /**
     * 到达目的地（20500 确认账单）：确认费用。
     */
    public static void openOrderArrived(Context context, OrderVO order) {
        // Goes through PriceCheckActivity.start rather than this class's start, so how that intent
        // is built, including any new-task flag, is decided there; order must be non-null.
        PriceCheckActivity.start(context, order.uuid, order);
    }

    /**
     * 修改/输入费用。
     */
    public static void openPriceEdit(Context context, String orderUuid, OrderVO order) {
        // As with the price check, PriceInputActivity.launch builds the intent itself.
        PriceInputActivity.launch(context, orderUuid, order);
    }

    public static void openOrders(Context context) {
        OrderListActivity.start(context);
    }

    // ---------------------------------------------------------------- 我的

    public static void openMessageCenter(Context context) {
        MessageActivity.start(context);
    }

    public static void openSetting(Context context) {
        start(context, new Intent(context, SettingActivity.class));
    }

    public static void openHelpCenter(Context context) {
        start(context, new Intent(context, HelpCenterActivity.class));
    }

    /**
     * 常见问题详情。
     */
    public static void openFaqDetail(Context context, FaqVO faq) {
        ProblemActivity.start(context, faq);
    }

    // ---------------------------------------------------------------- 钱包

    /**
     * 钱包余额。
     */
    public static void openBalance(Context context) {
        start(context, new Intent(context, MyWalletActivity.class));
    }

    public static void toWithdrawal(Context context) {
        start(context, new Intent(context, WithdrawalActivity.class));
    }

    /**
     * 提现申请已提交：打开提现记录，新申请在其中。
     */
    public static void toWithdrawalSuccess(Context context) {
        // Opens the same record screen as toWithdrawalRecord; the two differ only in the name the
        // caller uses.
        start(context, new Intent(context, WithdrawaleRecordActivity.class));
    }

    /**
     * 可提现金额说明：提现规则。
     */
    public static void toWithdrawableAmount(Context context) {
        start(context, new Intent(context, RulesActivity.class));
    }

    public static void toBill(Context context) {
        start(context, new Intent(context, BillActivity.class));
    }

    public static void toWithdrawalRecord(Context context) {
        start(context, new Intent(context, WithdrawaleRecordActivity.class));
    }

    /**
     * 规则说明。
     */
    public static void toSpecification(Context context) {
        // Opens the same rules screen as toWithdrawableAmount.
        start(context, new Intent(context, RulesActivity.class));
    }

    /**
     * 提现详情。
     */
    public static void openWithdrawalDetail(Context context, String cashUuid) {
        WithdrawDetailsActivity.start(context, cashUuid);
    }

    /**
     * A context that is not an Activity (a service, the application) needs a new task.
     */
    private static void start(Context context, Intent intent) {
        // Any Context works: the flag is added only when there is no activity task to join, and
        // the intent is otherwise started as given.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
