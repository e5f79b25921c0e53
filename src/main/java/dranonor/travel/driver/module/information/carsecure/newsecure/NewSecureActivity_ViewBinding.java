/*
 * Connects NewSecureActivity's annotated fields and save-button handler to the views under a
 * source view, and disconnects them later. The constructor looks up each widget by ID, casts it to
 * its field type and gives the save button a debouncing listener that calls the activity's
 * onclick. unbind reverses all of this and may run only once.
 */
package dranonor.travel.driver.module.information.carsecure.newsecure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelCombo;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;

public class NewSecureActivity_ViewBinding<T extends NewSecureActivity> implements Unbinder {
  protected T target;

  private View saveButton;

  @UiThread
  public NewSecureActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, and the
    // description string names the field in that message.
    target.cle_secure_com = Utils.findRequiredViewAsType(source, R.id.cle_secure_com, "field 'cle_secure_com'", CustomLabelEditView.class);
    target.cle_secure_no = Utils.findRequiredViewAsType(source, R.id.cle_secure_no, "field 'cle_secure_no'", CustomLabelEditView.class);
    target.cle_secure_type = Utils.findRequiredViewAsType(source, R.id.cle_secure_type, "field 'cle_secure_type'", CustomLabelEditView.class);
    target.cle_secure_money = Utils.findRequiredViewAsType(source, R.id.cle_secure_money, "field 'cle_secure_money'", CustomLabelEditView.class);
    target.clc_valide_date = Utils.findRequiredViewAsType(source, R.id.clc_valide_date, "field 'clc_valide_date'", CustomLabelCombo.class);
    target.clc_invalide_date = Utils.findRequiredViewAsType(source, R.id.clc_invalide_date, "field 'clc_invalide_date'", CustomLabelCombo.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onclick'");
    // The button is kept so that unbind can remove its listener later.
    saveButton = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cle_secure_com = null;
    target.cle_secure_no = null;
    target.cle_secure_type = null;
    target.cle_secure_money = null;
    target.clc_valide_date = null;
    target.clc_invalide_date = null;

    // Removing the listener stops the button from holding a reference back to the activity.
    saveButton.setOnClickListener(null);
    saveButton = null;

    this.target = null;
  }
}
