/*
 * Runs a camera capture for a face photo. onCreate injects the presenter, binds the views and
 * prepares the preview surface; the surface callback then opens the camera once the surface exists
 * and camera permission is held. Every preview frame reaches onPreviewFrame, but only the first
 * frame after the capture button is tapped is used: preview stops and the frame goes to the
 * presenter either for upload or for an on-duty request, depending on the launch intent's extras.
 * The presenter later calls startPreview to resume after a failure, or finishes the activity. The
 * camera is released on pause and when the surface is destroyed.
 */
package dranonor.travel.driver.module.face;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.iflytek.cloud.util.Accelerometer;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.face.dagger.DaggerFaceCheckComponent;
import dranonor.travel.driver.module.face.dagger.FaceCheckModule;
import dranonor.travel.driver.module.main.showarea.ShowAreaActivity;
import dranonor.travel.driver.socket.utils.LocForShowAreaUtils;
import dranonor.travel.driver.widget.CommonDialog;
import dranonor.travel.driver.widget.NotAreaDialog;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.BrandUtils;
import dranonor.travel.view.HeadView;

/**
 * 人脸识别activity
 */

public class FaceCheckActivity extends BaseActivity implements Camera.PreviewCallback, FaceCheckContract.View {


    /**
     * Intent extra keys: start() writes both, and onPreviewFrame reads them.
     */
    public static final String uploadExtra = "IS_UPLOAD";
    public static final String forceExtra = "IS_FORCE";

    @Inject
    FaceCheckPresenter presenter;

    public boolean forceEnabled;

    Camera.Parameters cameraParameters;

    @BindView(R.id.sfv_preview)
    SurfaceView mPreviewSurface;

    private Camera camera;

    /**
     * Camera index used by openCamera; it starts at 1 and drops to 0 when the device reports only
     * one camera.
     */
    private int cameraId = 1;

    private int previewWidth = 480;
    private int previewHeight = 640;


    @BindView(R.id.img_mask)
    ImageView mImgMask;

    @BindView(R.id.tv_catch)
    TextView mTvCatch;

    @BindView(R.id.head_view)
    HeadView headView;

    /**
     * Launch helper: force is passed on to the on-duty request, and upload selects the upload path
     * instead of on-duty.
     */
    public static void start(Context context, boolean force, boolean upload) {
        Intent starter = new Intent(context, FaceCheckActivity.class);
        starter.putExtra(forceExtra, force);
        starter.putExtra(uploadExtra, upload);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_face_check);
        // Injection must run before presenter.start() below, and ButterKnife.bind before headView
        // and the surface are used; otherwise those fields are still null.
        DaggerFaceCheckComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new FaceCheckModule(this))
                .build()
                .inject(this);
        ButterKnife.bind(this);

        headView.getLeftView().setOnClickListener(v -> {
            finish();
        });
        readUploadFlag();
        // Only registers the surface callback here; the camera is opened later from
        // surfaceCreated.
        initSurface();
        presenter.start();
    }

    @Override
    public void readUploadFlag() {
        getIntent().getBooleanExtra(uploadExtra, false);
    }


    @Override
    public void initSurface() {

        mPreviewSurface.getHolder().addCallback(surfaceCallback);
        mPreviewSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // A press held longer than 500 ms from ACTION_DOWN to ACTION_UP triggers one autofocus
        // with no callback. For example, down at 1000 and up at 1600 gives 600 > 500, so the
        // camera focuses; shorter taps return false and the event is not consumed.
        mPreviewSurface.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //获取点击时间
                    lastTouchTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    long currentTime = System.currentTimeMillis();
                    if (camera != null && currentTime - lastTouchTime > 500) {
                        //聚焦
                        camera.autoFocus(null);
                        return true;
                    }
                    break;
            }

            return false;
        });
        // Created here, started in onResume and stopped in onPause.
        accelerometer = new Accelerometer(this);
    }

    /**
     * 重设surfaceView尺寸
     */
    private void updatePreviewSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Called right after Camera.open succeeds, so camera is non-null here.
        final List<Camera.Size> supportedSizes = camera.getParameters().getSupportedPreviewSizes();

        mPreviewSurface.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //设置高度(凑对)
                int w = mPreviewSurface.getWidth();
                // Height is taken from the first supported preview size with width and height
                // swapped, matching the 90-degree display rotation. For example, a 1080 px wide
                // view and a first size of 1920x1080 give 1080*1920/1080 = 1920 px; integer
                // division truncates.
                int h = w * supportedSizes.get(0).width / supportedSizes.get(0).height;

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPreviewSurface.getLayoutParams();
                params.height = h;
                params.width = w;
                mPreviewSurface.setLayoutParams(params);
                // The listener removes itself, so the resize runs only on the first layout pass
                // after it is registered, not on every later pass.
                mPreviewSurface.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void openCamera() {

        // Returns early if a camera is already open, so calls from both surfaceCreated and the
        // permission result do not open it twice.
        if (camera != null) {
            return;
        }

        // Without CAMERA permission, the user is shown a dialog that leads to settings instead.
        if (!hasCameraPermission()) {
            showPermissionDialog();
            return;
        }


        if (Camera.getNumberOfCameras() == 1) {
            cameraId = 0;
        }

        // Any failure to open releases whatever was set and shows the permission dialog.
        try {
            camera = Camera.open(cameraId);
            updatePreviewSize();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            showPermissionDialog();
            return;
        }

        List<Camera.Size> supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
        Camera.Parameters scanParameters = camera.getParameters();
        scanParameters.setPreviewFormat(ImageFormat.NV21);
        // Preview uses NV21 and the first supported size, the same size updatePreviewSize used for
        // the view; the presenter reads this size back to decode frames.
        scanParameters.setPreviewSize(supportedPreviewSizes.get(0).width, supportedPreviewSizes.get(0).height);
        camera.setParameters(scanParameters);
        // Rotates only the on-screen preview; frame bytes passed to onPreviewFrame stay unrotated,
        // so the presenter rotates its bitmap itself.
        camera.setDisplayOrientation(90);


        try {
            camera.setPreviewDisplay(mPreviewSurface.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If setPreviewDisplay or startPreview threw above, the error is only logged and the
        // callback is still registered.
        camera.setPreviewCallback(this);
    }

    private boolean hasCameraPermission() {
        // Checks the permission against this process's pid and uid through
        // Context.checkPermission, which needs no API-level guard.
        return checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopPreview and release so onPreviewFrame is not
            // called on a released camera; nulling the field lets openCamera run again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }


    private Accelerometer accelerometer;
    private long lastTouchTime;
    private boolean captureRequested;

    @Override
    protected void onResume() {
        super.onResume();
        if (accelerometer != null) {
            accelerometer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After this release, the camera is opened again from surfaceCreated or the permission
        // result, since onResume does not call openCamera.
        releaseCamera();
        if (accelerometer != null)
            accelerometer.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    private void showPermissionDialog() {

        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("请允许应用访问相机")
                .setCancelText("取消")
                .setConfirmText("去开启")
                .showCancelButton(true)
                .setCancelClickListener(weAlertDialog -> {
                    dismissDialog(weAlertDialog);
                })
                .setConfirmClickListener(sweetAlertDialog -> {
                    openPermissionSettings(sweetAlertDialog);
                })
                .show();
    }

    private static void dismissDialog(SweetAlertDialog dialog) {
        dialog.dismiss();
    }

    private void openPermissionSettings(SweetAlertDialog dialog) {
        dialog.dismiss();
        // When the brand helper reports "sys_miui", this first tries that system's app-permission
        // editor; if no activity resolves that intent, it falls through to the standard
        // application-details settings screen for this package.
        if (TextUtils.equals(BrandUtils.getInstance().getSystemName(), "sys_miui")) {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", getPackageName());
            PackageManager packageManager = getPackageManager();
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                startActivityForResult(intent, 0);
                return;
            }
        }
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 0);
    }

    @Override
    public Context getContext() {
        return this;
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // On API 23 and above, permission is requested at runtime with request code 2000, and
            // onRequestPermissionsResult then retries openCamera.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2000);
                } else {
                    openCamera();
                }
            } else {
                openCamera();
            }

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The preview display is bound to this holder, so the camera is released when the
            // surface goes away.
            releaseCamera();
        }
    };

    @Override
    public boolean isLoadingShown() {
        return false;
    }


    @OnClick(R.id.tv_catch)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_catch:
                // Only marks the next preview frame for capture; onPreviewFrame consumes the flag.
                captureRequested = true;
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2000:
                // Runs whatever the grant result is; openCamera checks the permission itself and
                // shows the settings dialog if it is still missing.
                openCamera();
                break;
        }
    }

    @Override
    public void showNotAreaDialog(String message) {
        new NotAreaDialog(getContext(), message, new NotAreaDialog.ShowAreaListener() {
            @Override
            public void onShowArea() {
                // Opens the show-area screen and starts the location helper for it.
                ShowAreaActivity.start(getContext());
                LocForShowAreaUtils.getInstance().start(getContext());
            }

            @Override
            public void onKnow() {

            }
        }).show();
    }

    @Override
    public void showCommonDialog(String message) {
        new CommonDialog(getContext(), message).show();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames are dropped until a capture is requested. The flag is cleared at once so each tap
        // sends one frame, and preview stops so no more frames arrive while the request runs.
        if (!captureRequested)
            return;
        captureRequested = false;
        this.camera.stopPreview();

        // Upload takes precedence: when the upload extra is true, the frame is uploaded and the
        // force extra is never read.
        boolean upload = getIntent().getBooleanExtra(uploadExtra, false);

        if (upload) {
            presenter.uploadFace(data, camera);
            return;
        }

        boolean force = getIntent().getBooleanExtra(forceExtra, false);
        presenter.submitOnDuty(force, data, camera);
    }

    @Override
    public void startPreview() {
        // Restarts preview and re-registers the frame callback after a failed request; it requires
        // camera to still be open.
        camera.startPreview();
        camera.setPreviewCallback(this);
    }
}
