/*
 * Binds the views of a DriverFilesFragment layout to the fragment's fields and routes clicks on
 * three image views and the save button to the fragment's onClick. The constructor looks up each
 * view in the given source view by resource id and casts it to the field's type. It also keeps the
 * four clickable views in its own fields. Later, unbind nulls every field it set, detaches those
 * four click listeners and drops the target. The constructor must run before unbind, and unbind
 * may run only once per binding, because a second call finds the target null and throws.
 */
package dranonor.travel.driver.module.information.driverfiles;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelCombo;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;

/**
 * The type parameter lets the same field assignments serve any subclass of DriverFilesFragment;
 * target stays set from construction until unbind and doubles as the flag that tells whether
 * unbind has already run.
 */
public class DriverFilesFragment_ViewBinding<T extends DriverFilesFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's iv_idcard_one field so unbind can still remove this view's click
   * listener after it has nulled that field.
   */
  private View viewIdcardOne;

  private View viewIdcardTwo;

  private View viewDriveCard;

  /**
   * The save button has no field on the fragment, so this reference exists only to let unbind
   * detach its listener.
   */
  private View viewSave;

  @UiThread
  public DriverFilesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws, with a message naming the field, if the id is
    // absent from the layout or the view has another type, so a layout edit that drops one of
    // these views fails here at binding time rather than leaving a null field.
    target.clc_driver_phone = Utils.findRequiredViewAsType(source, R.id.clc_driver_phone, "field 'clc_driver_phone'", CustomLabelCombo.class);
    target.clc_driver_name = Utils.findRequiredViewAsType(source, R.id.clc_driver_name, "field 'clc_driver_name'", CustomLabelCombo.class);
    target.clc_cooperate_type = Utils.findRequiredViewAsType(source, R.id.clc_cooperate_type, "field 'clc_cooperate_type'", CustomLabelCombo.class);
    target.clc_replace_driver = Utils.findRequiredViewAsType(source, R.id.clc_replace_driver, "field 'clc_replace_driver'", CustomLabelCombo.class);
    target.clc_idcard_no = Utils.findRequiredViewAsType(source, R.id.clc_idcard_no, "field 'clc_idcard_no'", CustomLabelCombo.class);
    target.clc_male = Utils.findRequiredViewAsType(source, R.id.clc_male, "field 'clc_male'", CustomLabelCombo.class);
    target.clc_id_nation = Utils.findRequiredViewAsType(source, R.id.clc_id_nation, "field 'clc_id_nation'", CustomLabelCombo.class);
    target.clc_birthday = Utils.findRequiredViewAsType(source, R.id.clc_birthday, "field 'clc_birthday'", CustomLabelCombo.class);
    target.cle_id_address = Utils.findRequiredViewAsType(source, R.id.cle_id_address, "field 'cle_id_address'", CustomLabelEditView.class);
    target.cle_id_issuing_authority = Utils.findRequiredViewAsType(source, R.id.cle_id_issuing_authority, "field 'cle_id_issuing_authority'", CustomLabelEditView.class);
    // Each clickable view is looked up once as a plain View and then cast for the field, so the
    // same reference serves the field assignment, the saved listener view and the listener
    // registration.
    view = Utils.findRequiredView(source, R.id.iv_idcard_one, "field 'iv_idcard_one' and method 'onClick'");
    target.iv_idcard_one = Utils.castView(view, R.id.iv_idcard_one, "field 'iv_idcard_one'", ImageView.class);
    viewIdcardOne = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive before it
    // re-enables itself on the main thread, which keeps a quick double tap from calling onClick
    // twice; the fragment's onClick gets the tapped view and must tell the four sources apart by
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_two, "field 'iv_idcard_two' and method 'onClick'");
    target.iv_idcard_two = Utils.castView(view, R.id.iv_idcard_two, "field 'iv_idcard_two'", ImageView.class);
    viewIdcardTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clc_licence_no = Utils.findRequiredViewAsType(source, R.id.clc_licence_no, "field 'clc_licence_no'", CustomLabelCombo.class);
    target.cle_licence_car_model = Utils.findRequiredViewAsType(source, R.id.cle_licence_car_model, "field 'cle_licence_car_model'", CustomLabelEditView.class);
    target.clc_licence_collection_time = Utils.findRequiredViewAsType(source, R.id.clc_licence_collection_time, "field 'clc_licence_collection_time'", CustomLabelCombo.class);
    target.clc_licence_validity = Utils.findRequiredViewAsType(source, R.id.clc_licence_validity, "field 'clc_licence_validity'", CustomLabelCombo.class);
    target.clc_licence_invalidity = Utils.findRequiredViewAsType(source, R.id.clc_licence_invalidity, "field 'clc_licence_invalidity'", CustomLabelCombo.class);
    view = Utils.findRequiredView(source, R.id.iv_drive_card, "field 'iv_drive_card' and method 'onClick'");
    target.iv_drive_card = Utils.castView(view, R.id.iv_drive_card, "field 'iv_drive_card'", ImageView.class);
    viewDriveCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cle_net_licence_no = Utils.findRequiredViewAsType(source, R.id.cle_net_licence_no, "field 'cle_net_licence_no'", CustomLabelEditView.class);
    target.cle_id_net_issuing_authority = Utils.findRequiredViewAsType(source, R.id.cle_id_net_issuing_authority, "field 'cle_id_net_issuing_authority'", CustomLabelEditView.class);
    target.clc_net_licence_send_date = Utils.findRequiredViewAsType(source, R.id.clc_net_licence_send_date, "field 'clc_net_licence_send_date'", CustomLabelCombo.class);
    target.clc_net_licence_collection_time = Utils.findRequiredViewAsType(source, R.id.clc_net_licence_collection_time, "field 'clc_net_licence_collection_time'", CustomLabelCombo.class);
    target.clc_net_licence_validity = Utils.findRequiredViewAsType(source, R.id.clc_net_licence_validity, "field 'clc_net_licence_validity'", CustomLabelCombo.class);
    target.clc_net_licence_invalidity = Utils.findRequiredViewAsType(source, R.id.clc_net_licence_invalidity, "field 'clc_net_licence_invalidity'", CustomLabelCombo.class);
    target.clc_motorcade = Utils.findRequiredViewAsType(source, R.id.clc_motorcade, "field 'clc_motorcade'", CustomLabelCombo.class);
    target.clc_marital_status = Utils.findRequiredViewAsType(source, R.id.clc_marital_status, "field 'clc_marital_status'", CustomLabelCombo.class);
    target.clc_educational_background = Utils.findRequiredViewAsType(source, R.id.clc_educational_background, "field 'clc_educational_background'", CustomLabelCombo.class);
    target.cle_contract_company = Utils.findRequiredViewAsType(source, R.id.cle_contract_company, "field 'cle_contract_company'", CustomLabelEditView.class);
    target.clc_tv_contract_start = Utils.findRequiredViewAsType(source, R.id.clc_tv_contract_start, "field 'clc_tv_contract_start'", CustomLabelCombo.class);
    target.clc_tv_contract_end = Utils.findRequiredViewAsType(source, R.id.clc_tv_contract_end, "field 'clc_tv_contract_end'", CustomLabelCombo.class);
    // Only a listener is attached here, since the fragment declares no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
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
    // Reading the target into a local first makes the null check and the field clearing use the
    // same reference.
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of reaching the
    // listener views that were nulled last time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.clc_driver_phone = null;
    target.clc_driver_name = null;
    target.clc_cooperate_type = null;
    target.clc_replace_driver = null;
    target.clc_idcard_no = null;
    target.clc_male = null;
    target.clc_id_nation = null;
    target.clc_birthday = null;
    target.cle_id_address = null;
    target.cle_id_issuing_authority = null;
    target.iv_idcard_one = null;
    target.iv_idcard_two = null;
    target.clc_licence_no = null;
    target.cle_licence_car_model = null;
    target.clc_licence_collection_time = null;
    target.clc_licence_validity = null;
    target.clc_licence_invalidity = null;
    target.iv_drive_card = null;
    target.cle_net_licence_no = null;
    target.cle_id_net_issuing_authority = null;
    target.clc_net_licence_send_date = null;
    target.clc_net_licence_collection_time = null;
    target.clc_net_licence_validity = null;
    target.clc_net_licence_invalidity = null;
    target.clc_motorcade = null;
    target.clc_marital_status = null;
    target.clc_educational_background = null;
    target.cle_contract_company = null;
    target.clc_tv_contract_start = null;
    target.clc_tv_contract_end = null;

    // Each listener captures the target, so detaching them matters: a view that outlives this
    // binding would otherwise keep the fragment reachable and could still forward clicks to it.
    viewIdcardOne.setOnClickListener(null);
    viewIdcardOne = null;
    viewIdcardTwo.setOnClickListener(null);
    viewIdcardTwo = null;
    viewDriveCard.setOnClickListener(null);
    viewDriveCard = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    // Cleared last, so the guard at the top rejects any later call.
    this.target = null;
  }
}
