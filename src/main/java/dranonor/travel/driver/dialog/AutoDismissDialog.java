/*
 * Base class for dialogs: subclasses inherit closing on an outside touch, applied each time the
 * dialog starts, and a dismiss that does not fail once state is saved.
 */
package dranonor.travel.driver.dialog;

import android.support.v4.app.DialogFragment;

/**
 * DialogFragment that looks after its own closing: a touch outside it closes it, and dismiss()
 * also works after the host has saved its state (it allows state loss).
 */
public class AutoDismissDialog extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog when the fragment is shown without one, so the setting is skipped
        // then.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void dismiss() {
        // A plain dismiss after onSaveInstanceState would throw in the support library; routing it
        // here avoids that.
        dismissAllowingStateLoss();
    }
}
