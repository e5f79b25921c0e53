/*
 * Connects an OrderPopupFragment to its inflated layout. The constructor looks up each required
 * view by id inside the source view, casts it to the field's type and stores it on the target. It
 * also wires three views, the grab button, the close icon and the location icon, to the target's
 * single onClick method through debounced listeners. unbind reverses all of this: it nulls every
 * field, detaches the three listeners and drops the target, so it works once per binding and a
 * second call throws IllegalStateException. The constructor needs the layout to contain every
 * listed id with a matching view type, or the lookup throws.
 */
package dranonor.travel.driver.module.order.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dranonor.travel.driver.R;

/**
 * OrderPopupFragment_ViewBinding - 订单弹窗
 */

public class OrderPopupFragment_ViewBinding<T extends OrderPopupFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled in. It is kept so unbind can clear those fields, and
     * unbind then sets it to null to mark the bindings as gone.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener that the constructor installed on this
     * view; the same holds for the two fields below.
     */
    private View grabView;
    private View closeView;
    private View locationView;

    @UiThread
    public OrderPopupFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.mSliding = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'mSliding'", SlidingUpPanelLayout.class);
        target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'mImgBackground'", ImageView.class);
        // Looked up untyped first because the same view is both stored in a field and given a
        // listener. The description names both uses, so a missing id reports both.
        View tv_grab = Utils.findRequiredView(source, R.id.tv_grab, "field 'mTvGrab' and method 'onClick'");
        target.mTvGrab = Utils.castView(tv_grab, R.id.tv_grab, "field 'mTvGrab'", Button.class);
        this.grabView = tv_grab;
        // A debouncing listener ignores further clicks on any debounced view until the main looper
        // has run once more, so a quick double tap reaches onClick only once.
        tv_grab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three listeners forward to the same onClick, so only the clicked view's id
                // tells grab, close and location apart.
                target.onClick(clickedView);
            }
        });
        target.mLayoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mLayoutMap'", FrameLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvStartDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_detail, "field 'mTvStartDetail'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        target.mTvEndDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_detail, "field 'mTvEndDetail'", TextView.class);
        target.mTvTagOthers = Utils.findRequiredViewAsType(source, R.id.tv_tag_others, "field 'mTvTagOthers'", TextView.class);
        target.mTvTagPrice = Utils.findRequiredViewAsType(source, R.id.tv_tag_price, "field 'mTvTagPrice'", TextView.class);
        target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        // Stored as a plain View with no cast, so any view type in the layout fits this field.
        target.mLayoutPopupPanel = Utils.findRequiredView(source, R.id.layout_popup_panel, "field 'mLayoutPopupPanel'");
        target.mImgPanel = Utils.findRequiredViewAsType(source, R.id.img_panel, "field 'mImgPanel'", ImageView.class);
        target.mTvPanel = Utils.findRequiredViewAsType(source, R.id.tv_panel, "field 'mTvPanel'", TextView.class);
        target.mTvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'mTvFail'", TextView.class);
        target.mLayoutFail = Utils.findRequiredViewAsType(source, R.id.layout_fail, "field 'mLayoutFail'", LinearLayout.class);
        target.mTvFailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fail_title, "field 'mTvFailTitle'", TextView.class);
        target.mTvCancelNum = Utils.findRequiredViewAsType(source, R.id.tv_cancel_num, "field 'mTvCancelNum'", TextView.class);
        View img_close = Utils.findRequiredView(source, R.id.img_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(img_close, R.id.img_close, "field 'mIvClose'", ImageView.class);
        this.closeView = img_close;
        img_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
        target.iv_fail = Utils.findRequiredViewAsType(source, R.id.iv_fail, "field 'iv_fail'", ImageView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        // Only a listener is bound here. No field holds this view, which is why the description
        // mentions just the method.
        View iv_location = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
        this.locationView = iv_location;
        iv_location.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first call sets target to null at its end, so any later call fails here instead of
        // touching a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mSliding = null;
        target.mImgBackground = null;
        target.mTvGrab = null;
        target.mLayoutMap = null;
        target.mTvTitle = null;
        target.mTvStart = null;
        target.mTvStartDetail = null;
        target.mTvEnd = null;
        target.mTvEndDetail = null;
        target.mTvTagOthers = null;
        target.mTvTagPrice = null;
        target.mLayoutMore = null;
        target.mTvMessage = null;
        target.mLayoutPopupPanel = null;
        target.mImgPanel = null;
        target.mTvPanel = null;
        target.mTvFail = null;
        target.mLayoutFail = null;
        target.mTvFailTitle = null;
        target.mTvCancelNum = null;
        target.mIvClose = null;
        target.pb_loading = null;
        target.tv_loading = null;
        target.iv_fail = null;
        target.tvStartAddress = null;
        target.tvEndAddress = null;
        target.tvDistance = null;
        // Listeners are removed as well as references dropped, so a view that outlives the
        // fragment no longer calls onClick on the released target.
        this.grabView.setOnClickListener(null);
        this.grabView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.locationView.setOnClickListener(null);
        this.locationView = null;
        this.target = null;
    }
}
