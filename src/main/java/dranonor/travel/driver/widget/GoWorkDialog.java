/*
 * Bottom-anchored dialog built from the go-order layout and sized to the full screen width and
 * height. Back press and outside touches do not cancel it, and it slides in and out with the
 * selecter animations.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.view.Gravity;

import dranonor.travel.driver.R;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.view.dialog.ExSweetAlertDialog;

public class GoWorkDialog extends ExSweetAlertDialog {


    public GoWorkDialog(Context context) {
        super(context, R.layout.dialog_go_order);
        setBackCancelable(false);
        setTouchOutsideCancelable(false);
        getWindow().setGravity(Gravity.BOTTOM);
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);
        setDialogWidth(DisplayUtil.getScreenWidth(getContext()));
        setDialogHeight(DisplayUtil.getScreenHeight(getContext()));
    }




    public interface ChangeOrderListener {

        void onChangeOrder();

    }


}
