/*
 * Connects HelpCenterActivity's layout to its fields and its click handler. The constructor finds
 * the list and the tag text, then gives each of four rows a debouncing listener that passes the
 * clicked view to target.onClick. The rows are kept in fields so unbind can remove the listeners
 * and drop every reference.
 */
package dranonor.travel.driver.module.main.mine.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
  protected T target;

  private View contactCustomerServiceView;

  private View adviceFeedbackView;

  private View listenerCheckView;

  private View uploadErrorView;

  @UiThread
  public HelpCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each row lookup, and each row is saved to its own field before the
    // next lookup overwrites it.
    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact_customer_service, "method 'onClick'");
    contactCustomerServiceView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap on a row runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advice_feedback, "method 'onClick'");
    adviceFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_listener_check, "method 'onClick'");
    listenerCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_error, "method 'onClick'");
    uploadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;
    target.mTvTag = null;

    // Listeners are removed before the fields are nulled, since these fields are the only handle
    // on the row views here.
    contactCustomerServiceView.setOnClickListener(null);
    contactCustomerServiceView = null;
    adviceFeedbackView.setOnClickListener(null);
    adviceFeedbackView = null;
    listenerCheckView.setOnClickListener(null);
    listenerCheckView = null;
    uploadErrorView.setOnClickListener(null);
    uploadErrorView = null;

    this.target = null;
  }
}
