/*
 * Binds the dialog's OK button to the btnAlertEnter field and sends clicks on it to onViewClick.
 * It uses a debouncing listener that ignores a click arriving while an earlier one is still
 * pending. unbind clears the field, detaches the listener and drops the target; calling it a
 * second time throws IllegalStateException.
 */
package dranonor.travel.driver.module.information.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class NoticeAlertDialog_ViewBinding<T extends NoticeAlertDialog> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View btnAlertEnterView;

    @UiThread
    public NoticeAlertDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the quoted text names the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.btn_alert_ok, "field 'btnAlertEnter' and method 'onViewClick'");
        target.btnAlertEnter = Utils.castView(view, R.id.btn_alert_ok, "field 'btnAlertEnter'", Button.class);
        btnAlertEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks the binding as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnAlertEnter = null;

        btnAlertEnterView.setOnClickListener(null);
        btnAlertEnterView = null;

        this.target = null;
    }
}
