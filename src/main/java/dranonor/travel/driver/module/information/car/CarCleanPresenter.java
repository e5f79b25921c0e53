/*
 * Uploads the cleaning photo and the overall car photo and records them for the driver's vehicle.
 * submitPhotos fetches the user, and uploadImages sends both images to object storage under the
 * driver's uuid. postCleanPhotos then fetches the user again and posts the stored image info
 * against its vehicleUuid. The view shows loading on subscribe, then either success with a photo
 * reset or failure.
 */
package dranonor.travel.driver.module.information.car;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.oss.OssImageInfo;
import dranonor.travel.driver.oss.RxOssPutObjectTask;
import dranonor.travel.utils.RxUtil;

import rx.Observable;

public class CarCleanPresenter extends BasePresenter implements CarCleanContract.Presenter {

    private CarCleanContract.View view;
    private final UserRepository userRepository;

    @Inject
    public CarCleanPresenter(CarCleanContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void submitPhotos(Uri cleanPhotoUri,Uri totalPhotoUri) {
        List<Uri> images = new ArrayList<>();
        images.add(cleanPhotoUri);
        images.add(totalPhotoUri);
        // A failure fetching the user here is only printed, so the view shows neither loading nor
        // failure in that case.
        userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(driverEntity -> {
                    uploadImages(images,driverEntity);
                },CarCleanPresenter::logError);
    }

    private void uploadImages(List<Uri> images,DriverEntity driverEntity) {
        RxOssPutObjectTask.multiTask(view.getContext(),driverEntity.uuid , "uat/vehicle/clean", images)
                .flatMap(this::postCleanPhotos)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .subscribe(this::onUploadSuccess, this::onUploadError);
    }

    private void showLoading() {
        view.showUploading();
    }

    private void onUploadSuccess(String uuid) {
        view.showUploadSuccess();
        view.resetPhotos();
    }

    private void onUploadError(Throwable throwable) {
        view.showUploadFailure();
        throwable.printStackTrace();
    }

    private static void logError(Throwable t) {
        t.printStackTrace();
    }

    /**
     * Fetches the user a second time to get the vehicle uuid; an error from this fetch or from the
     * post reaches onUploadError through the upload chain.
     */
    private Observable<String> postCleanPhotos(List<OssImageInfo> photos) {
        return userRepository.getUserInfo().flatMap(driverEntity -> {
            return userRepository.postClean(driverEntity.vehicleUuid, photos);
        }).compose(RxUtil.applySchedulers());
    }
}
