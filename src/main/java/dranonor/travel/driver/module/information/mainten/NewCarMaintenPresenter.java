/*
 * Drives the new car maintenance screen. On start it loads the driver's profile, shows the plate
 * and fetches the previous maintenance record for that plate. On submit it fills one
 * UploadCarMainten request in stages across nested subscriptions: first the form values, then the
 * driver's plate, then the results of uploading the chosen photos, and finally it posts the
 * request. Each picked photo first goes through WatermarkObservable, which stamps the current time
 * and last known address on a copy and saves it as a new JPEG whose Uri is handed to the view.
 * Failures on the submit path end in view.showUploadFailure, while failures while loading or
 * watermarking are only printed.
 */
package dranonor.travel.driver.module.information.mainten;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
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
import dranonor.travel.driver.data.entity.mainten.UploadCarMainten;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.oss.RxOssPutObjectTask;
import dranonor.travel.driver.util.PhotoUtils;
import dranonor.travel.driver.util.WatermarkUtil;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.utils.RxUtil;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class NewCarMaintenPresenter extends BasePresenter implements NewCarMaintenContract.Presenter {

    /**
     * The screen this presenter reports to; it also supplies the Context used for photo uploads
     * and watermarking.
     */
    NewCarMaintenContract.View view;
    private final UserRepository userRepository;

    @Inject
    public NewCarMaintenPresenter(NewCarMaintenContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void start2() {
        super.start2();

        // The plate is pushed to the view before the previous record is requested, and that
        // request is keyed by the same plate. An error in either step is only printed, so the view
        // then gets no previous record.
        userRepository.getUserInfo()
            .compose(RxUtil.<DriverEntity>applySchedulers())
            .flatMap(new Func1<DriverEntity, Observable<JSONObject>>() {
                @Override
                public Observable<JSONObject> call(DriverEntity driverEntity) {
                    view.setCarPlate(driverEntity.vehicleNo);
                    return userRepository.getPreMaintenRecord(driverEntity.vehicleNo);
                }
            }).compose(RxUtil.<JSONObject>applySchedulers())
            .subscribe(this::showPreMaintenRecord, NewCarMaintenPresenter::logException);
    }

    private void showPreMaintenRecord(JSONObject result) {
        view.showPreRecord(result);
    }

    private static void logException(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void submitRecord(String miles, String date, String info, List<Uri> photos) {
        UploadCarMainten uploadCarMainten = new UploadCarMainten();

        uploadCarMainten.setKilometres(Long.parseLong(miles));
        uploadCarMainten.setAppointmentTime(date);
        uploadCarMainten.setUpkeepRemark(info);

        userRepository.getUserInfo()
            .compose(RxUtil.<DriverEntity>applySchedulers())
            .subscribe(entity -> uploadPhotos(uploadCarMainten, photos, entity),
                NewCarMaintenPresenter.this::onSubmitError);
    }

    /**
     * Second stage: adds the plate, then uploads every given photo under the driver's uuid with
     * the fixed path prefix. The emitted result list becomes the request's photo list in
     * postMaintenance.
     */
    private void uploadPhotos(UploadCarMainten uploadCarMainten, List<Uri> photos, DriverEntity entity) {
        uploadCarMainten.setVehicleNo(entity.vehicleNo);

        // doOnSubscribe fires when this upload subscription starts, before any photo is sent, so
        // the view switches to its uploading state at that moment and not after the uploads
        // finish.
        RxOssPutObjectTask.multiTask(view.getContext(), entity.uuid, "uat/vehicle/upkeep", photos)
            .compose(RxUtil.<List>applySchedulers())
            .doOnSubscribe(NewCarMaintenPresenter.this::onPhotosUploaded)
            .subscribe(ossPutObjectResults -> postMaintenance(uploadCarMainten, ossPutObjectResults),
                NewCarMaintenPresenter.this::onUploadError);
    }

    private void onPhotosUploaded() {
        view.showUploading();
    }

    /**
     * Last stage: only here does the request hold form values, plate and photo results together,
     * which is why the post must follow the upload rather than run alongside it.
     */
    private void postMaintenance(UploadCarMainten uploadCarMainten, List ossPutObjectResults) {
        uploadCarMainten.setSysPhotoBeanList(ossPutObjectResults);
        userRepository.postCarMainten(uploadCarMainten)
            .compose(RxUtil.<String>applySchedulers())
            .subscribe(NewCarMaintenPresenter.this::onPostSuccess, NewCarMaintenPresenter.this::onPostError);
    }

    private void onPostSuccess(String s) {
        view.showUploadSuccess();
    }

    /**
     * Each stage has its own error handler, and all three leave the view in the same failure state
     * whichever stage failed.
     */
    private void onPostError(Throwable e) {
        e.printStackTrace();
        view.showUploadFailure();
    }

    private void onUploadError(Throwable e) {
        view.showUploadFailure();
        e.printStackTrace();
    }

    private void onSubmitError(Throwable e) {
        view.showUploadFailure();
        e.printStackTrace();
    }

    /**
     * Nothing happens until subscribed. Each subscription reads the image, stamps it and writes a
     * fresh file, then emits exactly one Uri and completes, or emits a single error.
     */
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

                // Stamp text is the current time formatted to minute precision.
                String info = DateUtil.format(new Date(), "yyyy-MM-dd HH:mm");
                // A location client is created only to read the last known fix and is destroyed
                // right after, before any drawing starts.
                AMapLocationClient locationClient = new AMapLocationClient(context);
                AMapLocation lastLocation = locationClient.getLastKnownLocation();
                locationClient.onDestroy();
                // If no last fix is available this dereference throws, and the catch below turns
                // that into onError.
                String address = lastLocation.getAddress();

                // 添加水印

                Bitmap watermark = drawWatermark(bitmap, address, info, DisplayUtil.sp2px(context, 24), Color.WHITE, true);

                // 保存图片
                if (null == watermark) {
                    // drawWatermark returns null when the decoded bitmap is null or has zero width
                    // or height, or when the address is null; that case is reported as an error
                    // instead of writing an image.
                    subscriber.onError(new IllegalStateException("生成水印图片失败"));
                    return;
                }

                // The stamped copy goes to a newly created image Uri, so the picked source image
                // is only read, never overwritten.
                Uri destUri = PhotoUtils.createImageUri(context, WatermarkUtil.buildStampedName("upkeep") + ".jpg");
                outputStream = context.getContentResolver().openOutputStream(destUri);
                watermark.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                subscriber.onNext(destUri);
                subscriber.onCompleted();

            } catch (Throwable throwable) {
                throwable.printStackTrace();
                subscriber.onError(throwable);
            } finally {
                // Both streams are closed whether or not stamping succeeded; failures while
                // closing are ignored.
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignore) {
                    }
                }
                if (null != outputStream) {
                    try {
                        outputStream.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
    }

    @Override
    public void uploadImage(Uri uri) {
        // 添加水印
        Observable.create(new WatermarkObservable(view.getContext(), uri))
            .compose(RxUtil.<Uri>applySchedulers())
            .subscribe(NewCarMaintenPresenter.this::onWatermarkDone, NewCarMaintenPresenter::logWatermarkError);
    }
    private void onWatermarkDone(Uri destUri) {
        view.addImage(destUri);
    }

    private static void logWatermarkError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Draws on a mutable copy, never on src, with text starting 10 px from the left. The time
     * line's baseline is the image height minus its text height minus 10, and the address line
     * sits above it. Example: height 1000, time text height 20 and address text height 22 give
     * baselines 970 and 970 - 22 - 8 = 940. An empty address draws only the time line. With
     * recycle set, src is recycled after copying, so callers must not use it afterwards.
     */
    private static Bitmap drawWatermark(Bitmap src, String address, String info, int size, int color, boolean recycle) {
        if (isBitmapEmpty(src) || address == null) {
            return null;
        }

        Bitmap ret = src.copy(src.getConfig(), true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(ret);

        paint.setColor(color);
        paint.setTextSize(size);
        Rect bounds = new Rect();

        paint.getTextBounds(info, 0, info.length(), bounds);
        int justify = ret.getHeight() - bounds.height() - 10;
        canvas.drawText(info, 10, justify, paint);

        if (!TextUtils.isEmpty(address)) {
            paint.getTextBounds(address, 0, address.length(), bounds);
            canvas.drawText(address, 10, justify - bounds.height() - 8, paint);
        }

        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return ret;
    }

    private static boolean isBitmapEmpty(Bitmap bmp) {
        return bmp == null || bmp.getWidth() == 0 || bmp.getHeight() == 0;
    }
}
