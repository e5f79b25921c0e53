/*
 * Starts a phone call to an order's passenger, choosing the path from flags on the order.
 * handleOrder stores the order, which later steps read, so it must run before any dialing.
 * Self-type or non-zero-platform orders go straight to startCall(false); other orders show a
 * cached ContactPassengerDialog whose choices dial immediately. startCall first shows an
 * anonymous-contact confirmation when the order uses a virtual number. Both startCall branches
 * request CALL_PHONE before dialing. dialPhone picks passMob for true and the order's
 * getPassengerPhone() for false.
 */
package dranonor.travel.driver.module.order;

import android.Manifest;

import cn.pedant.SweetAlert.SweetAlertDialog;

import dranonor.travel.base.LibBaseActivity;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.utils.PhoneUtil;
import dranonor.travel.utils.SP;

import rx.functions.Action0;

public class OrderCallHelper {
    private final LibBaseActivity activity;
    private OrderVO order;
    /**
     * Created lazily by getContactDialog and reused until cleared by the close button or
     * dismissContactDialog.
     */
    private ContactPassengerDialog contactDialog;

    public OrderCallHelper(LibBaseActivity activity) {
        this.activity = activity;
    }

    public void handleOrder(OrderVO order) {
        this.order = order;
        // Example: typeSelf 0 with platformType 2 skips the dialog and calls startCall(false);
        // only typeSelf other than 1 with platformType 0 reaches the dialog.
        if (this.order.typeSelf == 1 || this.order.platformType != 0) {
            startCall(false);
        } else {
            getContactDialog().show();
        }
    }

    /**
     * Also nulls the cache, so the next getContactDialog builds a fresh dialog.
     */
    public void dismissContactDialog() {
        if (contactDialog != null) {
            contactDialog.dismiss();
            contactDialog = null;
        }
    }

    /**
     * Has a side effect: each check of a virtual-number order (isVrPhoneNum 1) writes its uuid
     * under KEY_SHOW_ANONYMOUS_ORDER.
     */
    private boolean isAnonymousOrder() {
        if (order.isVrPhoneNum == 1) {
            SP.getInstance(activity).put("KEY_SHOW_ANONYMOUS_ORDER",order.uuid);
            return true;
        }
        return false;
    }

    private void startCall(boolean callPassengerNumer) {
        if (isAnonymousOrder()) {
            // Dialing waits for the confirm button; cancel just closes the alert, and nothing is
            // dialed.
            new SweetAlertDialog(activity, 0)
                    .setTitleText("匿名联系")
                    .setContentText("为保护双方隐私，您与乘客将通过匿名小号联系，无法得知对方真实号码")
                    .setCancelText("取消")
                    .setConfirmText("拨号")
                    .showCancelButton(true)
                    .setCancelClickListener((sweetAlertDialog) -> sweetAlertDialog.dismiss())
                    .setConfirmClickListener(sweetAlertDialog-> onAnonymousConfirmed(callPassengerNumer, sweetAlertDialog))
                    .show();
        } else {
            activity.requestPermission(
                    new String[]{Manifest.permission.CALL_PHONE},
                    new Action0() {
                        @Override
                        public void call() {
                            dialPhone(callPassengerNumer);
                        }
                    },
                    activity.getString(R.string.open_call_permission));
        }
    }

    private void onAnonymousConfirmed(boolean callPassengerNumer, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        activity.requestPermission(
                new String[]{Manifest.permission.CALL_PHONE},
                new Action0() {
                    @Override
                    public void call() {
                        dialPhone(callPassengerNumer);
                    }
                },
                activity.getString(R.string.open_call_permission));
    }

    private ContactPassengerDialog getContactDialog() {
        if (contactDialog == null) {
            // The listener's boolean goes unchanged to dialPhone, so true dials passMob and false
            // dials getPassengerPhone().
            contactDialog = new ContactPassengerDialog(activity, new ContactPassengerDialog.ChangeOrderListener() {
                @Override
                public void onCallChoice(boolean isAnonymous) {
                    dialPhone(isAnonymous);
                }

                @Override
                public void onDismissed() {
                    // Only the close button reaches here; after a call choice the dismissed dialog
                    // stays cached and is shown again next time.
                    contactDialog = null;
                }
            });
        }
        return contactDialog;
    }

    private void dialPhone(boolean callPassengerNumer) {
        if (callPassengerNumer) {
            PhoneUtil.call(activity, order.passMob);
        } else {
            PhoneUtil.call(activity, getPassengerPhone());
        }
    }

    public String getPassengerPhone() {
        // Returns an empty string before any handleOrder call.
        if (order == null) {
            return "";
        }
        return order.getPassengerPhone();
    }

}
