/*
 * Turns a captured preview frame into a photo and sends it either as an on-duty request or as a
 * file upload. Both paths compress the NV21 frame to JPEG at quality 80, decode it and rotate it
 * by 270 degrees. The on-duty path re-encodes at quality 100 and sends the bytes Base64-encoded,
 * while the upload path saves the bitmap to a file. Each request runs through RxUtil schedulers,
 * shows the loading indicator on subscribe, hides it after termination and is added to
 * subscriptions. Success finishes the activity; failure restarts the preview for another capture
 * and reports the error through showNetworkError2.
 */
package dranonor.travel.driver.module.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.sound.SoundUtils;
import dranonor.travel.network.RequestError;
import dranonor.travel.utils.BitmapUtil;
import dranonor.travel.utils.RxUtil;

/**
 * 人脸识别
 */

public class FaceCheckPresenter extends BasePresenter implements FaceCheckContract.Presenter {

    FaceCheckContract.View view;

    UserRepository userRepository;

    private DutyRepository dutyRepository;

    @Inject
    public FaceCheckPresenter(FaceCheckContract.View view,
                              UserRepository userRepository,
                              DutyRepository dutyRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.dutyRepository = dutyRepository;
    }


    public void start() {
    }


    @Override
    public void submitOnDuty(boolean force, byte[] data, Camera camera) {
        // Width and height must match the frame bytes, so they are read from the camera's current
        // preview parameters, which FaceCheckActivity.openCamera sets.
        Camera.Size size = camera.getParameters().getPreviewSize();

        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Crops nothing, since the rectangle covers the full frame; quality 80 applies only to
        // this intermediate JPEG.
        yuvImage.compressToJpeg(new Rect(0, 0, size.width, size.height), 80, baos);
        byte[] jpegData = baos.toByteArray();
        Bitmap bmp = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
        Matrix matrix = new Matrix();
        // A 270-degree rotation swaps the dimensions, so a 640x480 frame becomes 480x640;
        // filter=true smooths the rotated pixels.
        matrix.preRotate(270);
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] newjpegData = baos.toByteArray();

        Log.d("d", "压缩后的大小=" + newjpegData.length);


        // Base64.DEFAULT inserts line breaks into the encoded string.
        String encodedStr = Base64.encodeToString(newjpegData, Base64.DEFAULT);
        // The loading view is shown on subscribe and hidden after success or error alike; the
        // subscription is tracked in subscriptions.
        subscriptions.add(dutyRepository.reqOnDuty(force, encodedStr)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    showLoading();
                })
                .doAfterTerminate(() -> {
                    hideLoading();
                })
                .subscribe((dutyID) -> {
                    onDutyOnSuccess(dutyID);
                }, throwable -> {
                    onDutyOnError(throwable);
                }));
    }

    private void showLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * Plays the on-duty sound, then closes the screen; the cast requires the view's context to be
     * a FaceCheckActivity.
     */
    private void onDutyOnSuccess(String dutyID) {
        SoundUtils.getInstance().play(R.raw.speech_order_duty_on);
        FaceCheckActivity activity = (FaceCheckActivity) view.getContext();
        activity.finish();
    }

    private void onDutyOnError(Throwable throwable) {
        // Preview restarts first, on every error path, including the ones that then finish the
        // activity.
        view.startPreview();
        if (throwable instanceof RequestError) {
            RequestError requestError = (RequestError) throwable;
            // Return codes 20002 and 20003 close the screen, 20006 shows the not-in-area dialog
            // and 30001 a common dialog, each with the server message. Other codes and
            // non-RequestError throwables get no extra handling here, and showNetworkError2 below
            // runs in every case.
            if (requestError.getReturnCode() == 20002) {
                ((FaceCheckActivity)view.getContext()).finish();
            } else if (requestError.getReturnCode() == 20003) {
                ((FaceCheckActivity)view.getContext()).finish();
            } else if (requestError.getReturnCode() == 20004) {

            } else if (requestError.getReturnCode() == 20006) {
                view.showNotAreaDialog(requestError.getMsg());
                //弹出不在展示区域
            } else if (requestError.getReturnCode() == 30001) {
                view.showCommonDialog(requestError.getMsg());
            }
        }
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    @Override
    public void uploadFace(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();

        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, size.width, size.height), 80, baos);
        byte[] jpegData = baos.toByteArray();
        Bitmap bmp = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
        Matrix matrix = new Matrix();
        matrix.preRotate(270);
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        // The file name is the current time in milliseconds plus ".jpg"; compression settings are
        // left to BitmapUtil.
        File file = BitmapUtil.saveBitmap(bmp, System.currentTimeMillis()+".jpg");
        subscriptions.add(dutyRepository.upLoad(file)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    showUploadLoading();
                })
                .doAfterTerminate(() -> {
                    hideUploadLoading();
                })
                .subscribe((s) -> {
                    onUploadSuccess(s);
                }, throwable -> {
                    onUploadError(throwable);
                }));
    }


    private void showUploadLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideUploadLoading() {
        view.hideLoadingView();
    }

    private void onUploadSuccess(String dutyStatus) {
        // Shows a toast, then closes the screen through the same FaceCheckActivity cast as the
        // on-duty path.
        view.toast("上传成功");
        ((FaceCheckActivity) view.getContext()).finish();
    }

    private void onUploadError(Throwable throwable) {
        // Same recovery as an on-duty failure, without any return-code handling.
        view.startPreview();
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    public void destroy() {
    }

}
