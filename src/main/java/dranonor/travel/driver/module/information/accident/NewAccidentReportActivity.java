/*
 * Screen for filing an accident report. onCreate binds the views, injects the presenter through
 * DaggerNewAccidentReportComponent and sets up the text watchers and photo grid, then starts
 * location and asks the presenter to load; driver data comes back through showDriverInfo. Photos
 * arrive in two steps: the camera activity returns under request 10001, CarCleanPhotoActivity
 * under 10003, and only then is the image added. Submit checks the mirrored text fields, the
 * chosen type and the photo count, confirms with a dialog, then calls presenter.submitReport;
 * onSubmitSuccess and onSubmitError are the view callbacks for the outcome.
 */
package dranonor.travel.driver.module.information.accident;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.module.information.camera.CustomCameraActivity;
import dranonor.travel.driver.module.information.car.CarCleanPhotoActivity;
import dranonor.travel.driver.module.information.car.ToastResultDialog;
import dranonor.travel.driver.module.information.image.PostImage;
import dranonor.travel.driver.module.information.image.PostImageAdapter;
import dranonor.travel.driver.socket.utils.LocUtils;
import dranonor.travel.driver.util.PermissionUtil;
import dranonor.travel.driver.util.location.LocationHelper;
import dranonor.travel.driver.widget.recyclerview.GridItemDecoration;
import dranonor.travel.driver.widget.recyclerview.RecyclerAdapter;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.view.HeadView;

import org.greenrobot.eventbus.EventBus;

public class NewAccidentReportActivity extends BaseActivity
        implements NewAccidentReportContract.View, SelectAccidentTypeDialog.OnSelectAccidentTypeListener {

    /**
     * Holds the chosen photos in grid order. Its size gates submission, and its URIs, read in that
     * order, are what gets submitted.
     */
    private PostImageAdapter imageAdapter;
    @Inject
    NewAccidentReportPresenter presenter;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_accident_type)
    TextView tvAccidentType;
    @BindView(R.id.rcv_imgs)
    RecyclerView rcvImgs;
    @BindView(R.id.tv_accident_notice)
    TextView tvAccidentNotice;
    @BindView(R.id.et_accident_desc)
    EditText etAccidentDesc;
    @BindView(R.id.et_accident_user)
    EditText etAccidentUser;
    @BindView(R.id.et_car_model)
    TextView etCarModel;
    @BindView(R.id.et_car_plate)
    TextView etCarPlate;

    /**
     * Set only in showDriverInfo. If submit happens before driver data arrives, it is still null
     * when passed to submitReport.
     */
    private String vehicleUuid;
    /**
     * The confirmation dialog currently shown, or null; hideProgress dismisses and clears it.
     */
    private SubmitAlertDialog submitAlertDialog;
    /**
     * The status dialog for the upload. dismissResultDialog clears the old one before each new
     * status is shown.
     */
    private ToastResultDialog resultDialog;

    /**
     * Null means no type has been chosen yet, which blocks submit; onAccidentTypeSelected sets it
     * from the dialog's code.
     */
    private Integer accidentType = null;
    /**
     * accidentDesc and accidentUser mirror their EditTexts through TextWatchers. They stay null
     * until the user types, and accidentUser may be submitted as null because nothing validates
     * it.
     */
    private String accidentDesc = null;
    private String accidentUser = null;
    private LocationHelper locationHelper;

    /**
     * The caller must be an Activity, since the screen is opened for a result with request code
     * 40001.
     */
    public static void start(Activity context) {

        Intent intent = new Intent(context, NewAccidentReportActivity.class);
        context.startActivityForResult(intent, 40001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_accident_report);
        // Binding must follow setContentView so the @BindView fields find their views, and
        // setupViews depends on those fields.
        ButterKnife.bind(this);
        // Injection must finish before the presenter calls below. The module is built with this
        // activity.
        DaggerNewAccidentReportComponent.builder().setAppComponent(Application.getAppComponent())
                .setModule(new NewAccidentReportModule(this))
                .build()
                .inject(this);
        setupViews();
        LocUtils.getInstance().start(this);
        // initLocation is called before start2, which starts location and loads the driver's car.
        presenter.initLocation(this);
        presenter.start2();
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @OnClick({R.id.tv_accident_type, R.id.tv_accident_notice, R.id.btn_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_accident_type:
                showAccidentTypeDialog();
                break;
            case R.id.tv_accident_notice:
                NoticeAlertDialog.newInstance().show(getSupportFragmentManager(), null);
                break;
            case R.id.btn_submit:
                // Checks run in order and stop at the first failure: type chosen, description
                // non-empty, description at least 10 characters, at least one photo. For example,
                // a 9-character description with a type chosen shows the too-short toast and
                // submits nothing.
                if (accidentType == null) {
                    toast("请选择事故类型");
                    return;
                }
                if (TextUtils.isEmpty(accidentDesc)) {
                    toast("请填写事故描述");
                    return;
                }
                // String.length counts UTF-16 units, so ten Chinese characters meet the minimum.
                if (accidentDesc.length() < 10) {
                    toast("事故描述字数不足，最少10个字");
                    return;
                }
                if (imageAdapter.size() <= 0) {
                    toast("请上传事故现场照片");
                    return;
                }
                showSubmitDialog("确定提交吗？", "", new SubmitAlertDialog.OnSubmitAlertListener() {
                    @Override
                    public void onAlertConfirmed(SubmitAlertDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        // URIs are copied from the adapter when the user confirms, so the list
                        // reflects the grid at that moment.
                        List<Uri> imageFiles = new ArrayList<>();
                        for (int i = 0; i < imageAdapter.size(); i++) {
                            imageFiles.add(imageAdapter.getImageAt(i).getUri());
                        }
                        presenter.submitReport(vehicleUuid, accidentType, accidentDesc, accidentUser, imageFiles);
                    }

                    @Override
                    public void onAlertCancelled(SubmitAlertDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 returns from CustomCameraActivity with a URI and a bitmapDegrees extra (0
        // if absent); both are forwarded to CarCleanPhotoActivity. Its 10003 result is the image
        // actually shown. A non-OK result or a missing URI at either step drops the photo without
        // a message.
        switch (requestCode) {
            case 10001:
                if (resultCode != RESULT_OK) {
                    return;
                }

                if (data == null || data.getData() == null) {
                    return;
                }
                CarCleanPhotoActivity.start(this, data.getData(), 10003, "accident", data.getIntExtra("bitmapDegrees", 0));

                break;
            case 10003:
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (data == null || data.getData() == null) {
                    return;
                }
                showImage(data.getData());
                break;
        }
    }

    public void showAccidentTypeDialog() {
        SelectAccidentTypeDialog.newInstance().show(getSupportFragmentManager(), null);
    }

    public void openCamera() {
        // Camera and storage permissions are requested first. The camera opens under 10001 only
        // when they are granted, and a denial does nothing.
        PermissionUtil.create(new PermissionUtil.PermissionListener() {
            @Override
            public void onGranted() {
                startActivityForResult(new Intent(NewAccidentReportActivity.this, CustomCameraActivity.class), 10001);
            }

            @Override
            public void onDenied(String... requestPermissions) {

            }
        }).requestPermissions(NewAccidentReportActivity.this, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }


    private void setupViews() {
        // Each watcher copies the whole text into its field after every change, so the fields
        // match the inputs; the other callbacks are left empty.
        etAccidentDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                accidentDesc = editable.toString();
            }
        });

        etAccidentUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                accidentUser = editable.toString();
            }
        });

        // The first argument is 104dp converted to pixels for this device's density.
        imageAdapter = new PostImageAdapter(DisplayUtil.dp2px(NewAccidentReportActivity.this, 104f), 9);
        imageAdapter.setItemClickListener(new RecyclerAdapter.OnItemClickListener(rcvImgs) {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks are told apart by the id of the clicked child view: the add cell starts
                // the camera flow, and a delete control removes the photo at that position.
                switch (view.getId()) {
                    case R.id.add:
                        openCamera();
                        break;
                    case R.id.delete:
                        imageAdapter.removeItem(position);
                        break;
                }
            }
        });
        rcvImgs.setAdapter(imageAdapter);
        GridItemDecoration itemDecoration = new GridItemDecoration(this, 3, android.R.color.transparent, false);
        // Gaps of 10dp both ways, converted to pixels.
        itemDecoration.setHorizontalSpacing(DisplayUtil.dp2px(this, 10f));
        itemDecoration.setVerticalSpacing(DisplayUtil.dp2px(this, 10f));
        rcvImgs.addItemDecoration(itemDecoration);
    }

    @Override
    public void onAccidentTypeSelected(SelectAccidentTypeDialog dialog, SelectAccidentTypeDialog.AccidentType accidentType) {
        // The dialog is dismissed with state loss allowed, so a selection arriving after the state
        // was saved does not throw.
        dialog.dismissAllowingStateLoss();
        // The type's code is kept for submission and its name is shown to the user.
        NewAccidentReportActivity.this.accidentType = accidentType.code;
        tvAccidentType.setText(accidentType.name);
    }

    @Override
    public Context getViewContext() {
        // Returns the application context, not this activity.
        return getApplicationContext();
    }

    @Override
    public boolean isLoadingShown() {
        // Always reports that no loading indicator is shown.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly. It opens a confirmation, and only confirming calls finish.
        showSubmitDialog("确定退出吗？", "您还有数据未提交",
                new SubmitAlertDialog.OnSubmitAlertListener() {
                    @Override
                    public void onAlertConfirmed(SubmitAlertDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        finish();
                    }

                    @Override
                    public void onAlertCancelled(SubmitAlertDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                });
    }

    @Override
    public void showSubmitDialog(String title, String message, SubmitAlertDialog.OnSubmitAlertListener listener) {
        // Any confirmation still open is closed first, so a new one replaces it instead of
        // stacking.
        hideProgress();
        submitAlertDialog = SubmitAlertDialog.newInstance(title, message);
        submitAlertDialog.setAlertListener(listener);
        submitAlertDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideProgress() {
        if (submitAlertDialog != null) {
            submitAlertDialog.dismissAllowingStateLoss();
            submitAlertDialog = null;
        }
    }

    @Override
    public void showProgress() {
        // Removes any earlier status dialog before showing the uploading one, so only one stays
        // referenced.
        dismissResultDialog();
        resultDialog = ToastResultDialog.newInstance("数据上传中", "upload");
        resultDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onSubmitSuccess() {
        dismissResultDialog();
        resultDialog = ToastResultDialog.newInstance("上传成功", "success");
        // The transaction is committed with state loss allowed, which avoids IllegalStateException
        // after the state was saved. The list screen is then told to refresh through EventBus
        // before this screen finishes.
        getSupportFragmentManager().beginTransaction().add(resultDialog, null).commitAllowingStateLoss();
        EventBus.getDefault().post(new AccidentListActivity.RefreshListEvent());
        finish();
    }

    @Override
    public void onSubmitError() {
        dismissResultDialog();
        resultDialog = ToastResultDialog.newInstance("上传失败", "fail");
        // Unlike success, failure leaves the screen open, so the user can retry with the same
        // inputs.
        getSupportFragmentManager().beginTransaction().add(resultDialog, null).commitAllowingStateLoss();
    }

    private void dismissResultDialog() {
        if (resultDialog != null) {
            resultDialog.dismissAllowingStateLoss();
            resultDialog = null;
        }
    }

    @Override
    public void showDriverInfo(DriverEntity driverEntity) {
        // vehicleUuid is what submitReport later receives. Plate and model are only displayed and
        // are never read back.
        vehicleUuid = driverEntity.vehicleUuid;
        etCarPlate.setText(driverEntity.vehicleNo);
        etCarModel.setText(driverEntity.vehicleModel);
    }

    @Override
    public void showImage(Uri imageUri) {
        // Each returned photo is appended with no count check here, and the whole grid is then
        // redrawn.
        imageAdapter.addImage(new PostImage(imageUri));
        imageAdapter.notifyDataSetChanged();
    }
}
