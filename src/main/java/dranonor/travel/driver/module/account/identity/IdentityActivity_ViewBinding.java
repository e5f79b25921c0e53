/*
 * Finds IdentityActivity's annotated views in the source view by id, casts them and stores them in
 * the activity's fields. It then attaches a debounced click listener to the next button that calls
 * the activity's onClick(). unbind() nulls those fields and removes the listener, and calling it a
 * second time throws IllegalStateException.
 */
package dranonor.travel.driver.module.account.identity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class IdentityActivity_ViewBinding<T extends IdentityActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind() can clear the listener it set.
   */
  private View viewNext;

  @UiThread
  public IdentityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back image is bound here, but its click listener is set in the activity's onCreate
    // rather than by this class.
    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'",
        ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mEtId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind().
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mImgHeadLeft = null;
    target.mTvTitle = null;
    target.mTvNotice = null;
    target.mEtPhone = null;
    target.mEtId = null;
    target.mTvNext = null;

    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
