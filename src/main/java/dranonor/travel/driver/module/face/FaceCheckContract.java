/*
 * Defines the contract between the face-check screen and its presenter. The view owns the camera,
 * preview and dialogs, while the presenter receives a captured preview frame together with the
 * camera it came from, used to read the frame size.
 */
package dranonor.travel.driver.module.face;

import android.content.Context;
import android.hardware.Camera;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

/**
 * 人脸识别
 */

public interface FaceCheckContract {

    interface View extends IBaseView<Presenter> {
        void openCamera();

        void releaseCamera();

        void initSurface();

        void showCommonDialog(String message);
        void showNotAreaDialog(String message);
        void readUploadFlag();
        Context getContext();
        void startPreview();

    }

    interface Presenter extends IBasePresenter {

        void submitOnDuty(boolean force, byte[] data, Camera camera);

        void uploadFace(byte[] data, Camera camera);

    }
}
