/*
 * Shows and edits the driver's file form. onAttach injects the presenter, and onCreateView
 * inflates the layout, creates the PhotoPartPicker and locks the read-only combos; the base class
 * then calls refresh, and the presenter answers with showInformation. A click on one of the three
 * card images goes to the picker under that image's form field name. The save button gathers
 * trimmed texts, parsed dates and the picked photo paths into two maps for presenter.uploadFiles.
 * After a successful upload the base class clears the picker and reads the file again.
 */
package dranonor.travel.driver.module.information.driverfiles;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;

import butterknife.ButterKnife;

import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.DriverInformationEntity;
import dranonor.travel.driver.module.information.driverfiles.dagger.DaggerDriverFilesComponent;
import dranonor.travel.driver.module.information.driverfiles.dagger.DriverFilesModule;
import dranonor.travel.driver.module.information.image.PhotoFilesFragment;
import dranonor.travel.driver.module.information.image.PhotoPartPicker;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelCombo;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;

/**
 * 司机档案：身份证、驾驶证、网约车资格证和合同信息。可改的文字和日期连同新拍/选的证件照一起提交。
 * 照片的拍照（请求码 1）和相册（请求码 2）结果由宿主 Activity 转到 {@link #handleActivityResult}。
 */
public class DriverFilesFragment extends PhotoFilesFragment<DriverFilesPresenter> implements DriverFilesContract.View {

    CustomLabelCombo clc_driver_phone;
    CustomLabelCombo clc_driver_name;
    CustomLabelCombo clc_cooperate_type;
    CustomLabelCombo clc_replace_driver;
    CustomLabelCombo clc_idcard_no;
    CustomLabelCombo clc_male;
    CustomLabelCombo clc_id_nation;
    CustomLabelCombo clc_birthday;
    CustomLabelEditView cle_id_address;
    CustomLabelEditView cle_id_issuing_authority;
    ImageView iv_idcard_one;
    ImageView iv_idcard_two;
    CustomLabelCombo clc_licence_no;
    CustomLabelEditView cle_licence_car_model;
    CustomLabelCombo clc_licence_collection_time;
    CustomLabelCombo clc_licence_validity;
    CustomLabelCombo clc_licence_invalidity;
    ImageView iv_drive_card;
    CustomLabelEditView cle_net_licence_no;
    CustomLabelEditView cle_id_net_issuing_authority;
    CustomLabelCombo clc_net_licence_send_date;
    CustomLabelCombo clc_net_licence_collection_time;
    CustomLabelCombo clc_net_licence_validity;
    CustomLabelCombo clc_net_licence_invalidity;
    CustomLabelCombo clc_motorcade;
    CustomLabelCombo clc_marital_status;
    CustomLabelCombo clc_educational_background;
    CustomLabelEditView cle_contract_company;
    CustomLabelCombo clc_tv_contract_start;
    CustomLabelCombo clc_tv_contract_end;

    public static DriverFilesFragment newInstance() {
        return new DriverFilesFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onViewCreated calls refresh, because refresh goes
        // straight to presenter and would hit a null field otherwise.
        DaggerDriverFilesComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new DriverFilesModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_driver_files, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // A new picker is made for each view, so photos picked before the view was recreated are
        // not carried over.
        photoPicker = new PhotoPartPicker(this);
        // 只读的项不弹日期选择
        for (CustomLabelCombo combo : new CustomLabelCombo[]{clc_driver_phone, clc_driver_name, clc_cooperate_type,
                clc_replace_driver, clc_idcard_no, clc_male, clc_id_nation, clc_licence_no, clc_motorcade,
                clc_marital_status, clc_educational_background}) {
            // The date combos, such as clc_birthday and the contract start and end, are left out
            // of this list and stay clickable, so only they can be changed; every combo here only
            // shows server values, and save sends none of them.
            combo.setClickable(false);
        }
        return rootView;
    }

    public void onClick(View v) {
        // Each card image maps to the form field name its photo is uploaded under, and the picker
        // remembers the clicked ImageView so the chosen photo appears on it; other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.iv_idcard_one:
                photoPicker.pick("idcardFrontPic", iv_idcard_one);
                break;
            case R.id.iv_idcard_two:
                photoPicker.pick("idcardReversePic", iv_idcard_two);
                break;
            case R.id.iv_drive_card:
                photoPicker.pick("licencePic", iv_drive_card);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        // Text fields are always sent, trimmed and empty when blank. A date key is added only when
        // its combo shows text that parses as yyyy-MM-dd, so an empty date is left out instead of
        // being sent as zero.
        HashMap<String, Object> params = new HashMap<>();
        params.put("address", text(cle_id_address));
        params.put("driverCensus", text(cle_id_issuing_authority));
        params.put("driverType", text(cle_licence_car_model));
        params.put("certificateA", text(cle_net_licence_no));
        params.put("networkCarIssueOrganization", text(cle_id_net_issuing_authority));
        params.put("contractCompany", text(cle_contract_company));
        putDate(params, "birthday", clc_birthday);
        putDate(params, "firstGettime", clc_licence_collection_time);
        putDate(params, "driverLicenseOn", clc_licence_validity);
        putDate(params, "driverLicenseOff", clc_licence_invalidity);
        putDate(params, "networkCarIssueDate", clc_net_licence_send_date);
        putDate(params, "getNetworkCarProofDate", clc_net_licence_collection_time);
        putDate(params, "networkCarProofOn", clc_net_licence_validity);
        putDate(params, "networkCarProofOff", clc_net_licence_invalidity);
        putDate(params, "contractOn", clc_tv_contract_start);
        putDate(params, "contractOff", clc_tv_contract_end);
        // The photo map is copied because showProgress clears the picker's own map after a
        // successful upload; it holds only photos picked since the last success, not pictures the
        // server already has.
        presenter.uploadFiles(params, new HashMap<>(photoPicker.getFiles()));
    }

    @Override
    protected void refresh() {
        presenter.refresh();
    }

    @Override
    public void showInformation(DriverInformationEntity info) {
        // The field check covers a presenter answer that arrives while the combo fields are not
        // set; without it the setMianText calls below would throw.
        if (info == null || clc_driver_phone == null) {
            return;
        }
        clc_driver_phone.setMianText(nonNull(info.getMobile()));
        clc_driver_name.setMianText(nonNull(info.getActualName()));
        // Any value other than 1 shows the second label, so a missing flag reads as 非挂靠 here and
        // as 否 on the next line.
        clc_cooperate_type.setMianText(info.getDepend() == 1 ? "挂靠" : "非挂靠");
        clc_replace_driver.setMianText(info.getSubstitute() == 1 ? "是" : "否");
        clc_idcard_no.setMianText(nonNull(info.getIdcard()));
        // Sex 1 and 2 get a label; any other value, such as 0, leaves the combo blank.
        clc_male.setMianText(info.getSex() == 1 ? "男" : info.getSex() == 2 ? "女" : "");
        clc_id_nation.setMianText(nonNull(info.getDriverNation()));
        // date() turns 0 or a negative timestamp into empty text, which putDate later skips, so
        // the key is not sent.
        clc_birthday.setMianText(date(info.getBirthday()));
        setText(cle_id_address, info.getAddress());
        setText(cle_id_issuing_authority, info.getDriverCensus());
        // show does nothing for a null or empty URL, so a card with no server picture keeps
        // whatever the ImageView already shows.
        PhotoPartPicker.show(this, info.getIdcardFrontPic(), iv_idcard_one);
        PhotoPartPicker.show(this, info.getIdcardReversePic(), iv_idcard_two);
        clc_licence_no.setMianText(nonNull(info.getLicence()));
        setText(cle_licence_car_model, info.getDriverType());
        clc_licence_collection_time.setMianText(date(info.getFirstGettime()));
        clc_licence_validity.setMianText(date(info.getDriverLicenseOn()));
        clc_licence_invalidity.setMianText(date(info.getDriverLicenseOff()));
        PhotoPartPicker.show(this, info.getLicencePic(), iv_drive_card);
        setText(cle_net_licence_no, info.getCertificateA());
        setText(cle_id_net_issuing_authority, info.getNetworkCarIssueOrganization());
        clc_net_licence_send_date.setMianText(date(info.getNetworkCarIssueDate()));
        clc_net_licence_collection_time.setMianText(date(info.getGetNetworkCarProofDate()));
        clc_net_licence_validity.setMianText(date(info.getNetworkCarProofOn()));
        clc_net_licence_invalidity.setMianText(date(info.getNetworkCarProofOff()));
        clc_marital_status.setMianText(nonNull(info.getDriverMaritalStatus()));
        clc_educational_background.setMianText(nonNull(info.getDriverEducation()));
        setText(cle_contract_company, info.getContractCompany());
        clc_tv_contract_start.setMianText(date(info.getContractOn()));
        clc_tv_contract_end.setMianText(date(info.getContractOff()));
    }
}
