package dranonor.travel.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.module.order.begin.OrderBeginActivity;
import dranonor.travel.driver.module.vo.OrderVO;

/** O9: the call button of an accepted order dials the passenger, through the contact dialog where the order asks for it. */
public class OrderCallTest extends PhoneTest {

    /** A platform order (typeSelf 2): the dialog offers the virtual number (passMob) or the passenger's own. */
    @Test
    public void contactDialogDialsTheVirtualOrTheRealNumber() {
        Phone.agreedAndSignedIn("13800000001");
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        OrderVO order = acceptedOrder(2, 0);
        OrderBeginActivity begin = openBegin(order);

        tap(begin.findViewById(R.id.iv_call));
        ContactPassengerDialog dialog = (ContactPassengerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.btn_continue_order));
        assertFalse(dialog.isShowing());
        assertEquals("tel:17000001234", dialled());

        tap(begin.findViewById(R.id.iv_call));
        tap(((ContactPassengerDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_close_car));
        assertEquals("tel:13911112222", dialled());
    }

    /** The driver's own order with a virtual number: a notice first, then the call. */
    @Test
    public void anonymousOrderShowsTheNoticeBeforeDialling() {
        Phone.agreedAndSignedIn("13800000001");
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        OrderVO order = acceptedOrder(1, 1);
        OrderBeginActivity begin = openBegin(order);

        tap(begin.findViewById(R.id.iv_call));
        SweetAlertDialog notice = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(null, shadowOf(Phone.app()).getNextStartedActivity());
        tap(notice.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertEquals("tel:13911112222", dialled());
    }

    private static String dialled() {
        Intent call = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An accepted order (20100) whose passenger has the number 13911112222 and the virtual number
     * 17000001234, taken through the app's OrderRepository.
     */
    private static OrderVO acceptedOrder(int typeSelf, int virtualNumber) {
        JSONObject o = server.store.createOrder(server.store.driverByPhone("13800000001"), new HashMap<>());
        o.put("typeSelf", typeSelf);
        o.put("isVrPhoneNum", virtualNumber);
        o.put("passMob", "17000001234");
        o.put("actualPassMob", "13911112222");
        OrderRepository orders = Application.getAppComponent().orderRepository();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", o.getString("uuid"));
        params.put("operateCode", "1");
        return OrderVO.createFrom(orders.acceptOrder(params).toBlocking().first());
    }

    private static OrderBeginActivity openBegin(OrderVO order) {
        Intent intent = new Intent(Phone.app(), OrderBeginActivity.class);
        intent.putExtra("ORDER_UUID", order.uuid);
        intent.putExtra("ORDER_VO", order);
        OrderBeginActivity begin = Robolectric.buildActivity(OrderBeginActivity.class, intent).setup().get();
        Phone.waitUntil("the order loaded", () -> true, 500);
        return begin;
    }
}
