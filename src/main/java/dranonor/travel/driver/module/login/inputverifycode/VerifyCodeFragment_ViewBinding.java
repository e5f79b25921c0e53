/*
 * Binds VerifyCodeFragment's views to its fields and routes clicks on the back arrow, the timer
 * text and the resend button to its onClick. unbind undoes all of it. The binding is created with
 * the fragment and its inflated root, and can be unbound only once.
 */
package dranonor.travel.driver.module.login.inputverifycode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.codeinput.VerifyEditText;

public class VerifyCodeFragment_ViewBinding<T extends VerifyCodeFragment>
        implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Kept so that unbind can detach the click listeners from these same views.
     */
    private View topLeftView;
    private View timeView;
    private View sendAgainView;

    @UiThread
    public VerifyCodeFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView fails with the quoted field description if the layout lacks the id, so
        // a missing view surfaces at bind time.
        View view = Utils.findRequiredView(source, R.id.iv_top_left, "field 'mIvTopLeft' and method 'onClick'");
        target.mIvTopLeft = Utils.castView(view, R.id.iv_top_left, "field 'mIvTopLeft'", ImageView.class);
        topLeftView = view;
        // The debouncing listener forwards only to target.onClick, which dispatches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The phone label and the code box need no click handling, so each is looked up and cast
        // in one step.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.verifyEditText = Utils.findRequiredViewAsType(source, R.id.verify_new, "field 'verifyEditText'", VerifyEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tvSendAgain' and method 'onClick'");
        target.tvSendAgain = Utils.castView(view, R.id.tv_send_again, "field 'tvSendAgain'", TextView.class);
        sendAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvTopLeft = null;
        target.mTvTime = null;
        target.mTvPhone = null;
        target.verifyEditText = null;
        target.tvSendAgain = null;

        topLeftView.setOnClickListener(null);
        topLeftView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        sendAgainView.setOnClickListener(null);
        sendAgainView = null;

        this.target = null;
    }
}
