/*
 * Shows a live camera preview on a SurfaceView and lets the user refocus, switch between front and
 * back cameras, cancel, or take a photo, which is saved as a JPEG and handed back to the caller as
 * the activity result. The Camera is opened in onResume, or on a tap when none is held, and
 * released in onPause and when the surface is destroyed, so each path that uses it first checks
 * the field for null or reopens it. An inner orientation listener shares the camera field and
 * rewrites the JPEG rotation parameter as the device turns. Capture runs autofocus first, and only
 * a successful focus calls takePicture. Its callback writes the file, reads the file's EXIF
 * rotation and finishes.
 */
package dranonor.travel.driver.module.information.camera;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.utils.BarUtils;

/**
 * 自定义相机
 */

public class CustomCameraActivity extends BaseActivity implements SurfaceHolder.Callback, CustomCameraContract.View {
    //开启的相机id
    private int cameraId = 0;
    //手机方向旋转时的监听
    private IOrientationEventListener orientationListener;
    //前后置标志  前置
    private final static int FACING_FRONT = 1;
    // 前后置标志 后置
    private final static int FACING_BACK = 0;
    //0: 后置   1 : 前置
    private int facing = FACING_BACK;
    /**
     * Holder of the preview surface, set in onCreate before any lifecycle or surface callback can
     * start a preview.
     */
    private SurfaceHolder previewHolder;
    /**
     * The one open camera, or null while released; the click paths, the orientation listener and
     * the picture callback all read this field.
     */
    private Camera camera;
    @BindView(R.id.ll_camera_reverse)
    LinearLayout llCameraReverse;
    @BindView(R.id.iv_photo_aca)
    ImageView ivPhotoAca;
    @BindView(R.id.ll_cancel_aca)
    LinearLayout llCancelAca;
    @BindView(R.id.preview)
    SurfaceView mPreview;

    @Inject
    CustomCameraPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏状态栏
        BarUtils.setTransparentStatusBar(this);
        //设置状态栏的字体颜色
        BarUtils.setStatusBarLightMode(this, true);

        setContentView(R.layout.activity_custom_camera);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        // Builds the screen's Dagger graph and fills the presenter field; the module receives this
        // activity as the contract view.
        DaggerCustomCameraComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new CustomCameraModule(this))
                .build()
                .inject(this);

        //用于将实时视频显示在surfaceView上
        previewHolder = mPreview.getHolder();
        // The listener starts on camera index 0 and is re-pointed whenever a camera is opened.
        orientationListener = new IOrientationEventListener(this);
        orientationListener.setCameraId(cameraId);
        //SurfaceHolder对象的 SetKeepScreenOn(bool)方法。为了防止手机休眠后自动关闭
        previewHolder.setKeepScreenOn(true);
        //设置回调
        previewHolder.addCallback(this);

    }

    /**
     * Reopens the back camera whenever none is held, for example after onPause released it;
     * openCamera sets facing to back, so the listener is given 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // opening a camera
        if (camera == null) {
            camera = openCamera(FACING_BACK);
            orientationListener.setCameraId(facing);
            if (previewHolder != null) {
                // The surface may not exist yet here; surfaceCreated calls startPreview again once
                // it does.
                startPreview(camera, previewHolder);
            }
        }
    }

    /**
     * Frees the device camera while the activity is hidden; onResume opens it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    /**
     * The orientation listener runs only while a surface exists; startPreview catches the
     * exception a null camera would raise.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //动态添加设备方向监听
        orientationListener.enable();
        startPreview(camera, previewHolder);
    }
    /**
     * Stops and restarts the preview on the same holder whenever the surface format or size
     * changes.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        //停掉原来摄像头的预览
        if (camera != null) camera.stopPreview();
        //开始新的摄像头预览
        startPreview(camera, previewHolder);
    }
    /**
     * Disables the listener and releases the camera; the next onResume or tap opens it again.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // 移除方向监听
        orientationListener.disable();
        releaseCamera();
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }

    /**
     * A preview tap refocuses, the shutter captures, the reverse button swaps lenses, and cancel
     * finishes without setting a result, so the caller sees RESULT_CANCELED.
     */
    @OnClick({R.id.preview, R.id.iv_photo_aca, R.id.ll_camera_reverse, R.id.ll_cancel_aca})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.preview:
                // Reopens with the current facing if the camera was released; openCamera can still
                // return null when no lens of that facing exists, hence the second check.
                if (camera == null) {
                    camera = openCamera(facing);
                    if (previewHolder != null) {
                        startPreview(camera, previewHolder);
                    }
                }
                if (camera != null) {
                    // Focuses once with no callback, so nothing follows the focus.
                    camera.autoFocus(null);
                }
                break;
            case R.id.iv_photo_aca:
                if (camera == null) {
                    camera = openCamera(facing);
                    if (previewHolder != null) {
                        startPreview(camera, previewHolder);
                    }
                }
                if (camera != null) {
                    capturePhoto();
                }
                break;
            case R.id.ll_camera_reverse:
                // Any exception while swapping is printed and the click is otherwise ignored.
                try {
                    switchCamera();
                }catch (Throwable e){
                    e.printStackTrace();
                }
                break;
            case R.id.ll_cancel_aca:
                finish();
                break;
        }
    }

    /**
     * 切换摄像头
     */
    private void switchCamera() throws Throwable {
        // The current camera is released before the other lens is opened.
        camera.stopPreview();
        camera.release();
        // Toggles the side; openCamera stores the new facing, so back (0) becomes front (1) and
        // the listener below gets the new value.
        if (facing == FACING_FRONT) {
            camera = openCamera(FACING_BACK);
        } else if (facing == FACING_BACK) {
            camera = openCamera(FACING_FRONT);
        }
        orientationListener.setCameraId(facing);
        startPreview(camera, previewHolder);
    }

    /**
     * 打开相机
     * @param facing 0 为后置 1 为前置
     */
    private Camera openCamera(int facing) {
        // Returns null when the device has no camera of the requested facing or when facing is
        // neither 0 nor 1.
        Camera camera = null;

        int frontIndex = -1;
        int backIndex = -1;
        // 查看所有相机对应的facing，0为后置，1为前置，存在camerainfo中
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Checks every camera; if several share a facing, the highest index wins because later
        // matches overwrite earlier ones.
        for (int cameraIndex = 0; cameraIndex < cameraCount; cameraIndex++) {
            Camera.getCameraInfo(cameraIndex, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontIndex = cameraIndex;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backIndex = cameraIndex;
            }
        }
        // Facing is stored even when nothing opens, so later taps retry the same side.
        this.facing = facing;
        if (facing == FACING_FRONT && frontIndex != -1) {
            camera = Camera.open(frontIndex);
        } else if (facing == FACING_BACK && backIndex != -1) {
            camera = Camera.open(backIndex);
        }
        return camera;
    }

    /**
     * Maps the EXIF orientation tag of the file at path to clockwise degrees 90, 180 or 270; any
     * other tag value, or a file that can't be read, gives 0.
     */
    public static int getExifRotation(String path) {
        int degrees=0;
        try {
            ExifInterface exifInterface=new ExifInterface(path);
            int orientation=exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            switch (orientation){
                case ExifInterface.ORIENTATION_ROTATE_90://图片顺时针旋转90°
                    degrees=90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180://图片顺时针旋转180°
                    degrees=180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270://图片顺时针旋转270°
                    degrees=270;
                    break;
                default:
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return degrees;
    }

    /**
     * Turns the device orientation into the JPEG rotation set on the activity's shared camera, so
     * a photo saved later carries the current rotation.
     */
    public class IOrientationEventListener extends OrientationEventListener {
        /**
         * Index passed to Camera.getCameraInfo to read the sensor orientation and facing.
         */
        private int cameraId = 0;

        public IOrientationEventListener(Context context) {
            super(context);
        }

        /**
         * 设置相机
         */
        public void setCameraId(int cameraId) {
            this.cameraId = cameraId;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Ignores events from a flat or unreadable orientation, keeping the last rotation.
            if (ORIENTATION_UNKNOWN == orientation) {
                return;
            }
            try {
                //得到相机的参数信息
                final Camera.CameraInfo camInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, camInfo);
                // Rounds to the nearest multiple of 90: 44 gives 0, 46 gives 90 and 350 gives 360,
                // which the modulo below folds back to 0.
                orientation = (orientation + 45) / 90 * 90;
                int rotation;
                //计算出的预览旋转角度，顺时针与这个角度
                // 前置摄像头
                if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // The front lens turns the other way: sensor 270 with device 90 gives (270 -
                    // 90 + 360) % 360 = 180.
                    rotation = (camInfo.orientation - orientation + 360) % 360;
                } else {
                    // Back lens example: sensor 90 with device 270 gives 360 % 360 = 0.
                    rotation = (camInfo.orientation + orientation) % 360;
                }
                // 设置相机的旋转角度
                if (camera != null) {
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setRotation(rotation);
                    camera.setParameters(parameters);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开默认相机
     */
    private Camera openDefaultCamera() {
        Camera camera = null;
        try {
            camera = Camera.open(this.cameraId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }


    /**
     * 开始预览相机内容
     */
    private void startPreview(Camera camera, SurfaceHolder holder) {
        // Binds the preview to the holder, turns the on-screen image 90 degrees clockwise and
        // starts it; any exception, such as one from a null camera, is printed and no preview
        // runs.
        try {
            camera.setPreviewDisplay(holder);
            //通过SurfaceView显示取景画面
            //旋转相机显示的角度，后置摄像头需要旋转90度才是正常的角度，前置摄像头则需要旋转270度，这里仅以后置摄像头为例。
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放相机
     */
    private void releaseCamera() {
        // Nulling the field after release lets the null checks in onResume and the click paths
        // open a fresh camera.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    public void capturePhoto() {
        try {
            // Sets preview and picture sizes to the first entry of each supported list; a failure
            // here is printed and capture goes on with the current parameters.
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getSupportedPreviewSizes().get(0);
            parameters.setPreviewSize(size.width, size.height);
            size = parameters.getSupportedPictureSizes().get(0);
            parameters.setPictureSize(size.width, size.height);
            camera.setParameters(parameters);
        }catch (Throwable e){
            e.printStackTrace();
        }
        try {
            // Only a successful focus takes a photo; after a failed focus nothing happens until
            // the user taps again.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {//如果聚焦成功则拍照
                        // Uses the activity's camera field, not the callback's argument.
                        CustomCameraActivity.this.camera.takePicture(null, null, pictureCallback);
                    }
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, Camera camera) {
            // Names the file after the current time to the second with the suffix _.jpg, so two
            // shots in the same second write the same file.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHH:mm:ss");
            String filename = timeStampFormat.format(new Date(System.currentTimeMillis()));
            String filePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            String path = filePath + "/" + filename + "_.jpg";
            File file = new File(path);
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(bytes);
                fos.close();
                // Reads the rotation back from the saved file's EXIF data and returns it under
                // "bitmapDegrees" with the file URI as the intent data.
                int digree=getExifRotation(path);
                Intent intent=new Intent();
                intent.setData(Uri.fromFile(new File(path)));
                intent.putExtra("bitmapDegrees",digree);
                setResult(RESULT_OK,intent);
                // Finishes only after a successful write; an IOException is printed and leaves the
                // screen open with no result set.
                finish();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };
}
