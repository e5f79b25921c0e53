/*
 * Connects OneBtnAlarmActivity to its layout. The constructor looks up the location label and the
 * call button in source, stores them in the activity's fields, and routes button clicks to
 * onViewClicked. unbind() reverses all of it.
 */
package dranonor.travel.driver.module.main.mine.onebtnalarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class OneBtnAlarmActivity_ViewBinding<T extends OneBtnAlarmActivity> implements Unbinder {
  protected T target;

  private View clickedView;

  @UiThread
  public OneBtnAlarmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has the wrong type, rather than leaving the field null.
    target.tvMyLocation = Utils.findRequiredViewAsType(source, R.id.tv_my_location, "field 'tvMyLocation'", TextView.class);
    View clickedView = Utils.findRequiredView(source, R.id.tv_call_police, "field 'tvCallPolice' and method 'onViewClicked'");
    target.tvCallPolice = Utils.castView(clickedView, R.id.tv_call_police, "field 'tvCallPolice'", TextView.class);
    this.clickedView = clickedView;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one, so a
    // quick double tap dials only once.
    clickedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyLocation = null;
    target.tvCallPolice = null;

    clickedView.setOnClickListener(null);
    clickedView = null;

    this.target = null;
  }
}
