/*
 * MVP contract for the driver-files screen. The presenter uploads file data along with image info
 * and refreshes, and the view shows progress and driver information and supplies a Context.
 */
package dranonor.travel.driver.module.information.driverfiles;

import android.content.Context;

import java.util.HashMap;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.DriverInformationEntity;

public interface DriverFilesContract {
    interface Presenter extends IBasePresenter{
        /**
         * File entries map to arbitrary Object values, while image info maps String keys to String
         * values.
         */
        void uploadFiles(HashMap<String,Object> fileList,HashMap<String,String> imageInfo);
        void refresh();
    }

    interface View extends IBaseView<Presenter>{
        void showProgress();
        void showInformation(DriverInformationEntity info);
        Context getContext();
    }
}
