/*
 * Binds MainActivity's tab strip and pager fields and sends clicks on the two title buttons to
 * onViewClick through debounced listeners. unbind reverses this: it detaches both listeners and
 * clears the fields and the target, and it throws if called again.
 */
package dranonor.travel.driver.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import dranonor.travel.driver.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View viewTitleLeft;

  private View viewTitleRight;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, with the quoted field name, when the id is absent or the view has
    // another type.
    target.stlTabs = Utils.findRequiredViewAsType(source, R.id.stl_tabs, "field 'stlTabs'", SmartTabLayout.class);
    target.vpgContent = Utils.findRequiredViewAsType(source, R.id.vpg_content, "field 'vpgContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onViewClick'");
    viewTitleLeft = view;
    // Debouncing ignores a second click before the next frame, so a quick double tap opens the
    // chosen screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'onViewClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and the clearing below act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stlTabs = null;
    target.vpgContent = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;

    this.target = null;
  }
}
