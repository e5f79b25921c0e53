/*
 * ButterKnife binding that finds the three text fields and the confirm button inside the given
 * root view, stores them on the activity's fields, and sends button clicks to the activity's
 * onClick. unbind undoes this: it clears the fields, removes the listener and drops the target,
 * and a second call throws.
 */
package dranonor.travel.driver.module.account.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class PwdModifyActivity_ViewBinding<T extends PwdModifyActivity> implements Unbinder
{
  protected T target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View confirmButton;

  @UiThread
  public PwdModifyActivity_ViewBinding(final T target, View source)
  {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.et_old_pw = Utils.findRequiredViewAsType(source, R.id.et_old_pw, "field 'et_old_pw'", EditText.class);
    target.et_new_pw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'et_new_pw'", EditText.class);
    target.et_comfig_pw = Utils.findRequiredViewAsType(source, R.id.et_comfig_pw, "field 'et_comfig_pw'", EditText.class);
    View view;
    // Looked up once as a plain View and then cast, so the same view both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm_change, "field 'btn_confirm_change' and method 'onClick'");
    target.btn_confirm_change = Utils.castView(view, R.id.btn_confirm_change, "field 'btn_confirm_change'", Button.class);
    confirmButton = view;
    // The debouncing listener ignores a click arriving right after another, so a quick double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind()
  {
    T target = this.target;
    // The nulled target at the end of unbind is what marks the bindings as cleared.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_old_pw = null;
    target.et_new_pw = null;
    target.et_comfig_pw = null;
    target.btn_confirm_change = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;

    this.target = null;
  }
}
