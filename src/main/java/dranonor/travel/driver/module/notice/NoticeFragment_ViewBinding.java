/*
 * Binds NoticeFragment to its layout. For each of the text, close icon and bar, the constructor
 * finds the view by id, casts it into the matching field and keeps a reference. It also sets a
 * click listener that forwards to target.onClick. unbind reverses this: it nulls the fields,
 * removes the listeners and drops the target, and a second call throws IllegalStateException.
 */
package dranonor.travel.driver.module.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.paradoxie.autoscrolltextview.VerticalTextview;

import dranonor.travel.driver.R;

public class NoticeFragment_ViewBinding<T extends NoticeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still reach these views to remove their listeners after the target's
   * fields are nulled.
   */
  private View tvNoticeView;
  private View imgCloseView;
  private View layoutNoticeView;

  @UiThread
  public NoticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice' and method 'onClick'");
    target.mTvNotice = Utils.castView(view, R.id.tv_notice, "field 'mTvNotice'", VerticalTextview.class);
    tvNoticeView = view;
    // DebouncingOnClickListener ignores clicks that follow the first too closely, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onClick'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notice, "field 'mLayoutNotice' and method 'onClick'");
    target.mLayoutNotice = Utils.castView(view, R.id.layout_notice, "field 'mLayoutNotice'", LinearLayout.class);
    layoutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled only at the end, so this check catches a repeated unbind while the first
    // call can still clear the fields through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNotice = null;
    target.mImgClose = null;
    target.mLayoutNotice = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes after unbinding.
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;

    this.target = null;
  }
}
