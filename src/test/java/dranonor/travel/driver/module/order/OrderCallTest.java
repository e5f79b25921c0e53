/*
 * Checks how the call button on an accepted order's screen dials. Orders are created with chosen
 * typeSelf and isVrPhoneNum fields, accepted through Orders, and shown by openBegin. With
 * CALL_PHONE granted, each dial is read from the application's started activities as an
 * ACTION_CALL intent with its tel: URI. One test goes through ContactPassengerDialog to both
 * numbers; the other needs a notice confirmed before any call starts.
 */
package dranonor.travel.driver.module.order;

import static dranonor.travel.driver.module.order.Orders.openBegin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.order.begin.OrderBeginActivity;
import dranonor.travel.driver.module.vo.OrderVO;

/** The call button of an accepted order dials the passenger, through the contact dialog where the order asks for it. */
public class OrderCallTest extends PhoneTest {

    /** A platform order (typeSelf 2): the dialog offers the virtual number (passMob) or the passenger's own. */
    @Test
    public void contactDialogDialsTheVirtualOrTheRealNumber() {
        Phone.agreedAndSignedIn("13800000001");
        // Granted up front so the dial can be read as an ACTION_CALL intent.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        OrderVO order = acceptedOrder(2, 0);
        OrderBeginActivity begin = openBegin(order);

        tap(begin.findViewById(R.id.iv_call));
        ContactPassengerDialog dialog = (ContactPassengerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The continue button dials the virtual number 17000001234 and closes the dialog.
        tap(dialog.findViewById(R.id.btn_continue_order));
        assertFalse(dialog.isShowing());
        assertEquals("tel:17000001234", dialled());

        // The dialog is shown afresh for the second choice, and btn_close_car dials the real
        // number.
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
        // Nothing is started while the notice is open.
        assertEquals(null, shadowOf(Phone.app()).getNextStartedActivity());
        tap(notice.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertEquals("tel:13911112222", dialled());
    }

    private static String dialled() {
        // Each call consumes one started intent, so two dials in a test read two intents in order.
        Intent call = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }

    private static void tap(View v) {
        v.performClick();
        // Idling the main looper runs work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An accepted order (20100) whose passenger has the number 13911112222 and the virtual number
     * 17000001234 (fields the stand-in creates the order with), taken through the app's OrderRepository.
     */
    private static OrderVO acceptedOrder(int typeSelf, int virtualNumber) {
        // All values go as strings, as the fields map is Map<String, String>.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("typeSelf", String.valueOf(typeSelf));
        fields.put("isVrPhoneNum", String.valueOf(virtualNumber));
        fields.put("passMob", "17000001234");
        fields.put("actualPassMob", "13911112222");
        return Orders.accepted(Orders.created(fields));
    }
}
