/*
 * Runs the accident report flow: tracking location, stamping photos with a watermark, loading the
 * driver profile and uploading a report with its images. initLocation must be called before
 * start2, startLocation, detach or submitReport, because each of them uses locationHelper. A
 * submission fetches the user info, uploads every image under the driver's uuid, then posts the
 * report with the image records it gets back. Progress shows when the chain is subscribed, and a
 * failure at any stage ends in view.onSubmitError. Watermarking runs WatermarkObservable through
 * RxUtil.applySchedulers and hands the saved copy to view.showImage.
 */
package dranonor.travel.driver.module.information.accident;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.accident.PostAccident;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.oss.OssImageInfo;
import dranonor.travel.driver.oss.RxOssPutObjectTask;
import dranonor.travel.driver.util.PhotoUtils;
import dranonor.travel.driver.util.WatermarkUtil;
import dranonor.travel.driver.util.location.LocationHelper;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.utils.RxUtil;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class NewAccidentReportPresenter extends BasePresenter implements NewAccidentReportContract.Presenter {
    NewAccidentReportContract.View view;
    private final UserRepository userRepository;

    /**
     * Null until initLocation runs.
     */
    private LocationHelper locationHelper;

    @Inject
    public NewAccidentReportPresenter(NewAccidentReportContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void initLocation(Context context) {
        locationHelper = new LocationHelper(context);
    }

    @Override
    public void start2() {
        // After the base start step, begins location updates and loads the driver info.
        super.start2();
        startLocation();
        loadDriverInfo();
    }

    @Override
    public void startLocation() {
        locationHelper.startLocation();
    }

    @Override
    public void detach() {
        // Stops location updates before the base detach; if initLocation was never called,
        // locationHelper is null and this line throws.
        locationHelper.stopLocation();
        super.detach();
    }

    @Override
    public void loadDriverInfo() {
        // The subscription goes into the inherited subscriptions collection. Errors are swallowed,
        // so a failed load leaves the driver fields as they were.
        subscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showDriverInfo, NewAccidentReportPresenter::ignoreError));
    }

    private void showDriverInfo(DriverEntity driverEntity) {
        view.showDriverInfo(driverEntity);
    }

    @Override
    public void submitReport(String carId, Integer accidentType, String desc, String user, final List<Uri> imageUriList) {
        // Form values are copied straight into the request. Coordinates and place are set only
        // when the helper already has a fix, so an early submit sends a report without them.
        final PostAccident postAccident = new PostAccident();
        postAccident.setVehicleId(carId);
        postAccident.setAccidentType(accidentType);
        postAccident.setAccidentDescription(desc);
        postAccident.setOtherInfo(user);
        AMapLocation location = locationHelper.getLocation();
        if (location != null) {
            postAccident.setLatitude(location.getLatitude());
            postAccident.setLongitude(location.getLongitude());
            postAccident.setAccidentPlace(location.getAddress());
        }
        // User info is fetched again here for the uuid that becomes part of the upload path.
        userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .flatMap(new Func1<DriverEntity, Observable<List<OssImageInfo>>>() {
                    @Override
                    public Observable<List<OssImageInfo>> call(DriverEntity driverEntity) {
                        // Uploads all images under the fixed prefix in one multiTask; its list of
                        // image records becomes the report's photo list.
                        return RxOssPutObjectTask.multiTask(view.getViewContext(), driverEntity.uuid, "uat/vehicle/accident", imageUriList)
                                .compose(RxUtil.applySchedulers());
                    }
                })
                .doOnSubscribe(this::showUploadProgress)
                .subscribe(quality -> postAccident(postAccident, quality), this::onUploadError);
    }

    private void showUploadProgress() {
        view.showProgress();
    }

    /**
     * Second stage: attaches the uploaded image records, held as a raw List, and posts the report.
     * The String result is not read.
     */
    private void postAccident(PostAccident postAccident, List sysPhotoList) {
        postAccident.setSysPhotoBeanList(sysPhotoList);
        userRepository.postAccidentInfo(postAccident)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onSubmitSuccess, this::onPostError);
    }

    private void onSubmitSuccess(String option) {
        view.onSubmitSuccess();
    }

    private void onPostError(Throwable throwable) {
        throwable.printStackTrace();
        view.onSubmitError();
    }

    private void onUploadError(Throwable throwable) {
        view.onSubmitError();
        throwable.printStackTrace();
    }

    @Override
    public void addWatermark(Uri originImage) {
        // Each call watermarks one image. Errors are only logged, so the view receives no image
        // for that photo.
        Observable.create(new WatermarkObservable(view.getViewContext(), originImage))
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showImage, NewAccidentReportPresenter::logError);
    }

    private void showImage(Uri uri) {
        view.showImage(uri);
    }

    /**
     * Empty body: errors from loading driver info are dropped.
     */
    private static void ignoreError(Throwable throwable) {

    }

    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    // Stamps the last known address and the current time onto the image and emits the Uri of the saved copy.
    static class WatermarkObservable implements Observable.OnSubscribe<Uri> {

        private final Context context;

        private final Uri uri;

        WatermarkObservable(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void call(Subscriber<? super Uri> subscriber) {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                String time = DateUtil.format(new Date(), "yyyy-MM-dd HH:mm");
                // A short-lived client is created only to read the last known location and is
                // destroyed right away; no new fix is requested.
                AMapLocationClient locationClient = new AMapLocationClient(context);
                AMapLocation lastLocation = locationClient.getLastKnownLocation();
                locationClient.onDestroy();
                // The text is white at 24 dp converted to pixels for this display, and shows the
                // address and the current time to the minute.
                Bitmap overlayBitmap = WatermarkUtil.drawWatermark(bitmap, lastLocation.getAddress(), time, DisplayUtil.dp2px(context, 24.0F), Color.WHITE, true);
                if (overlayBitmap != null) {
                    // The file name is buildStampedName with an "accident" prefix, followed by
                    // .jpg.
                    Uri watermarkFile = PhotoUtils.createImageUri(context, WatermarkUtil.buildStampedName("accident") + ".jpg");
                    outputStream = context.getContentResolver().openOutputStream(watermarkFile);
                    overlayBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                    subscriber.onNext(watermarkFile);
                    subscriber.onCompleted();
                } else {
                    // A null result from drawWatermark is reported as an error instead of emitting
                    // anything.
                    subscriber.onError(new IllegalStateException("生成水印图片失败"));
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                subscriber.onError(throwable);
            } finally {
                // Both streams are closed whatever the outcome; close failures are ignored so they
                // cannot replace the result already signalled.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
}
