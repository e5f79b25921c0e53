/*
 * Screen where a driver takes a photo before cleaning and a photo after cleaning, then submits
 * both through the injected presenter. Tapping an empty photo slot asks for camera and storage
 * permission and opens CustomCameraActivity with request code 1 or 2. The captured image is then
 * passed to CarCleanPhotoActivity with code 3 or 4, and that result fills the slot. beforePhotoUri
 * and afterPhotoUri are the shared state: they decide whether a tap previews or captures, and
 * submit is enabled only while both are set. The upload-status and reset methods implement the
 * contract's View for the presenter.
 */
package dranonor.travel.driver.module.information.car;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.information.camera.CustomCameraActivity;
import dranonor.travel.driver.util.NavUtils;
import dranonor.travel.driver.util.PermissionUtil;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.view.HeadView;

/**
 * desc   : 车辆卫生：车辆卫生上传界面
 */
public class CarCleanActivity extends BaseActivity implements CarCleanContract.View {

    /**
     * Supplied by the Dagger component built in onCreate, and null until inject runs, so nothing
     * earlier may use it.
     */
    @Inject
    CarCleanPresenter presenter;
    @BindView(R.id.iv_photo_before)
    ImageView ivPhotoBefore;
    @BindView(R.id.btn_del_photo_before)
    ImageButton btnDelPhotoBefore;
    @BindView(R.id.iv_photo_after)
    ImageView ivPhotoAfter;
    @BindView(R.id.btn_del_photo_after)
    ImageButton btnDelPhotoAfter;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.head_view)
    HeadView headView;


    /**
     * Null means the slot is empty. Only setBeforePhoto and setAfterPhoto change these fields,
     * which keeps the images, delete buttons and submit button in step with them.
     */
    Uri beforePhotoUri;
    Uri afterPhotoUri;

    /**
     * The upload-status dialog currently shown, or null. Each show method dismisses the previous
     * dialog first, so dialogs never stack.
     */
    private ToastResultDialog toastDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any content view is set.
        BarUtils.setTransparentStatusBar(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_clean);
        // Binding must follow setContentView, because the bound views and the @OnClick handlers
        // are looked up in that layout.
        ButterKnife.bind(this);

        // Injection runs after binding and fills presenter. CarCleanModule receives this activity
        // as the contract View.
        DaggerCarCleanComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .module(new CarCleanModule(this))
                .build()
                .inject(this);

        initHeadView();

    }

    private void initHeadView() {
        // Tapping the header's right-hand text opens the cleaning records list.
        headView.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 跳转到清洁记录页面
                NavUtils.navigate(CarCleanActivity.this, CarCleanRecordsActivity.class);
                // Reports the click to the analytics helper after the navigation.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes form a two-step chain. Codes 1 and 2 return from the camera for the before
        // and after slots. Codes 3 and 4 are the ones passed to CarCleanPhotoActivity.start, and
        // their results fill the matching slot.
        switch (requestCode) {
            case 1:
                // A cancelled capture returns early and leaves the slot unchanged.
                if (resultCode != RESULT_OK) {
                    return;
                }

                try {
                    if (data != null && data.getData() != null) {
                        // Image rotation from the camera screen, or 0 when the extra is absent. It
                        // is forwarded to the next screen together with the Uri.
                        int bitmapDegrees = data.getIntExtra("bitmapDegrees", 0);
                        CarCleanPhotoActivity.start(this, data.getData(), 3, "clean", bitmapDegrees);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    if (data != null && data.getData() != null) {
                        int bitmapDegrees = data.getIntExtra("bitmapDegrees", 0);
                        CarCleanPhotoActivity.start(this, data.getData(), 4, "clean", bitmapDegrees);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // Only a successful result that carries a Uri fills the slot; any other result
                // keeps the current photo.
                if (data != null && data.getData() != null && resultCode == RESULT_OK) {
                    setBeforePhoto(data.getData());
                }
                break;
            case 4:
                if (data != null && data.getData() != null && resultCode == RESULT_OK) {
                    setAfterPhoto(data.getData());
                }
                break;
        }
    }


    @OnClick({R.id.iv_example_before, R.id.iv_example_after, R.id.iv_photo_before, R.id.btn_del_photo_before,
            R.id.iv_photo_after, R.id.btn_del_photo_after, R.id.btn_submit})
    public void onViewClick(View view) {
        // In every preview call below, index 0 means the before photo and 1 means the after photo.
        switch (view.getId()) {
            case R.id.iv_example_before:
                showExamplePhotos(0);
                break;
            case R.id.iv_example_after:
                showExamplePhotos(1);
                break;
            case R.id.iv_photo_before:
                // A filled slot opens the full-size preview; an empty slot starts a capture.
                if (beforePhotoUri != null) {
                    showLargePhotos(0);
                } else {
                    PermissionUtil
                            .create(new PermissionUtil.PermissionListener() {
                                @Override
                                public void onGranted() {
                                    startActivityForResult(
                                            new Intent(CarCleanActivity.this, CustomCameraActivity.class),
                                            1
                                    );
                                }

                                @Override
                                public void onDenied(String... deniedPermissions) {

                                }
                            })
                            .requestPermissions(
                                    this,
                                    new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    }
                            );
                }
                break;
            case R.id.btn_del_photo_before:
                // Clearing the slot also disables submit, through setBeforePhoto.
                setBeforePhoto(null);
                break;
            case R.id.iv_photo_after:
                if (afterPhotoUri != null) {
                    showLargePhotos(1);
                } else {
                    PermissionUtil
                            .create(new PermissionUtil.PermissionListener() {
                                @Override
                                public void onGranted() {
                                    startActivityForResult(
                                            new Intent(CarCleanActivity.this, CustomCameraActivity.class),
                                            2
                                    );
                                }

                                @Override
                                public void onDenied(String... deniedPermissions) {

                                }
                            })
                            .requestPermissions(
                                    this,
                                    new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    }
                            );
                }
                break;
            case R.id.btn_del_photo_after:
                setAfterPhoto(null);
                break;
            case R.id.btn_submit:
                // Submit is ignored unless both photos are set, which matches the button's enabled
                // state.
                if (beforePhotoUri == null) {
                    return;
                }

                if (afterPhotoUri == null) {
                    return;
                }

                presenter.submitPhotos(beforePhotoUri, afterPhotoUri);
                break;
        }
    }

    /**
     * Builds the preview list only from slots that are filled, so the list holds one or two
     * entries.
     */
    private void showLargePhotos(int selectedIndex) {
        ArrayList<LargeImageInfo> photos = new ArrayList<>();
        if (beforePhotoUri != null) {
            LargeImageInfo largeImageInfo = LargeImageInfo.ofUri(beforePhotoUri);
            largeImageInfo.setName("清洁前");
            photos.add(largeImageInfo);
        }

        if (afterPhotoUri != null) {
            LargeImageInfo largeImageInfo = LargeImageInfo.ofUri(afterPhotoUri);
            largeImageInfo.setName("清洁后");
            photos.add(largeImageInfo);
        }

        // With only one photo, the list has a single entry and index 1 would point past it. For
        // example, tapping the after slot while before is empty gives a list of size 1, so
        // selectedIndex falls back to 0.
        if (selectedIndex > 0) {
            if (beforePhotoUri == null || afterPhotoUri == null) {
                selectedIndex = 0;
            }
        }

        CarCleanLargePhotosActivity.start(
                this,
                photos,
                selectedIndex
        );
    }

    /**
     * Both bundled sample images are always added, before at index 0 and after at index 1, so
     * selectedIndex needs no adjustment.
     */
    private void showExamplePhotos(int selectedIndex) {
        ArrayList<LargeImageInfo> photos = new ArrayList<>();
        LargeImageInfo largeImageInfo = LargeImageInfo.ofResource(R.mipmap.img_cleaning_example_before);
        largeImageInfo.setName("示例照片（清洁前）");
        photos.add(largeImageInfo);
        largeImageInfo = LargeImageInfo.ofResource(R.mipmap.img_cleaning_example_after);
        largeImageInfo.setName("示例照片（清洁后）");
        photos.add(largeImageInfo);

        CarCleanLargePhotosActivity.start(
                this,
                photos,
                selectedIndex
        );
    }

    /**
     * The only place that changes beforePhotoUri; it keeps the image, the delete button and submit
     * matching the new value.
     */
    private void setBeforePhoto(@Nullable Uri uri) {
        beforePhotoUri = uri;
        if (beforePhotoUri != null) {
            // CENTER_CROP fills the slot with the photo, while the empty branch switches back to
            // FIT_XY for the placeholder.
            ivPhotoBefore.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this)
                    .load(beforePhotoUri)
                    .into(ivPhotoBefore);
            btnDelPhotoBefore.setVisibility(View.VISIBLE);
            // Enabled only when the other slot is also filled. For example, setting before while
            // after is null leaves submit disabled.
            btnSubmit.setEnabled(beforePhotoUri != null && afterPhotoUri != null);
        } else {
            ivPhotoBefore.setScaleType(ImageView.ScaleType.FIT_XY);
            ivPhotoBefore.setImageResource(R.drawable.img_car_cleaning_photo);
            btnDelPhotoBefore.setVisibility(View.INVISIBLE);
            // An empty slot always disables submit.
            btnSubmit.setEnabled(false);
        }
    }

    /**
     * Mirrors setBeforePhoto for the after slot; either setter can be the one that enables submit.
     */
    private void setAfterPhoto(@Nullable Uri uri) {
        this.afterPhotoUri = uri;
        if (afterPhotoUri != null) {
            ivPhotoAfter.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this)
                    .load(afterPhotoUri)
                    .into(ivPhotoAfter);
            btnDelPhotoAfter.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(beforePhotoUri != null && afterPhotoUri != null);
        } else {
            ivPhotoAfter.setScaleType(ImageView.ScaleType.FIT_XY);
            ivPhotoAfter.setImageResource(R.drawable.img_car_cleaning_photo);
            btnDelPhotoAfter.setVisibility(View.INVISIBLE);
            btnSubmit.setEnabled(false);
        }
    }

    /**
     * Clears both slots, so both show the placeholder, both delete buttons hide and submit is
     * disabled.
     */
    @Override
    public void resetPhotos() {
        setBeforePhoto(null);
        setAfterPhoto(null);
    }

    @Override
    public void showUploading() {
        // Dismissing first keeps at most one dialog tracked in toastDialog.
        dismissUploadDialog();
        toastDialog = ToastResultDialog.newInstance("数据上传中", "upload");
        toastDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showUploadSuccess() {
        dismissUploadDialog();
        toastDialog = ToastResultDialog.newInstance("上传成功", "success");
        // Added with commitAllowingStateLoss, so the dialog can still be added after the
        // activity's state has been saved, for example when the upload finishes while the screen
        // is in the background.
        getSupportFragmentManager().beginTransaction().add(toastDialog, null).commitAllowingStateLoss();
    }

    @Override
    public void showUploadFailure() {
        dismissUploadDialog();
        toastDialog = ToastResultDialog.newInstance("上传失败", "fail");
        getSupportFragmentManager().beginTransaction().add(toastDialog, null).commitAllowingStateLoss();
    }

    /**
     * dismissAllowingStateLoss also works after state saving. The field is cleared so that a
     * second call does nothing.
     */
    private void dismissUploadDialog() {
        if (toastDialog != null) {
            toastDialog.dismissAllowingStateLoss();
            toastDialog = null;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Always false; this screen reports no loading indicator.
     */
    @Override
    public boolean isLoadingShown() {
        return false;
    }
}
