/*
 * Shows a full-screen dialog anchored to the bottom of the window, with its own enter and exit
 * animations and three buttons, and reports the choice to a ChangeOrderListener. Each button first
 * dismisses the dialog and then calls the listener. The close button calls onDismissed, the
 * continue button calls onCallChoice(true), and the close-car button calls onCallChoice(false).
 */
package dranonor.travel.driver.module.order;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import dranonor.travel.driver.R;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.view.dialog.ExSweetAlertDialog;

public class ContactPassengerDialog extends ExSweetAlertDialog {
    public ContactPassengerDialog(Context context, ChangeOrderListener listener) {
        super(context, R.layout.dialog_contact_passenger);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);

        // The dialog is sized to the whole screen; with bottom gravity, its layout decides where
        // visible content actually sits.
        setDialogWidth(DisplayUtil.getScreenWidth(getContext()));
        setDialogHeight(DisplayUtil.getScreenHeight(getContext()));

        setClickListener(R.id.btn_close, new OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog dialog) {
                dialog.dismiss();
                listener.onDismissed();
            }
        });

        setClickListener(R.id.btn_continue_order, new OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog dialog) {
                dialog.dismiss();
                listener.onCallChoice(true);
            }
        });

        setClickListener(R.id.btn_close_car, new OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog dialog) {
                dialog.dismiss();
                listener.onCallChoice(false);
            }
        });
    }

    /**
     * The owner uses onDismissed to drop any reference it caches; only the close button triggers
     * it.
     */
    public interface ChangeOrderListener {
        void onCallChoice(boolean isAnonymous);
        void onDismissed();
    }
}
