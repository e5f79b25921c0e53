/*
 * Defines the two sides of the new-maintenance screen. View is what the presenter may call to
 * update the form, dialogs and upload states, and Presenter is what the activity calls to submit a
 * record or upload one image.
 */
package dranonor.travel.driver.module.information.mainten;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public class NewCarMaintenContract {
    interface View extends IBaseView<Presenter> {
        void setCarPlate(String carPlates);

        void dismissSubmitDialog();

        void addImage(Uri uri);

        /**
         * record may be null, which the view shows as empty previous-record fields.
         */
        void showPreRecord(@Nullable JSONObject record);

        void showConfirmDialog(String title, String content);

        Context getContext();

        void showUploading();

        void showUploadSuccess();

        void showUploadFailure();
    }

    interface Presenter extends IBasePresenter {
        /**
         * miles is the raw text of the mileage field, time is yyyy-MM-dd text, and images are in
         * grid order with at least one entry when the activity calls this.
         */
        void submitRecord(String miles, String time, String info, List<Uri> images);

        void uploadImage(Uri uri);
    }
}
