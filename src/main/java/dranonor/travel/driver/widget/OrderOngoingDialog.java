/*
 * Full-screen bottom dialog that back press and outside touches cannot cancel. Its single continue
 * button dismisses it and then calls onChangeOrder. The ChangeOrderListener it takes is nested in
 * this class and is a separate type from the one with the same name in GoWorkDialog.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.view.Gravity;

import dranonor.travel.driver.R;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.view.dialog.ExSweetAlertDialog;

public class OrderOngoingDialog extends ExSweetAlertDialog {


    public OrderOngoingDialog(Context context, final ChangeOrderListener listener) {
        super(context, R.layout.dialog_order_ongoing);
        setBackCancelable(false);
        setTouchOutsideCancelable(false);
        getWindow().setGravity(Gravity.BOTTOM);
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);
        setDialogWidth(DisplayUtil.getScreenWidth(getContext()));
        setDialogHeight(DisplayUtil.getScreenHeight(getContext()));
        setClickListener(R.id.btn_continue_order, new OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                // Dismissal comes before the callback. The listener is used without a null check.
                sweetAlertDialog.dismiss();
                listener.onChangeOrder();
            }
        });

    }


    public interface ChangeOrderListener {

        void onChangeOrder();

    }
}
