/*
 * Contract for the vehicle-file screen. The presenter loads the file and submits changes as text
 * parameters plus photo files keyed by form field. The view shows progress and the loaded entity,
 * and exposes a Context for the presenter.
 */
package dranonor.travel.driver.module.information.carfiles;

import android.content.Context;

import java.util.HashMap;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.VehicleFileEntity;

/**
 * 车辆档案：读取并修改当前车辆的档案信息。
 */
public interface CarFilesContract {
    interface Presenter extends IBasePresenter {
        /**
         * 读取车辆档案
         */
        void refresh();

        /**
         * 提交修改
         *
         * @param params  文字参数
         * @param fileMap 图片：表单字段名 -> 本地文件路径
         */
        void loadFiles(HashMap<String, Object> params, HashMap<String, String> fileMap);
    }

    /**
     * The view is typed with this Presenter through IBaseView.
     */
    interface View extends IBaseView<Presenter> {
        void showProgress();

        void showFile(VehicleFileEntity entity);

        /**
         * Gives the presenter a Context through the view.
         */
        Context getContext();
    }
}
