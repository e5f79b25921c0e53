/*
 * Connects the activity's view fields to the views in its layout. The constructor looks up each
 * required view by id, stores it in the target, and wires the phone icon and the rule text to the
 * target's onClick. unbind clears those listeners and every field again.
 */
package dranonor.travel.driver.module.order.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.slide.SlideView;
import dranonor.travel.view.HeadView;

public class PriceInputActivity_ViewBinding<T extends PriceInputActivity> implements Unbinder {
    /**
     * Set to null by unbind, which uses that as its "already cleared" marker.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listeners set on these two views.
     */
    private View ivPhoneView;
    private View tvRuleView;

    @UiThread
    public PriceInputActivity_ViewBinding(final T target, View view) {
        this.target = target;
        
        // A required lookup throws when the id is missing or the view has another type; the
        // description string names the field in that error.
        target.mHeadView = Utils.findRequiredViewAsType(view, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(view, R.id.tv_info, "field 'mTvInfo'", TextView.class);

		
        // Looked up once and used for both the field and its click listener.
        View iv_phone = Utils.findRequiredView(view, R.id.iv_phone,
            "field 'mIvPhone' and method 'onClick'");

        target.mIvPhone = Utils
            .castView(
				iv_phone,
            	R.id.iv_phone,
             "field 'mIvPhone'",ImageView.class);
        
        ivPhoneView = iv_phone;
        
        // The debouncing listener drops a second click that arrives in quick succession, then
        // forwards to onClick, which switches on the view id.
        iv_phone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mEtPrice = Utils.findRequiredViewAsType(view, R.id.et_price, "field 'mEtPrice'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

		
        View tv_rule = Utils.findRequiredView(view, R.id.tv_rule,
            "field 'mTvRule' and method 'onClick'");

        target.mTvRule = Utils
            .castView(
				tv_rule,
            	R.id.tv_rule,
             "field 'mTvRule'",TextView.class);
        
        tvRuleView = tv_rule;
        
        tv_rule.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTvStart = Utils.findRequiredViewAsType(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(view, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        target.mSlideView = Utils.findRequiredViewAsType(view, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadView = null;
        target.mIvAvatar = null;
        target.mTvInfo = null;

        target.mIvPhone = null;


        target.mTvPrice = null;
        target.mEtPrice = null;
        target.mRecyclerView = null;

        target.mTvRule = null;


        target.mTvStart = null;
        target.mTvEnd = null;
        target.mSlideView = null;

        // Removing the listeners stops the views from keeping references to the target after
        // unbinding.
        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;

        tvRuleView.setOnClickListener(null);
        tvRuleView = null;
        this.target = null;
    }
}
