/*
 * Keeps the order-listening settings in memory for one screen: the remind type lives in an
 * OrderListenerEntity loaded for the local driver, and the appointment window lives in two TimeVO
 * fields. loadSettings must run first, since most other methods read or write the entity or these
 * times. Pickers and clear actions change only memory. save sends the type and window to the
 * server and, only on success, writes the entity locally and tells the view to finish.
 */
package dranonor.travel.driver.module.order.setting;

import java.util.Calendar;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.config.RemindType;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.entity.OrderListenerEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.TimeVO;
import dranonor.travel.driver.widget.select.TimeDialog;
import dranonor.travel.utils.RxUtil;

/**
 * 听单设置Presenter
 */

public class OrderSettingPresenter extends BasePresenter implements OrderSettingContract.Presenter {

    DutyRepository dutyRepository;// 司机上班数据仓库
    UserRepository userRepository;
    OrderSettingContract.View view;

    /**
     * 设置实体, 包括开单/预约单类型、预约时间
     */
    OrderListenerEntity listenerEntity;
    // 预约单开始时间
    TimeVO startTime;
    // 预约单结束时间
    TimeVO endTime;

    @Inject
    public OrderSettingPresenter(DutyRepository dutyRepository, UserRepository userRepository, OrderSettingContract.View view) {
        this.dutyRepository = dutyRepository;
        this.userRepository = userRepository;
        this.view = view;
    }

    /**
     * 加载上一次的听单设置
     */
    public void loadSettings() {
        // The setting is looked up by the locally stored driver uuid, and its remind type drives
        // both the switch position and the hint visibility.
        listenerEntity = dutyRepository.getListenerSetting(userRepository.getLocalDriverUuid());
        int remindType = listenerEntity.getRemindType();
        view.setConfigPosition(mapRemindTypeToIndex(remindType));
        view.setTagVisible(remindType);

        startTime = TimeVO.createFrom(listenerEntity.getStartTime());
        endTime = TimeVO.createFrom(listenerEntity.getEndTime());

        // Stored times already in the past are dropped. For example, a saved start earlier than
        // now becomes null and shows as an empty string, while the entity keeps its old values
        // until save or a clear overwrites them.
        long currTimestamp = System.currentTimeMillis();
        if (null != startTime && currTimestamp > startTime.timeStmap) startTime = null;
        if (null != endTime && currTimestamp > endTime.timeStmap) endTime = null;

        view.setStartTimeText(null == startTime ? "" : startTime.getStrTime());
        view.setEndTimeText(null == endTime ? "" : endTime.getStrTime());
    }

    /**
     * 将听单类型映射为滑动开关位置: 0=实时单、1=只听预约单、2=两者都听
     */
    private int mapRemindTypeToIndex(int remindType) {
        if(remindType == RemindType.REALTIME.getType()) {
            return 0;
        } else if(remindType == RemindType.APPOINT.getType()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void setRemindType(RemindType type) {
        // This changes only the in-memory entity; the new type reaches the server and the local
        // store on save.
        listenerEntity.remindType = type.getType();
        view.setTagVisible(listenerEntity.remindType);
    }

    @Override
    public void selectStartTime() {
        new TimeDialog(view.getContext(), this::onStartTimeSelected)
                .setSelectTime(startTime)
                .builder().show();
    }

    private void onStartTimeSelected(TimeDialog dialog, TimeVO selected) {
        dialog.dismiss();

        // 保存值
        this.startTime = selected;
        this.view.setStartTimeText(startTime.getStrTime());

        // 结束时间不晚于开始时间则清空
        if(null != endTime && endTime.timeStmap <= this.startTime.timeStmap) {
            endTime = null;
            this.view.setEndTimeText("");
        }
    }

    @Override
    public void selectEndTime() {
        // 结束时间只能在3天内
        Calendar calendar = Calendar.getInstance();
        // The limit is now plus two calendar days, converted to a TimeVO so that isSelectable can
        // compare its date fields.
        calendar.add(Calendar.DATE, 2);
        TimeVO endLimit = TimeVO.createFrom(calendar.getTimeInMillis());
        if(isSelectable(startTime, endLimit)) {
            new TimeDialog(view.getContext(), this::onEndTimeSelected)
                    .setStartTime(startTime).setSelectTime(endTime)
                    .builder().show();
        } else {
            view.toast("预约设置时间只能在3天内");
        }
    }

    private void onEndTimeSelected(TimeDialog dialog, TimeVO selected) {
        dialog.dismiss();
        this.endTime = selected;
        this.view.setEndTimeText(endTime.getStrTime());
    }

    /**
     * Compares the start against the limit field by field, from year down to day, and a null start
     * always passes. When the start falls on the limit day, it passes only if its hour is below
     * 23: a start at 22:xx on that day opens the end dialog, while one at 23:xx shows the toast.
     */
    private boolean isSelectable(TimeVO startTime, TimeVO endTime) {
        if (null == startTime) return true;

        if(startTime.year < endTime.year) {
            return true;
        } else if(startTime.year == endTime.year) {
            if(startTime.month < endTime.month) {
                return true;
            } else if(startTime.month == endTime.month) {
                if(startTime.day < endTime.day) {
                    return true;
                } else if(startTime.hour < 23) {// hour 取值 0-23
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void clearStartTime() {
        startTime = null;

        listenerEntity.appointTimeStart = null;
    }

    @Override
    public void clearEndTime() {
        endTime = null;

        listenerEntity.appointTimeEnd = null;
    }

    @Override
    public void save() {
        final int remindType = listenerEntity.getRemindType();
        // Times go out as decimal strings of timeStmap, and an unset time becomes an empty string,
        // which is also written into the entity.
        final String startString = null == startTime ? "" : String.valueOf(startTime.timeStmap);
        final String endString = null == endTime ? "" : String.valueOf(endTime.timeStmap);

        listenerEntity.appointTimeStart = startString;
        listenerEntity.appointTimeEnd = endString;
        // The loading view appears on subscribe and hides after either success or error. The
        // subscription is kept in the base class's subscriptions.
        subscriptions.add(dutyRepository.reqSaveListenerSetting(remindType, startString, endString)
                    .compose(RxUtil.applySchedulers()).doOnSubscribe(this::showLoading).doAfterTerminate(this::hideLoading)
                    .subscribe(this::onSaveSuccess, this::handleError));
    }

    private void showLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * The server's result string is not read. Success only writes the entity to local storage
     * under the driver uuid and then hands control back to the view.
     */
    private void onSaveSuccess(String result) {
        // Do local save
        dutyRepository.saveListenerSetting(userRepository.getLocalDriverUuid(), listenerEntity);
        view.onSaveSuccess();

    }

    private void handleError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void setOnSetting(boolean isOnSetting) {
        userRepository.setIsOnSetting(isOnSetting);
    }

    public void onDestroy() {

    }
}
