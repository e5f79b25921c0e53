/*
 * Connects CashCollecteBottomDialog to its layout. The constructor finds the three views by id,
 * casts them into the target's fields and attaches debouncing click listeners that all forward to
 * onViewClick. It keeps its own reference to each view so that unbind can detach the listeners
 * after the target's fields are nulled. unbind works once and throws on a second call.
 */
package dranonor.travel.driver.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class CashCollecteBottomDialog_ViewBinding<T extends CashCollecteBottomDialog> implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  private View viewCashHad;

  private View viewCashNo;

  private View viewCancel;

  @UiThread
  public CashCollecteBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method the view was needed for.
    view = Utils.findRequiredView(source, R.id.ll_cash_had, "field 'll_cash_had' and method 'onViewClick'");
    target.ll_cash_had = Utils.castView(view, R.id.ll_cash_had, "field 'll_cash_had'", LinearLayout.class);
    viewCashHad = view;
    // After a click, DebouncingOnClickListener ignores further clicks until the main thread
    // enables it again. A quick double tap therefore reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash_no, "field 'll_cash_no' and method 'onViewClick'");
    target.ll_cash_no = Utils.castView(view, R.id.ll_cash_no, "field 'll_cash_no'", LinearLayout.class);
    viewCashNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_cash_had = null;
    target.ll_cash_no = null;
    target.btnCancel = null;

    // The listeners are removed through the kept references because the target's fields were
    // already nulled above.
    viewCashHad.setOnClickListener(null);
    viewCashHad = null;
    viewCashNo.setOnClickListener(null);
    viewCashNo = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
