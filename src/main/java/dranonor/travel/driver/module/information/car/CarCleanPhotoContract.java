/*
 * Pairs the watermark screen's two sides: the presenter takes a source image, a type and a
 * rotation, and the view receives a finished image Uri or a bitmap and lends its Context.
 */
package dranonor.travel.driver.module.information.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public class CarCleanPhotoContract {

    /**
     * presenter接口
     */
    interface Presenter extends IBasePresenter {
        void startWatermark(Uri image, String type,int bitmapDegrees);
    }

    /**
     * view接口
     */
    interface View extends IBaseView<Presenter> {

        void showImage(Uri watermarkUri);

        void showBitmap(Bitmap bitmap);

        Context getContext();
    }
}
