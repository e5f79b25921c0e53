/*
 * Vehicle-file page that uses the rootView, unbinder, photoPicker and presenter fields of
 * PhotoFilesFragment. onAttach injects the presenter, and onCreateView inflates the layout and
 * creates a fresh photo picker. refresh asks the presenter to load the file, which arrives in
 * showFile. Taps on a photo start a pick stored under a form-field name, and save gathers the text
 * fields, dates and picked files into one loadFiles call.
 */
package dranonor.travel.driver.module.information.carfiles;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;

import butterknife.ButterKnife;

import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.VehicleFileEntity;
import dranonor.travel.driver.module.information.carfiles.dagger.CarFilesModule;
import dranonor.travel.driver.module.information.carfiles.dagger.DaggerCarFilesComponent;
import dranonor.travel.driver.module.information.image.PhotoFilesFragment;
import dranonor.travel.driver.module.information.image.PhotoPartPicker;
import dranonor.travel.driver.socket.utils.InfoUtils;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelCombo;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;

/**
 * 车辆档案：车辆、行驶证、道路运输证、燃料、GPS 和发票信息。可改的文字和日期连同新拍/选的照片一起
 * 提交，提交时带上当前车辆的 uuid（InfoUtils）。照片的拍照（请求码 1）和相册（请求码 2）结果
 * 由宿主 Activity 转到 {@link #handleActivityResult}。
 */
public class CarFilesFragment extends PhotoFilesFragment<CarFilesPresenter> implements CarFilesContract.View {

    /**
     * showFile treats a null cle_vehicle_no as the sign that the views are not ready.
     */
    CustomLabelEditView cle_vehicle_no;
    CustomLabelEditView cle_vehicle_brand_model;
    CustomLabelEditView cle_vehicle_type;
    CustomLabelEditView cle_vehicle_belong_type;
    CustomLabelEditView cle_vehicle_contract_company;
    CustomLabelEditView cle_vehicle_ope_district;
    ImageView iv_vehicle_pic;
    ImageView iv_vehicle_plate;
    CustomLabelEditView cle_drivercard_brand;
    CustomLabelEditView cle_drivercard_model;
    CustomLabelEditView cle_drivercard_color;
    CustomLabelEditView cle_drivercard_type;
    CustomLabelEditView cle_drivercard_belongs;
    CustomLabelEditView cle_drivercard_vin;
    CustomLabelEditView cle_drivercard_engine_no;
    CustomLabelCombo clc_drivercard_register_date;
    CustomLabelCombo clc_drivercard_customer_limit;
    ImageView iv_card_car_pic;
    CustomLabelEditView cle_net_certificate_no;
    CustomLabelEditView cle_net_issuing_authority;
    CustomLabelCombo clc_net_send_date;
    CustomLabelCombo clc_net_valide_date;
    CustomLabelCombo clc_net_invalide_date;
    ImageView iv_net_ope_pic;
    CustomLabelCombo clc_fuel_type;
    CustomLabelEditView cle_displacement;
    CustomLabelEditView cle_distance;
    CustomLabelEditView cle_gps_brand;
    CustomLabelEditView cle_gps_model;
    CustomLabelEditView cle_gps_imei;
    CustomLabelCombo clc_install_date;
    CustomLabelEditView cle_invoice_no;

    public static CarFilesFragment newInstance() {
        return new CarFilesFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerCarFilesComponent.builder()
                .appComponent(getAppComponent())
                .module(new CarFilesModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_car_files, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // A new picker is created with each view, so only photos picked since then are submitted
        // by save.
        photoPicker = new PhotoPartPicker(this);
        // 核定载客、燃料类型只显示，不弹日期选择
        clc_drivercard_customer_limit.setClickable(false);
        clc_fuel_type.setClickable(false);
        // Mileage accepts numeric input only.
        cle_distance.setInputFilter(CustomLabelEditView.TYPE_NUMBER, 9);
        return rootView;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_vehicle_pic:
                // The string is the form-field name the picked file is stored under in the
                // picker's map, later sent as the fileMap key.
                photoPicker.pick("photo", iv_vehicle_pic);
                break;
            case R.id.iv_vehicle_plate:
                photoPicker.pick("platePic", iv_vehicle_plate);
                break;
            case R.id.iv_card_car_pic:
                photoPicker.pick("drivingLicensePic", iv_card_car_pic);
                break;
            case R.id.iv_net_ope_pic:
                photoPicker.pick("transportLicense", iv_net_ope_pic);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    /**
     * The base class calls this hook, and the result comes back through showFile.
     */
    @Override
    protected void refresh() {
        presenter.refresh();
    }

    private void save() {
        HashMap<String, Object> params = new HashMap<>();
        // The car's uuid comes from InfoUtils rather than from the loaded entity.
        params.put("uuid", InfoUtils.getInstance().getCarUuid());
        params.put("vehicleNo", text(cle_vehicle_no));
        // Brand and model are read from the licence fields. The combined brand-and-model field
        // shown at the top is never sent.
        params.put("vehicleBrand", text(cle_drivercard_brand));
        params.put("vehicleModel", text(cle_drivercard_model));
        params.put("vehicleColor", text(cle_drivercard_color));
        params.put("vehicleType", text(cle_drivercard_type));
        params.put("ownerName", text(cle_drivercard_belongs));
        params.put("vIN", text(cle_drivercard_vin));
        params.put("engineId", text(cle_drivercard_engine_no));
        params.put("certificate", text(cle_net_certificate_no));
        params.put("transAgency", text(cle_net_issuing_authority));
        params.put("engineDisplace", text(cle_displacement));
        // Empty mileage omits the key entirely, while the other text fields are sent even when
        // empty.
        if (!TextUtils.isEmpty(text(cle_distance))) {
            params.put("totalMile", text(cle_distance));
        }
        params.put("gPSBrand", text(cle_gps_brand));
        params.put("gPSModel", text(cle_gps_model));
        params.put("gPSIMEI", text(cle_gps_imei));
        params.put("feePrintId", text(cle_invoice_no));
        // putDate from the base class reads the combo's text into the given key.
        putDate(params, "certifyDateA", clc_drivercard_register_date);
        putDate(params, "certifyDateB", clc_net_send_date);
        putDate(params, "transDateStart", clc_net_valide_date);
        putDate(params, "transDateStop", clc_net_invalide_date);
        putDate(params, "gPSInstallDate", clc_install_date);
        // A copy of the picker's map is passed, so later picks do not change what was submitted.
        presenter.loadFiles(params, new HashMap<>(photoPicker.getFiles()));
    }

    @Override
    public void showFile(VehicleFileEntity entity) {
        // Returns early when there is no entity or the views are not ready, for example after the
        // view has been destroyed.
        if (entity == null || cle_vehicle_no == null) {
            return;
        }
        setText(cle_vehicle_no, entity.getVehicleNo());
        // Shows empty when both brand and model are null, instead of whatever getBrandAndModel
        // builds from them.
        setText(cle_vehicle_brand_model, entity.getVehicleBrand() == null && entity.getVehicleModel() == null
                ? "" : entity.getBrandAndModel());
        setText(cle_vehicle_type, entity.getVehicleTypeName());
        setText(cle_vehicle_belong_type, entity.getVehDepend());
        setText(cle_vehicle_contract_company, entity.getLabelName());
        setText(cle_vehicle_ope_district, entity.getAreaName());
        PhotoPartPicker.show(this, entity.getPhoto(), iv_vehicle_pic);
        PhotoPartPicker.show(this, entity.getPlatePic(), iv_vehicle_plate);
        setText(cle_drivercard_brand, entity.getVehicleBrand());
        setText(cle_drivercard_model, entity.getVehicleModel());
        setText(cle_drivercard_color, entity.getVehicleColor());
        setText(cle_drivercard_type, entity.getVehicleType());
        setText(cle_drivercard_belongs, entity.getOwnerName());
        setText(cle_drivercard_vin, entity.getvIN());
        setText(cle_drivercard_engine_no, entity.getEngineId());
        clc_drivercard_register_date.setMianText(date(entity.getCertifyDateA()));
        // nonNull keeps a missing seat count from showing as "null".
        clc_drivercard_customer_limit.setMianText(nonNull(entity.getSeats()));
        PhotoPartPicker.show(this, entity.getDrivingLicensePic(), iv_card_car_pic);
        setText(cle_net_certificate_no, entity.getCertificate());
        setText(cle_net_issuing_authority, entity.getTransAgency());
        clc_net_send_date.setMianText(date(entity.getCertifyDateB()));
        clc_net_valide_date.setMianText(date(entity.getTransDateStart()));
        clc_net_invalide_date.setMianText(date(entity.getTransDateStop()));
        PhotoPartPicker.show(this, entity.getTransportLicense(), iv_net_ope_pic);
        clc_fuel_type.setMianText(nonNull(entity.getFuelType()));
        setText(cle_displacement, entity.getEngineDisplace());
        // Zero or negative mileage shows empty: 0 gives "" and 1200 gives "1200". Together with
        // the check in save, an unset mileage is not sent back as 0.
        setText(cle_distance, entity.getTotalMile() > 0 ? String.valueOf(entity.getTotalMile()) : "");
        setText(cle_gps_brand, entity.getgPSBrand());
        setText(cle_gps_model, entity.getgPSModel());
        setText(cle_gps_imei, entity.getgPSIMEI());
        clc_install_date.setMianText(date(entity.getgPSInstallDate()));
        setText(cle_invoice_no, entity.getFeePrintId());
    }
}
