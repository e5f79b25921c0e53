/*
 * Wires FaceCheckActivity's views from a source view. Each required view is found by id and cast,
 * failing if it is missing or of the wrong type, and the capture text view gets a debounced click
 * listener that calls onViewClicked. unbind clears all four fields and the listener, and can
 * succeed only once.
 */
package dranonor.travel.driver.module.face;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class FaceCheckActivity_ViewBinding<T extends FaceCheckActivity> implements Unbinder {
    protected T target;

    private View tvCatchView;

    @UiThread
    public FaceCheckActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_catch, "field 'mTvCatch' and method 'onViewClicked'");
        target.mTvCatch = Utils.castView(view, R.id.tv_catch, "field 'mTvCatch'", TextView.class);
        // Kept so unbind can remove the click listener after target.mTvCatch has been cleared.
        tvCatchView = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
        target.mPreviewSurface = Utils.findRequiredViewAsType(source, R.id.sfv_preview, "field 'mPreviewSurface'", SurfaceView.class);
        target.mImgMask = Utils.findRequiredViewAsType(source, R.id.img_mask, "field 'mImgMask'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvCatch = null;
        target.headView = null;
        target.mPreviewSurface = null;
        target.mImgMask = null;

        tvCatchView.setOnClickListener(null);
        tvCatchView = null;

        this.target = null;
    }
}
