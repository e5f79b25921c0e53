/*
 * Connects the car-files fragment's fields to views in its inflated layout and sends clicks on
 * four image views and the save button to the fragment's single onClick(View). The constructor
 * looks up each view by resource id and assigns it to the matching fragment field. Views with a
 * click handler are also kept in this object's own fields so unbind() can later detach their
 * listeners. unbind() must run once, after construction, when the fragment's views go away; a
 * second call throws.
 */
package dranonor.travel.driver.module.information.carfiles;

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
 * The type parameter lets a subclass of the fragment reuse this binding. target holds the fragment
 * only from construction until unbind(), which sets it to null.
 */
public class CarFilesFragment_ViewBinding<T extends CarFilesFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can remove the save button's listener; the fragment has no field for
     * this button.
     */
    private View saveView;

    /**
     * The click-enabled image views are kept here as well as in the fragment's own fields, so
     * unbind() can clear their listeners after the fragment's fields are nulled.
     */
    private View vehiclePicView;

    private View vehiclePlateView;

    private View cardCarPicView;

    private View netOpePicView;

    /**
     * Must run on the UI thread after the layout is inflated into source. Every lookup is
     * required, so a layout missing any of these ids makes the constructor throw, and the quoted
     * text names the missing field or method in the error message.
     */
    @UiThread
    public CarFilesFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view and checks its class, so an id bound to a
        // different widget type fails here rather than later with a ClassCastException.
        target.cle_vehicle_no = Utils.findRequiredViewAsType(source, R.id.cle_vehicle_no, "field 'cle_vehicle_no'", CustomLabelEditView.class);
        target.cle_vehicle_brand_model = Utils.findRequiredViewAsType(source, R.id.cle_vehicle_brand_model, "field 'cle_vehicle_brand_model'", CustomLabelEditView.class);
        target.cle_vehicle_type = Utils.findRequiredViewAsType(source, R.id.cle_vehicle_type, "field 'cle_vehicle_type'", CustomLabelEditView.class);
        target.cle_vehicle_belong_type = Utils.findRequiredViewAsType(source, R.id.cle_vehicle_belong_type, "field 'cle_vehicle_belong_type'", CustomLabelEditView.class);
        target.cle_vehicle_contract_company = Utils.findRequiredViewAsType(source, R.id.cle_vehicle_contract_company, "field 'cle_vehicle_contract_company'", CustomLabelEditView.class);
        target.cle_vehicle_ope_district = Utils.findRequiredViewAsType(source, R.id.cle_vehicle_ope_district, "field 'cle_vehicle_ope_district'", CustomLabelEditView.class);
        View view;
        // For each click-enabled view, the view is found once, cast for the fragment field, stored
        // for unbind(), and then given a listener. The local variable view is reused for all five
        // of these blocks.
        view = Utils.findRequiredView(source, R.id.iv_vehicle_pic, "field 'iv_vehicle_pic' and method 'onClick'");
        target.iv_vehicle_pic = Utils.castView(view, R.id.iv_vehicle_pic, "field 'iv_vehicle_pic'", ImageView.class);
        vehiclePicView = view;
        // The debouncing listener drops clicks that come too soon after one it has already
        // accepted, so a quick double tap on an image does not reach onClick twice. Every listener
        // here calls the same target.onClick, which must tell the views apart by v's id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vehicle_plate, "field 'iv_vehicle_plate' and method 'onClick'");
        target.iv_vehicle_plate = Utils.castView(view, R.id.iv_vehicle_plate, "field 'iv_vehicle_plate'", ImageView.class);
        vehiclePlateView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cle_drivercard_brand = Utils.findRequiredViewAsType(source, R.id.cle_drivercard_brand, "field 'cle_drivercard_brand'", CustomLabelEditView.class);
        target.cle_drivercard_model = Utils.findRequiredViewAsType(source, R.id.cle_drivercard_model, "field 'cle_drivercard_model'", CustomLabelEditView.class);
        target.cle_drivercard_color = Utils.findRequiredViewAsType(source, R.id.cle_drivercard_color, "field 'cle_drivercard_color'", CustomLabelEditView.class);
        target.cle_drivercard_type = Utils.findRequiredViewAsType(source, R.id.cle_drivercard_type, "field 'cle_drivercard_type'", CustomLabelEditView.class);
        target.cle_drivercard_belongs = Utils.findRequiredViewAsType(source, R.id.cle_drivercard_belongs, "field 'cle_drivercard_belongs'", CustomLabelEditView.class);
        target.cle_drivercard_vin = Utils.findRequiredViewAsType(source, R.id.cle_drivercard_vin, "field 'cle_drivercard_vin'", CustomLabelEditView.class);
        target.cle_drivercard_engine_no = Utils.findRequiredViewAsType(source, R.id.cle_drivercard_engine_no, "field 'cle_drivercard_engine_no'", CustomLabelEditView.class);
        target.clc_drivercard_register_date = Utils.findRequiredViewAsType(source, R.id.clc_drivercard_register_date, "field 'clc_drivercard_register_date'", CustomLabelCombo.class);
        target.clc_drivercard_customer_limit = Utils.findRequiredViewAsType(source, R.id.clc_drivercard_customer_limit, "field 'clc_drivercard_customer_limit'", CustomLabelCombo.class);
        view = Utils.findRequiredView(source, R.id.iv_card_car_pic, "field 'iv_card_car_pic' and method 'onClick'");
        target.iv_card_car_pic = Utils.castView(view, R.id.iv_card_car_pic, "field 'iv_card_car_pic'", ImageView.class);
        cardCarPicView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cle_net_certificate_no = Utils.findRequiredViewAsType(source, R.id.cle_net_certificate_no, "field 'cle_net_certificate_no'", CustomLabelEditView.class);
        target.cle_net_issuing_authority = Utils.findRequiredViewAsType(source, R.id.cle_net_issuing_authority, "field 'cle_net_issuing_authority'", CustomLabelEditView.class);
        target.clc_net_send_date = Utils.findRequiredViewAsType(source, R.id.clc_net_send_date, "field 'clc_net_send_date'", CustomLabelCombo.class);
        target.clc_net_valide_date = Utils.findRequiredViewAsType(source, R.id.clc_net_valide_date, "field 'clc_net_valide_date'", CustomLabelCombo.class);
        target.clc_net_invalide_date = Utils.findRequiredViewAsType(source, R.id.clc_net_invalide_date, "field 'clc_net_invalide_date'", CustomLabelCombo.class);
        view = Utils.findRequiredView(source, R.id.iv_net_ope_pic, "field 'iv_net_ope_pic' and method 'onClick'");
        target.iv_net_ope_pic = Utils.castView(view, R.id.iv_net_ope_pic, "field 'iv_net_ope_pic'", ImageView.class);
        netOpePicView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.clc_fuel_type = Utils.findRequiredViewAsType(source, R.id.clc_fuel_type, "field 'clc_fuel_type'", CustomLabelCombo.class);
        target.cle_displacement = Utils.findRequiredViewAsType(source, R.id.cle_displacement, "field 'cle_displacement'", CustomLabelEditView.class);
        target.cle_distance = Utils.findRequiredViewAsType(source, R.id.cle_distance, "field 'cle_distance'", CustomLabelEditView.class);
        target.cle_gps_brand = Utils.findRequiredViewAsType(source, R.id.cle_gps_brand, "field 'cle_gps_brand'", CustomLabelEditView.class);
        target.cle_gps_model = Utils.findRequiredViewAsType(source, R.id.cle_gps_model, "field 'cle_gps_model'", CustomLabelEditView.class);
        target.cle_gps_imei = Utils.findRequiredViewAsType(source, R.id.cle_gps_imei, "field 'cle_gps_imei'", CustomLabelEditView.class);
        target.clc_install_date = Utils.findRequiredViewAsType(source, R.id.clc_install_date, "field 'clc_install_date'", CustomLabelCombo.class);
        target.cle_invoice_no = Utils.findRequiredViewAsType(source, R.id.cle_invoice_no, "field 'cle_invoice_no'", CustomLabelEditView.class);
        // The save button is found with findRequiredView only and is never cast, since the
        // fragment keeps no field for it. Its clicks still reach onClick with the button as v.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local first lets the null check reject a second unbind(). @CallSuper
        // requires any override to call this method, so the clearing below still happens.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the fragment's references to views of a layout that is being
        // torn down. Fragment code that reads these fields after unbind() will get null.
        target.cle_vehicle_no = null;
        target.cle_vehicle_brand_model = null;
        target.cle_vehicle_type = null;
        target.cle_vehicle_belong_type = null;
        target.cle_vehicle_contract_company = null;
        target.cle_vehicle_ope_district = null;
        target.iv_vehicle_pic = null;
        target.iv_vehicle_plate = null;
        target.cle_drivercard_brand = null;
        target.cle_drivercard_model = null;
        target.cle_drivercard_color = null;
        target.cle_drivercard_type = null;
        target.cle_drivercard_belongs = null;
        target.cle_drivercard_vin = null;
        target.cle_drivercard_engine_no = null;
        target.clc_drivercard_register_date = null;
        target.clc_drivercard_customer_limit = null;
        target.iv_card_car_pic = null;
        target.cle_net_certificate_no = null;
        target.cle_net_issuing_authority = null;
        target.clc_net_send_date = null;
        target.clc_net_valide_date = null;
        target.clc_net_invalide_date = null;
        target.iv_net_ope_pic = null;
        target.clc_fuel_type = null;
        target.cle_displacement = null;
        target.cle_distance = null;
        target.cle_gps_brand = null;
        target.cle_gps_model = null;
        target.cle_gps_imei = null;
        target.clc_install_date = null;
        target.cle_invoice_no = null;

        // Removing each listener breaks the reference the anonymous listener keeps to target, so
        // the views no longer hold the fragment.
        vehiclePicView.setOnClickListener(null);
        vehiclePicView = null;
        vehiclePlateView.setOnClickListener(null);
        vehiclePlateView = null;
        cardCarPicView.setOnClickListener(null);
        cardCarPicView = null;
        netOpePicView.setOnClickListener(null);
        netOpePicView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        // Cleared last, because this null is what makes a later unbind() throw.
        this.target = null;
    }
}
