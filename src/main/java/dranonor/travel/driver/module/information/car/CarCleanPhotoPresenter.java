/*
 * Turns a source photo into a watermarked JPEG and hands its Uri to the view. startWatermark
 * fetches the user, then runs a WatermarkObservable. That observable reads the image, gathers text
 * lines for date, location and phone, rotates the image, draws the lines near the bottom left and
 * writes the result to a new image Uri. Success goes to view.showImage, while failures are only
 * printed. The static drawing helpers work on a mutable copy and recycle the input when asked.
 */
package dranonor.travel.driver.module.information.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.util.PhotoUtils;
import dranonor.travel.driver.util.WatermarkUtil;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.utils.PhoneUtil;
import dranonor.travel.utils.RxUtil;

import rx.Observable;
import rx.Subscriber;

public class CarCleanPhotoPresenter extends BasePresenter implements CarCleanPhotoContract.Presenter {

    private final CarCleanPhotoContract.View view;
    private final UserRepository userRepository;

    @Inject
    public CarCleanPhotoPresenter(CarCleanPhotoContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void startWatermark(Uri image, String type,int bitmapDegrees) {
        // Stamping starts only after the user entity arrives, because the phone line needs the
        // driver's mobile number; an error from either step goes to logError and the view is never
        // told.
        userRepository.getUserInfo().flatMap(driverEntity -> {
            Observable<Uri> observable = Observable.create(new WatermarkObservable(view.getContext(), image, driverEntity, type,bitmapDegrees));
            return observable.compose(RxUtil.applySchedulers());
        }).compose(RxUtil.applySchedulers())
                .subscribe(bitmap -> {
                    showImage(bitmap);
                }, CarCleanPhotoPresenter::logError);
    }

    private void showImage(Uri bitmap) {
        view.showImage(bitmap);
    }

    private static void logError(Throwable t) {
        t.printStackTrace();
    }

    /**
     * Runs the whole stamping job on subscription, emitting the new Uri and then completing, or
     * calling onError; nothing is cached, so each subscription reads, draws and writes again.
     */
    static class WatermarkObservable implements Observable.OnSubscribe<Uri> {

        private final Context context;

        private final Uri source;

        @Nullable
        private final DriverEntity driver;

        private final String watermarkType;
        private final int rotationDegrees;

        WatermarkObservable(Context context, Uri source, @Nullable DriverEntity driver, String watermarkType,int rotationDegrees) {
            this.context = context;
            this.source = source;
            this.driver = driver;
            this.watermarkType = watermarkType;
            this.rotationDegrees = rotationDegrees;
        }

        @Override
        public void call(Subscriber<? super Uri> subscriber) {
            writeWatermarkedPhoto(subscriber);
        }

        public void writeWatermarkedPhoto(Subscriber<? super Uri> subscriber) {

            Bitmap bitmap;
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                inputStream = context.getContentResolver().openInputStream(source);
                // openInputStream can return null; turning that into an IOException sends it
                // through the same catch as other read failures, ending in onError.
                if (inputStream == null) throw new IOException("读取图片失败");
                bitmap = BitmapFactory.decodeStream(inputStream);

                // Lines are collected top to bottom: date, then location when one is known, then an
                // optional phone line.
                String dateText = DateUtil.format(new Date(), "yyyy-MM-dd HH:mm");


                // The client is destroyed right after the lookup, so only a cached last-known fix
                // is used; it may be null, and then no location line is added.
                AMapLocationClient locationClient = new AMapLocationClient(context);
                AMapLocation locationInfo = locationClient.getLastKnownLocation();
                locationClient.onDestroy();

                List<String> textList = new ArrayList<>();
                textList.add(dateText);
                // Example: type "clean" with a fix gives the date line, then "City·POI name"; any
                // other type, including null, gives the date line, then the full address.
                if (locationInfo != null && "clean".equals(watermarkType)) {
                    StringBuilder addressText = new StringBuilder();
                    String address = locationInfo.getCity();
                    addressText.append(address);
                    addressText.append("·");
                    addressText.append(locationInfo.getPoiName());
                    textList.add(addressText.toString());
                } else if (locationInfo != null) {
                    textList.add(locationInfo.getAddress());
                }

                // A null type gets no phone line, though it is still saved under the "clean"
                // prefix below.
                if (driver != null && watermarkType != null && !"clean".equals(watermarkType)) {
                    textList.add("上报人手机号：" + PhoneUtil.formatMobile(driver.mobile));
                }

                try {
                    // A rotation failure, such as running out of memory, is only printed, and
                    // stamping continues on the unrotated bitmap.
                    if (rotationDegrees != 0) {
                        //图片旋转
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotationDegrees);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                // recycle is true, so the bitmap passed in is freed and only the returned copy may
                // be used afterwards.
                bitmap = drawWatermarkLines(bitmap, textList, DisplayUtil.dp2px(context, 36f), Color.WHITE, true);

                // Null here means the decode gave no usable image (null or zero-sized), for
                // example when the stream was not an image.
                if (bitmap == null) {
                    subscriber.onError(new IllegalStateException("生成水印图片失败"));
                    return;
                }

                String saveType = this.watermarkType != null ? this.watermarkType : "clean";
                Uri destinationUri = PhotoUtils.createImageUri(context, WatermarkUtil.buildStampedName(saveType) + ".jpg");
                outputStream = context.getContentResolver().openOutputStream(destinationUri);

                // The quality is 70 out of 100. The Uri is emitted only after compress has written
                // to the stream, which is closed in finally.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                subscriber.onNext(destinationUri);
                subscriber.onCompleted();

            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignore) {
                    }
                }

                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
    }

    /**
     * Draws the location 10 px from the left, with its baseline its own height plus 10 above the
     * bottom, and draws the time above it with an 8 px gap. Returns null for an unusable bitmap or
     * a null time; an empty time draws only the location.
     */
    private static Bitmap drawWatermark(Bitmap bitmap, String photoTime, String photoLocation, int fontSize, int fontColor, boolean recycle) {
        if (isInvalidBitmap(bitmap) || photoTime == null) return null;
        Bitmap watermarkBitmap = bitmap.copy(bitmap.getConfig(), true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(watermarkBitmap);

        paint.setColor(fontColor);
        paint.setTextSize(fontSize);
        Rect bounds = new Rect();

        paint.getTextBounds(photoLocation, 0, photoLocation.length(), bounds);
        int y = watermarkBitmap.getHeight() - bounds.height() - 10;
        canvas.drawText(photoLocation, 10, y, paint);
        if (!TextUtils.isEmpty(photoTime)) {
            paint.getTextBounds(photoTime, 0, photoTime.length(), bounds);
            canvas.drawText(photoTime, 10, y - bounds.height() - 8, paint);
        }
        if (recycle && !bitmap.isRecycled()) bitmap.recycle();
        return watermarkBitmap;
    }

    /**
     * Draws lines bottom-up so the last list item sits lowest. Each baseline is the previous y
     * minus the line's text height minus a gap: 20 px below the last line and 0.6 of the font size
     * between the others. Example: height 1000, font 100 and three lines each 70 high give
     * baselines 910, 780 and 650, all starting at x 100.
     */
    private static Bitmap drawWatermarkLines(Bitmap bitmap, List<String> text, int fontSize, int fontColor, boolean recycle) {
        if (isInvalidBitmap(bitmap)) return null;
        Bitmap watermarkBitmap = bitmap.copy(bitmap.getConfig(), true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(watermarkBitmap);

        paint.setColor(fontColor);
        paint.setTextSize(fontSize);
        // A soft translucent black shadow of radius 8, offset 8 px down, keeps the white text
        // readable on light areas.
        paint.setShadowLayer(8f, 0, 8, 0x2f000000);
        Rect bounds = new Rect();
        int x = fontSize;
        int y = watermarkBitmap.getHeight();
        int lineHeight = (int) (fontSize * 0.6);

        int last = text.size() - 1;
        for (int i = last; i >= 0; i--) {
            String line = text.get(i);
            paint.getTextBounds(line, 0, line.length(), bounds);
            y = y - bounds.height() - (i == last ? 20 : lineHeight);
            canvas.drawText(line, x, y, paint);
        }

        if (recycle && !bitmap.isRecycled()) bitmap.recycle();
        return watermarkBitmap;
    }

    /**
     * Both helpers return null for these, and the caller turns that into an error.
     */
    private static boolean isInvalidBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }
}
