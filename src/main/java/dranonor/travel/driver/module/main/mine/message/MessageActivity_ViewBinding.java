/*
 * Connects MessageActivity's view fields to views found under a source view and releases them
 * again. The constructor looks up each required id, casting it to the field's type, and wires the
 * back button to onViewClicked. unbind nulls every field, removes that click listener and clears
 * the target, so a second unbind throws.
 */
package dranonor.travel.driver.module.main.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.refreshview.ExRefreshView;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
    protected T target;
    /**
     * Keeps the back button view so unbind can remove its click listener.
     */
    private View view2131362305;

    @UiThread
    public MessageActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // A missing id or a wrong view type fails here, with the quoted field name in the message.
        target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", ExRefreshView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_message_type, "field 'tabLayout'", TabLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
        target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
        view2131362305 = view;
        // The debouncing listener ignores rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRvMessage = null;
        target.mTvEmpty = null;
        target.tabLayout = null;
        target.ivLeftBack = null;
        target.rlTitleBar = null;

        // Removing the listener stops later clicks from reaching a target whose fields are now
        // null.
        view2131362305.setOnClickListener(null);
        view2131362305 = null;

        this.target = null;
    }
}
