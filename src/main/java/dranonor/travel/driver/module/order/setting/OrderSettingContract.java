/*
 * Declares the two halves of the order-listening settings screen. The presenter owns the remind
 * type and the appointment window and pushes text, switch position and hint visibility to the
 * view, while the view forwards user actions and supplies the Context the presenter needs for its
 * dialogs.
 */
package dranonor.travel.driver.module.order.setting;

import android.content.Context;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.config.RemindType;

/**
 * 听单设置类
 */

public interface OrderSettingContract {

    interface View extends IBaseView<Presenter> {

        void setStartTimeText(String strTime);

        void setEndTimeText(String strTime);

        void setConfigPosition(int position);

        void setTagVisible(int type);

        void onSaveSuccess();

        Context getContext();

    }

    interface Presenter extends IBasePresenter {

        void setRemindType(RemindType type);

        void setOnSetting(boolean isOnSetting);

        void selectStartTime();

        void selectEndTime();

        void clearStartTime();

        void clearEndTime();

        void save();

    }

}
