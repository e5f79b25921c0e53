/*
 * Wraps CommonDialog so callers get a titleless message dialog whose buttons forward to an
 * OnDefaultListener. The back key and outside taps are tied to the same cancelable flag as the
 * cancel button.
 */
package dranonor.travel.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import dranonor.travel.driver.widget.CommonDialog;

/**
 * Builds the app's standard message dialogs. The dialog is returned unshown.
 */
public class DialogCreator {

    /**
     * Private, so the class only serves its static factory.
     */
    private DialogCreator() {
    }

    /**
     * @param cancelable false gives a dialog with only the confirm button that back and outside
     *                   taps can't close; true adds a cancel button and allows both
     */
    public static Dialog createDialog(Context context, String message, boolean cancelable,
                                      final OnDefaultListener listener) {
        // The cancel label is passed only when cancelable and is null otherwise. The listener may
        // be null, and then both button callbacks do nothing here.
        CommonDialog dialog = new CommonDialog(context, null, message, cancelable ? "取消" : null, "确定",
                new CommonDialog.ClickListener() {
                    @Override
                    public void onConfirm() {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
