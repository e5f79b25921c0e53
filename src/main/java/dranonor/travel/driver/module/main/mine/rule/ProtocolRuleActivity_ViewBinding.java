/*
 * Connects the four entry rows of the ProtocolRuleActivity layout to its onViewClicked handler and
 * later detaches them. The constructor finds each row by id, keeps the view in a field and
 * installs a DebouncingOnClickListener that forwards the click. unbind walks the same fields to
 * remove the listeners and null them, then clears the target so that a second unbind throws.
 */
package dranonor.travel.driver.module.main.mine.rule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class ProtocolRuleActivity_ViewBinding<T extends ProtocolRuleActivity> implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind relies on this.
   */
  protected T target;

  /**
   * Each row view is kept only so that unbind can remove its listener.
   */
  private View viewUserProtocol;

  private View viewConcealProtocol;

  private View viewPriceRule;

  private View viewCancelRule;

  @UiThread
  public ProtocolRuleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names the onViewClicked method if the id is
    // missing from the layout, so every row id must exist.
    view = Utils.findRequiredView(source, R.id.ll_user_protocol, "method 'onViewClicked'");
    viewUserProtocol = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a rapid double tap is forwarded only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_conceal_protocol, "method 'onViewClicked'");
    viewConcealProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_rule, "method 'onViewClicked'");
    viewPriceRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_rule, "method 'onViewClicked'");
    viewCancelRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target means unbind already ran, and this check turns a double unbind into a clear
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewConcealProtocol.setOnClickListener(null);
    viewConcealProtocol = null;
    viewPriceRule.setOnClickListener(null);
    viewPriceRule = null;
    viewCancelRule.setOnClickListener(null);
    viewCancelRule = null;

    // The target is cleared last, which releases the activity and arms the check above.
    this.target = null;
  }
}
