/*
 * ButterKnife binding for LaunchActivity. The constructor finds the skip text view and the ad
 * image in source, casts them into mBtJump and mLaunchBg, and attaches listeners that forward taps
 * to onViewClicked. unbind reverses all of this and may run only once. DebouncingOnClickListener
 * drops rapid repeat clicks, which limits double navigation from a double tap.
 */
package dranonor.travel.driver.module.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class LaunchActivity_ViewBinding<T extends LaunchActivity> implements Unbinder {
    protected T target;

    private View tvJumpView;
    private View ivAdView;

    @UiThread
    public LaunchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'mBtJump' and method 'onViewClicked'");
        target.mBtJump = Utils.castView(view, R.id.tv_jump, "field 'mBtJump'", TextView.class);
        // Views are kept so unbind can remove their listeners.
        tvJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ad, "field 'mLaunchBg' and method 'onViewClicked'");
        target.mLaunchBg = Utils.castView(view, R.id.iv_ad, "field 'mLaunchBg'", ImageView.class);
        ivAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the views from the activity once bindings are cleared.
        target.mBtJump = null;
        target.mLaunchBg = null;

        tvJumpView.setOnClickListener(null);
        tvJumpView = null;
        ivAdView.setOnClickListener(null);
        ivAdView = null;

        this.target = null;
    }
}
