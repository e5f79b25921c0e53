/*
 * Connects NewTrainingActivity's annotated fields and save handler to the views under a given
 * root. The constructor finds each required view by id, checks its type, and stores it on the
 * target, then wires the save button to the activity's OnClick. unbind reverses all of this, and
 * it can run only once.
 */
package dranonor.travel.driver.module.information.drivertraining.newtraining;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelCombo;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;

public class NewTrainingActivity_ViewBinding<T extends NewTrainingActivity> implements Unbinder {
  protected T target;

  private View btnSave;

  @UiThread
  public NewTrainingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, fails here with the quoted field name in the
    // error.
    target.cle_custom_title = Utils.findRequiredViewAsType(source, R.id.cle_custom_title, "field 'cle_custom_title'", CustomLabelEditView.class);
    target.clc_training_date = Utils.findRequiredViewAsType(source, R.id.clc_training_date, "field 'clc_training_date'", CustomLabelCombo.class);
    target.clc_start_time = Utils.findRequiredViewAsType(source, R.id.clc_start_time, "field 'clc_start_time'", CustomLabelCombo.class);
    target.clc_end_time = Utils.findRequiredViewAsType(source, R.id.clc_end_time, "field 'clc_end_time'", CustomLabelCombo.class);
    target.cle_tranining_count = Utils.findRequiredViewAsType(source, R.id.cle_tranining_count, "field 'cle_tranining_count'", CustomLabelEditView.class);
    btnSave = Utils.findRequiredView(source, R.id.btn_save, "method 'OnClick'");
    // The debouncing listener filters rapid repeat clicks before forwarding to OnClick.
    btnSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cle_custom_title = null;
    target.clc_training_date = null;
    target.clc_start_time = null;
    target.clc_end_time = null;
    target.cle_tranining_count = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // anonymous listener.
    btnSave.setOnClickListener(null);
    btnSave = null;

    this.target = null;
  }
}
