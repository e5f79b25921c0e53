/*
 * Pair of interfaces that link the car-cleaning screen and its presenter. The view receives
 * upload-progress and reset calls, and the presenter receives the two photo Uris to submit. Both
 * interfaces are package-private, so only types in this package can implement them.
 */
package dranonor.travel.driver.module.information.car;

import android.content.Context;
import android.net.Uri;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

/**
 * desc   : 车辆卫生：车辆卫生上传接口
 */
public class CarCleanContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 重置照片
         */
        void resetPhotos();

        /**
         * 显示正在上传
         */
        void showUploading();

        /**
         * 显示上传成功
         */
        void showUploadSuccess();

        /**
         * 显示上传失败
         */
        void showUploadFailure();

        /**
         * Gives the presenter an Android Context; CarCleanActivity returns itself.
         */
        Context getContext();
    }

    interface Presenter extends IBasePresenter {

        /**
         * 提交照片
         *
         * @param beforePhotoUri 清洁前照片Uri
         * @param afterPhotoUri  清洁后照片Uri
         */
        void submitPhotos(Uri beforePhotoUri, Uri afterPhotoUri);
    }
}
