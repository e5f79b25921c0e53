/*
 * Form for entering a new car maintenance record: the driver types the mileage, picks a date, adds
 * notes and attaches photos, and after a confirmation the values go to
 * NewCarMaintenPresenter.submitRecord. onCreate binds the views, builds the component that injects
 * the presenter with this activity as its view, prepares the photo grid and then calls
 * presenter.start2. From then on the presenter calls back through the contract methods, such as
 * setCarPlate, showPreRecord and the upload toasts. Photos returned in onActivityResult are sent
 * through CarCleanPhotoActivity under request 10003 and are added to the grid only when it
 * returns. One SubmitAlertDialog field serves both the submit and the exit confirmation, told
 * apart by pendingAction, and runnables posted on the decor view are cancelled in onDestroy.
 */
package dranonor.travel.driver.module.information.mainten;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.dialog.SelectPhotoDialog;
import dranonor.travel.driver.module.information.accident.SubmitAlertDialog;
import dranonor.travel.driver.module.information.car.CarCleanPhotoActivity;
import dranonor.travel.driver.module.information.car.ToastResultDialog;
import dranonor.travel.driver.module.information.image.PostImage;
import dranonor.travel.driver.module.information.image.PostImageAdapter;
import dranonor.travel.driver.module.order.income.DaySelectorDialog;
import dranonor.travel.driver.util.PermissionUtil;
import dranonor.travel.driver.widget.recyclerview.GridItemDecoration;
import dranonor.travel.driver.widget.recyclerview.RecyclerAdapter;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.view.HeadView;

import org.greenrobot.eventbus.EventBus;

public class NewCarMaintenActivity extends BaseActivity implements SubmitAlertDialog.OnSubmitAlertListener, NewCarMaintenContract.View {

    /**
     * Set by the component's inject call in onCreate and null before it, so nothing may use it
     * earlier.
     */
    @Inject
    NewCarMaintenPresenter presenter;

    @BindView(R.id.head_view)
    HeadView headView;

    @BindView(R.id.et_car_plate)
    EditText etCarPlate;

    @BindView(R.id.et_mainten_pre_time)
    TextView etMaintenPreTime;

    @BindView(R.id.et_pre_miles)
    TextView etPreMiles;

    @BindView(R.id.tv_mainten_pre_type)
    TextView tvMaintenPreType;

    @BindView(R.id.ll_pre_record)
    LinearLayout llPreRecord;

    @BindView(R.id.et_mainten_miles)
    EditText etMaintenMiles;

    @BindView(R.id.tv_mainten_time)
    TextView tvMaintenTime;

    @BindView(R.id.et_mainten_info)
    EditText etMaintenInfo;

    @BindView(R.id.rcv_imgs)
    RecyclerView rcvImgs;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.tv_mainten_miles_warn)
    TextView tvMaintenMilesWarn;

    @BindView(R.id.ll_mainten_miles)
    LinearLayout llMaintenMiles;

    @BindView(R.id.ll_mainten_time)
    LinearLayout llMaintenTime;

    @BindView(R.id.tv_mainten_time_warn)
    TextView tvMaintenTimeWarn;

    @BindView(R.id.tv_mainten_images_warn)
    TextView tvMaintenImagesWarn;

    @BindView(R.id.ll_mainten_images)
    LinearLayout llMaintenImages;

    /**
     * Tells onAlertConfirmed which dialog is open: 1 means the submit confirmation, 0 means the
     * exit confirmation.
     */
    private int pendingAction = 0;

    /**
     * Chosen date as yyyy-MM-dd text. It stays null until the date dialog reports a pick, and
     * trySubmit treats null as a missing date.
     */
    private String maintenDate;

    /**
     * Only one result toast is kept; each show method dismisses the previous one before replacing
     * it.
     */
    private ToastResultDialog toastDialog;
    /**
     * Created in setupImageList; trySubmit checks its size and reads the photo Uris from it.
     */
    private PostImageAdapter imageAdapter;

    /**
     * The confirmation dialog now on screen, or null; showConfirmDialog and dismissSubmitDialog
     * keep at most one open.
     */
    private SubmitAlertDialog submitAlertDialog;

    /**
     * Every warning-hide runnable posted by scheduleWarningHide, kept so onDestroy can remove
     * them; the list grows by one for each warning shown.
     */
    private List<Runnable> pendingCallbacks = new ArrayList<>();

    /**
     * Posted 850 ms after a successful upload: it posts a CarMaintenListActivity.RefreshListEvent
     * on the default EventBus and then closes this screen. It is a field so onDestroy can cancel
     * it.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new CarMaintenListActivity.RefreshListEvent());
            NewCarMaintenActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_car_mainten);
        // Binding has to come before the component is built and before setupImageList, because the
        // image list and presenter callbacks such as setCarPlate use the bound views.
        ButterKnife.bind(this);

        // Gives the presenter this activity as its NewCarMaintenContract.View through
        // NewCarMaintenModule, while AppComponent supplies the other dependencies.
        DaggerNewCarMaintenComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new NewCarMaintenModule(this))
                .build()
                .inject(NewCarMaintenActivity.this);

        setupImageList();
        // Called only after presenter and imageAdapter are set, so view callbacks such as addImage
        // find imageAdapter ready.
        presenter.start2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 10001 and 10002 both forward the returned Uri and its bitmapDegrees extra (0 if
        // absent) to CarCleanPhotoActivity under request 10003. Only 10001 checks resultCode
        // first. A 10003 result with RESULT_OK and a Uri adds that Uri to the grid, and any other
        // code is ignored.
        switch (requestCode) {
            case 10001:
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (data != null && data.getData() != null) {
                    CarCleanPhotoActivity.start(this, data.getData(), 10003,
                            "upkeep", data.getIntExtra("bitmapDegrees", 0));
                }
                break;
            case 10002:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        CarCleanPhotoActivity.start(this, uri, 10003,
                                "upkeep", data.getIntExtra("bitmapDegrees", 0));
                    }
                }
                break;
            case 10003: // result from CarCleanPhotoActivity
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (data != null && data.getData() != null) {
                    addImage(data.getData());
                }
                break;
        }
    }

    /**
     * Reached through the view binder's debouncing listeners, so a quick second tap may be
     * dropped.
     */
    @OnClick({R.id.btn_submit, R.id.tv_example_image, R.id.tv_mainten_time})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit: // 点击提交
                // true means the confirmation dialog opens first instead of submitting at once.
                trySubmit(true);
                break;
            case R.id.tv_example_image: // 查看示例图片
                ExampleImageDialog.newInstance().show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_mainten_time: // 选择保养日期
                // Hides any open soft keyboard before the date dialog opens.
                hideKeyboard();
                // The selectable range runs from the current moment to the same moment one
                // calendar year later, and the current moment is preselected.
                Calendar cal = Calendar.getInstance();
                long min = cal.getTimeInMillis();
                cal.add(Calendar.YEAR, 1);
                long max = cal.getTimeInMillis();
                long selected = min;
                new DaySelectorDialog(this, min, max, selected, new DaySelectorDialog.SelectorListener() {
                    @Override
                    public void onSelected(long time) {
                        // The same yyyy-MM-dd text is shown in the label and later passed to
                        // submitRecord.
                        maintenDate = DateUtil.format(new Date(time), "yyyy-MM-dd");
                        tvMaintenTime.setText(maintenDate);
                    }
                });
                break;
        }
    }

    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    private void hideKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Checks the fields in a fixed order (mileage text, date, at least one photo) and stops at the
     * first missing one, flashing only that section's warning. With needAlert true it only opens
     * the submit confirmation. The actual presenter.submitRecord call happens when
     * onAlertConfirmed calls back with false, which runs the checks again and rebuilds the Uri
     * list.
     */
    private void trySubmit(boolean needAlert) {
        String miles = etMaintenMiles.getText().toString();
        // Only emptiness is checked here; the mileage reaches the presenter as raw text.
        if (miles.isEmpty()) {
            showWarning(llMaintenMiles, tvMaintenMilesWarn);
            return;
        }
        if (TextUtils.isEmpty(maintenDate)) {
            showWarning(llMaintenTime, tvMaintenTimeWarn);
            return;
        }
        if (imageAdapter.size() == 0) {
            showWarning(llMaintenImages, tvMaintenImagesWarn);
            return;
        }
        String info = etMaintenInfo.getText().toString(); // 保养信息
        List<Uri> images = new ArrayList<>();
        // Uris are copied in adapter order, so the submitted list matches the order of the grid.
        for (int i = 0; i < imageAdapter.size(); i++) {
            PostImage img = imageAdapter.getImageAt(i);
            images.add(img.getUri());
        }
        if (needAlert) {
            pendingAction = 1;
            showConfirmDialog("确定提交吗？", "");
        } else {
            presenter.submitRecord(miles, maintenDate, info, images);
        }

    }

    /**
     * The submit path dismisses the dialog and reruns trySubmit(false); the exit path calls finish
     * without dismissing it first.
     */
    @Override
    public void onAlertConfirmed(SubmitAlertDialog dialog) {
        if (pendingAction == 1) {
            dismissSubmitDialog();
            trySubmit(false);
        } else {
            finish();
        }
    }

    @Override
    public void onAlertCancelled(SubmitAlertDialog dialog) {
        dismissSubmitDialog();
    }

    /**
     * super is never called, so back always asks for confirmation and the screen closes only
     * through finish in onAlertConfirmed.
     */
    @Override
    public void onBackPressed() {
        pendingAction = 0;
        showConfirmDialog("确定退出吗？", "您还有数据未提交");
    }

    @Override
    public void setCarPlate(String carPlates) {
        // A null plate is shown as an empty field.
        if (carPlates == null) {
            carPlates = "";
        }
        etCarPlate.setText(carPlates);
    }

    /**
     * Highlights the section's background and shows its warning text; scheduleWarningHide undoes
     * both 800 ms later.
     */
    public void showWarning(LinearLayout layout, TextView tv) {
        layout.setBackgroundColor(0xffffe4e3);
        tv.setVisibility(View.VISIBLE);

        scheduleWarningHide(layout, tv);
    }

    /**
     * Posting on the decor view runs hideWarning on the UI thread, and recording the runnable lets
     * onDestroy cancel it if the screen closes first. Each warning posts its own runnable. For
     * example, two taps on submit 500 ms apart with empty mileage hide the warning at 800 ms, only
     * 300 ms after the second flash, and hide it again at 1300 ms.
     */
    public void scheduleWarningHide(LinearLayout layout, TextView tv) {
        Runnable hideWarning = () -> hideWarning(layout, tv);
        pendingCallbacks.add(hideWarning);
        getWindow()
                .getDecorView()
                .postDelayed(hideWarning, 800);
    }

    /**
     * Because it is static, the lambda that calls it captures only the two views and not the
     * activity. INVISIBLE rather than GONE keeps the warning's space, so the layout does not
     * shift.
     */
    private static void hideWarning(LinearLayout layout, TextView tv) {
        layout.setBackgroundResource(R.color.transparent);
        tv.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the photo grid with items DisplayUtil.dp2px(104) wide and 10 dp horizontal and
     * vertical spacing between them.
     */
    private void setupImageList() {
        int width = DisplayUtil.dp2px(this, 104);
        imageAdapter = new PostImageAdapter(width, 9);
        imageAdapter.setItemClickListener(new RecyclerAdapter.OnItemClickListener(rcvImgs) {
            @Override
            public void onItemClick(View view, int position) {
                // -1 equals RecyclerView.NO_POSITION, for example a tap on an item that is being
                // removed, and is ignored so removeItem never gets an invalid index.
                if (position == -1) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.add:
                        // The photo chooser opens only once both camera and external-storage write
                        // permission are granted.
                        PermissionUtil.create(new PermissionUtil.PermissionListener() {
                            @Override
                            public void onGranted() {
                                new SelectPhotoDialog().show(getSupportFragmentManager(), null);
                            }

                            @Override
                            public void onDenied(String... permission) {

                            }
                        }).requestPermissions(NewCarMaintenActivity.this, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        });
                        break;
                    case R.id.delete:
                        // Removes by adapter position, so the list that trySubmit reads later
                        // shrinks to match.
                        imageAdapter.removeItem(position);
                        break;
                }
            }
        });

        rcvImgs.setAdapter(imageAdapter);
        GridItemDecoration decoration = new GridItemDecoration(this, 3, android.R.color.transparent, false);
        decoration.setHorizontalSpacing(DisplayUtil.dp2px(this, 10));
        decoration.setVerticalSpacing(DisplayUtil.dp2px(this, 10));
        rcvImgs.addItemDecoration(decoration);
    }

    @Override
    protected void onDestroy() {
        // The pending finish and every recorded warning hide are removed before super.onDestroy.
        // If the screen closes within the 850 ms after success, neither the refresh event nor
        // finish fires from here.
        getWindow().getDecorView().removeCallbacks(finishRunnable);
        for (Runnable runnable : pendingCallbacks) {
            getWindow().getDecorView().removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    /**
     * Any open confirmation is dismissed first, so submitAlertDialog always refers to the dialog
     * on screen.
     */
    @Override
    public void showConfirmDialog(String title, String content) {
        dismissSubmitDialog();
        submitAlertDialog = SubmitAlertDialog.newInstance(title, content);
        submitAlertDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * dismissAllowingStateLoss also works after onSaveInstanceState, and calling this again does
     * nothing because the field is cleared.
     */
    @Override
    public void dismissSubmitDialog() {
        if (submitAlertDialog != null) {
            submitAlertDialog.dismissAllowingStateLoss();
            submitAlertDialog = null;
        }
    }

    /**
     * Also reached from onActivityResult for request 10003; notifyDataSetChanged redraws the whole
     * grid after the adapter's own addImage.
     */
    @Override
    public void addImage(Uri uri) {
        imageAdapter.addImage(new PostImage(uri));
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }

    /**
     * Uses show, which commits normally, while the success and failure toasts commit allowing
     * state loss.
     */
    @Override
    public void showUploading() {
        dismissToast();
        toastDialog = ToastResultDialog.newInstance("数据上传中", "upload");
        toastDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * The success toast stays up for 850 ms, then finishRunnable posts the refresh event and
     * finishes. commitAllowingStateLoss lets the toast be added even if the upload ends after
     * onSaveInstanceState.
     */
    @Override
    public void showUploadSuccess() {
        dismissToast();
        toastDialog = ToastResultDialog.newInstance("上传成功", "success");
        getSupportFragmentManager().beginTransaction().add(toastDialog, null).commitAllowingStateLoss();
        getWindow().getDecorView().postDelayed(finishRunnable, 850);
    }

    /**
     * Unlike success, nothing is scheduled here, so the screen stays open with the entered data
     * and the submit button.
     */
    @Override
    public void showUploadFailure() {
        dismissToast();
        toastDialog = ToastResultDialog.newInstance("上传失败", "fail");
        getSupportFragmentManager().beginTransaction().add(toastDialog, null).commitAllowingStateLoss();
    }

    /**
     * Calling this again does nothing because the field is cleared.
     */
    private void dismissToast() {
        if (toastDialog != null) {
            toastDialog.dismissAllowingStateLoss();
            toastDialog = null;
        }
    }

    /**
     * null clears all three previous-record fields. Otherwise appointmentTimePeriod is read as
     * epoch milliseconds and shown as yyyy-MM-dd, kilometresPeriod as an integer with the unit
     * suffix, and upkeepRemarkPeriod as it is. fastjson's getLongValue and getIntValue give 0 for
     * a missing key, so a missing date shows the day of millisecond 0 and missing miles show 0.
     */
    @Override
    public void showPreRecord(@Nullable JSONObject preRecord) {
        if (preRecord == null) {
            etMaintenPreTime.setText("");
            etPreMiles.setText("");
            tvMaintenPreType.setText("");
        } else {
            String date = DateUtil.format(new Date(preRecord.getLongValue("appointmentTimePeriod")), "yyyy-MM-dd");
            etMaintenPreTime.setText(date);
            etPreMiles.setText(preRecord.getIntValue("kilometresPeriod") + "公里");
            tvMaintenPreType.setText(preRecord.getString("upkeepRemarkPeriod"));
        }
    }

    /**
     * Returns the activity itself so the presenter can use it as a Context.
     */
    @Override
    public Context getContext() {
        return this;
    }

}
