/*
 * Full-screen bottom dialog that shows the given message and offers two buttons. Each button
 * dismisses the dialog and then reports the choice to the ShowAreaListener. Back press and outside
 * touches are switched off.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import dranonor.travel.driver.R;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.view.dialog.ExSweetAlertDialog;

public class NotAreaDialog extends ExSweetAlertDialog {


    public NotAreaDialog(Context context, String message, final ShowAreaListener listener) {
        super(context, R.layout.dialog_not_area);
        ((TextView)findViewById(R.id.tv_message)).setText(message);

        setBackCancelable(false);
        setTouchOutsideCancelable(false);

        getWindow().setGravity(Gravity.BOTTOM);
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);

        setDialogWidth(DisplayUtil.getScreenWidth(getContext()));
        setDialogHeight(DisplayUtil.getScreenHeight(getContext()));
        // The dialog is dismissed before the callback runs. The listener is called without a null
        // check, so a null listener throws on the first tap.
        setClickListener(R.id.btn_show_area, new OnSweetClickListener() {

            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                listener.onShowArea();
            }
        });
        setClickListener(R.id.btn_know, new OnSweetClickListener() {

            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                listener.onKnow();
            }
        });
    }


    public interface ShowAreaListener {

        void onShowArea();

        void onKnow();
    }




}
