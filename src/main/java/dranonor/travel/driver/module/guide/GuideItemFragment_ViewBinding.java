/*
 * Binds GuideItemFragment's image and start-button fields to views under a root view. Clicks on
 * the start button go to the fragment's onClick through a debouncing listener. Unbind clears the
 * fields, detaches the listener and drops the target; calling it a second time throws
 * IllegalStateException.
 */
package dranonor.travel.driver.module.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class GuideItemFragment_ViewBinding<T extends GuideItemFragment> implements Unbinder {
  protected T target;

  private View clickableView;

  @UiThread
  public GuideItemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    View view;
    // The view is looked up once and used twice: it is cast into the mTvStart field and kept as
    // clickableView, so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onClick'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    clickableView =view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBg = null;
    target.mTvStart = null;
    clickableView.setOnClickListener(null);
    clickableView = null;
    this.target = null;
  }
}
