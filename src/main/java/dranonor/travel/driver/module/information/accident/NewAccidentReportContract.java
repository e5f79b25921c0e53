/*
 * Defines the contract between the accident report screen and its presenter. The presenter drives
 * location, watermarking, the driver lookup and submission, and reports back through the view's
 * progress, image, driver info and submit-result callbacks.
 */
package dranonor.travel.driver.module.information.accident;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.DriverEntity;

public class NewAccidentReportContract {
    interface View extends IBaseView<Presenter> {

        Context getViewContext();

        void showProgress();

        void hideProgress();

        void showImage(Uri imagePath);

        void showDriverInfo(DriverEntity driverInfo);

        void onSubmitSuccess();

        void onSubmitError();

        void showSubmitDialog(String title, String desc, SubmitAlertDialog.OnSubmitAlertListener onSubmitAlertListener);
    }

    interface Presenter extends IBasePresenter {


        /**
         * Must run before startLocation or submitReport, which both use the location helper this
         * creates.
         */
        void initLocation(Context context);

        void addWatermark(Uri originImage);

        void startLocation();

        void loadDriverInfo();

        void submitReport(String carId, Integer accidentType, String desc, String user, List<Uri> imageUriList);
    }
}
