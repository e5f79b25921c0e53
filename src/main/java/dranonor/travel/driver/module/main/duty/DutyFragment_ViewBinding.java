/*
 * Binds the two duty buttons of DutyFragment's inflated view to its mTvOffDuty and mTvOnDuty
 * fields and sends clicks on either button to DutyFragment.onClick. findRequiredView fails in the
 * constructor if either id is missing from the view. unbind undoes all of this: it clears the
 * fragment's fields, removes both listeners and drops the target, so the binding can be cleared
 * only once.
 */
package dranonor.travel.driver.module.main.duty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class DutyFragment_ViewBinding<T extends DutyFragment> implements Unbinder {
    protected T target;

    /**
     * Kept after binding so that unbind can still remove the listeners once the fragment's fields
     * are nulled.
     */
    private View offDutyView;
    private View onDutyView;

    @UiThread
    public DutyFragment_ViewBinding(T target, View view) {
        this.target = target;

        View offDutyButton = Utils.findRequiredView(view, R.id.tv_off_duty, "field 'mTvOffDuty' and method 'onClick'");
        target.mTvOffDuty = Utils.castView(offDutyButton, R.id.tv_off_duty, "field 'mTvOffDuty'", TextView.class);
        offDutyView = offDutyButton;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before onClick runs
        // its own isFastClick check.
        offDutyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View onDutyButton = Utils.findRequiredView(view, R.id.tv_on_duty, "field 'mTvOnDuty' and method 'onClick'");
        target.mTvOnDuty = Utils.castView(onDutyButton, R.id.tv_on_duty, "field 'mTvOnDuty'", TextView.class);
        onDutyView = onDutyButton;
        onDutyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTvOffDuty = null;
        target.mTvOnDuty = null;

        offDutyView.setOnClickListener(null);
        offDutyView = null;
        onDutyView.setOnClickListener(null);
        onDutyView = null;

        // Clearing target is what marks this binding as already unbound.
        this.target = null;
    }
}
