/*
 * Keeps the driver's on-duty flag and order flags in memory on one injected singleton, and passes
 * duty, photo and listener-setting calls to the remote source. reqOnDuty and reqOffDuty change the
 * flag only when the remote call emits. Each then writes a fresh duty-time record, so the running
 * total carries over the switch. Two timers run side by side: updateDutyTime keeps one persisted
 * total with its last tick, and updateDutyLog splits time by app state in a cache backed by local
 * storage. Neither adds time when the clock went backwards.
 */
package dranonor.travel.driver.data.duty;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import dranonor.travel.driver.config.DutyStatus;
import dranonor.travel.driver.data.duty.local.DutyLocalSource;
import dranonor.travel.driver.data.duty.remote.DutyRemoteSource;
import dranonor.travel.driver.data.entity.AnalyzeDutyTime;
import dranonor.travel.driver.data.entity.OrderListenerEntity;

import rx.Observable;

/**
 * 出车（听单）状态与相关的本地标记：是否出车、是否有进行中的订单、拒单冷却、听单设置，
 * 以及上班时长的计时。
 */
@Singleton
public class DutyRepository {

    private final DutyLocalSource mLocalSource;
    private final DutyRemoteSource mRemoteSource;

    /**
     * Held in memory only; reqOnDuty, reqOffDuty and reqDutyStatus set it, and both timers read it
     * to decide whether elapsed time counts.
     */
    private boolean mIsOnDuty;
    // 抢单弹窗或订单处理中
    private boolean mHasOrder;
    // 进行中订单页面存在
    private boolean mIsOrderOngoing;
    // 拒单/改派后的冷却中
    private boolean mIsRefuseStatus;

    // 各 App 状态下的在线时长（毫秒）及上次计时时刻
    private final Map<Integer, Long> mDutyLogs = new HashMap<>();
    /**
     * Zero until the first updateDutyLog call, so the first non-reset call only sets the baseline
     * and adds nothing.
     */
    private long mLastDutyLogTime;

    @Inject
    public DutyRepository(DutyLocalSource localSource, DutyRemoteSource remoteSource) {
        this.mLocalSource = localSource;
        this.mRemoteSource = remoteSource;
    }

    /**
     * 出车。成功后本地记为出车并开始计时。
     */
    public Observable<String> reqOnDuty(boolean force, String faceImage) {
        return mRemoteSource.reqOnDuty(force, faceImage)
                .doOnNext(s -> {
                    setIsOnDuty(true);
                    // Saves a record with the flag on, the start at now and the total so far, so
                    // the next tick measures from this moment and keeps earlier time.
                    updateDutyTime(new AnalyzeDutyTime(true, System.currentTimeMillis(), currentDutyMillis()));
                });
    }

    /**
     * 收车。成功后本地记为收车，并把这段出车时长计入。
     */
    public Observable<String> reqOffDuty() {
        return mRemoteSource.reqOffDuty()
                .doOnNext(s -> {
                    // Ticks first, while the stored record still says on duty, adding the span
                    // since the last tick. The record written below copies currentDutyMillis(), so
                    // that span would be lost if this ran after it. Example: last tick 1000 ms,
                    // total 500, now 4000 gives a total of 3500, saved as off duty.
                    updateDutyTime(null);
                    setIsOnDuty(false);
                    updateDutyTime(new AnalyzeDutyTime(false, System.currentTimeMillis(), currentDutyMillis()));
                });
    }

    /**
     * 向服务器查询出车状态（"1" 为出车），同步到本地标记。hideLoading 只影响调用方的界面。
     */
    public Observable<String> reqDutyStatus(boolean hideLoading) {
        return mRemoteSource.reqDutyStatus()
                .doOnNext(status -> setIsOnDuty("1".equals(status)));
    }

    /**
     * 上传人脸照片
     */
    public Observable<String> upLoad(File file) {
        return mRemoteSource.upLoad(file);
    }

    public Observable<String> reqSaveListenerSetting(int remindType, String startTime, String endTime) {
        return mRemoteSource.reqSaveListenerSetting(remindType, startTime, endTime);
    }

    public OrderListenerEntity getListenerSetting(String driverUuid) {
        return mLocalSource.getListenerSetting(driverUuid);
    }

    public void saveListenerSetting(String driverUuid, OrderListenerEntity entity) {
        mLocalSource.saveListenerSetting(driverUuid, entity);
    }

    /**
     * DutyStatus.ON_DUTY_INT 为出车，0 为收车。
     */
    public int getIsOnDuty() {
        return mIsOnDuty ? DutyStatus.ON_DUTY_INT : 0;
    }

    public void setIsOnDuty(boolean onDuty) {
        this.mIsOnDuty = onDuty;
    }

    public boolean isHasOrder() {
        return mHasOrder;
    }

    public void setHasOrder(boolean hasOrder) {
        this.mHasOrder = hasOrder;
    }

    public boolean getIsOrderOngoing() {
        return mIsOrderOngoing;
    }

    public void orderOngoingCreate() {
        mIsOrderOngoing = true;
    }

    public void orderOngoingDestory() {
        mIsOrderOngoing = false;
    }

    public boolean getIsRefuseStatus() {
        return mIsRefuseStatus;
    }

    public void setIsRefuseStatus(boolean refuseStatus) {
        this.mIsRefuseStatus = refuseStatus;
    }

    /**
     * 回到首页：此前的订单页面都已关闭。
     */
    public void homeResume() {
        mIsOrderOngoing = false;
    }

    /**
     * 传入记录时以它为新的计时起点（如登录时清零）；传 null 为一次计时：出车中时把上次计时以来的
     * 时长累加进去。
     */
    public void updateDutyTime(AnalyzeDutyTime dutyTime) {
        long now = System.currentTimeMillis();
        if (dutyTime != null) {
            mLocalSource.saveDutyTime(dutyTime);
            return;
        }
        AnalyzeDutyTime record = mLocalSource.getDutyTime();
        if (record == null) {
            record = new AnalyzeDutyTime(mIsOnDuty, now, 0);
        } else if (record.onDuty && now > record.lastTime) {
            record.dutyTime += now - record.lastTime;
        }
        // Flag and tick time are refreshed even when nothing was added, so an off-duty span is not
        // counted later.
        record.onDuty = mIsOnDuty;
        record.lastTime = now;
        mLocalSource.saveDutyTime(record);
    }

    /**
     * 累计出车时长（毫秒）。
     */
    public long currentDutyMillis() {
        AnalyzeDutyTime record = mLocalSource.getDutyTime();
        return record == null ? 0 : record.dutyTime;
    }

    /**
     * reset 为 true 时清空各状态的在线时长；否则把上次计时以来的时长记到 appState 下（出车中才记）。
     */
    public void updateDutyLog(boolean reset, int appState) {
        long now = System.currentTimeMillis();
        if (reset) {
            // Every state that BackgroundUtil.getAppState gives (1 front, 2 back, 3 screen off), so
            // totals stored before a restart are cleared as well.
            for (int state = 1; state <= 3; state++) {
                mLocalSource.saveDutyLog(state, 0);
            }
            mDutyLogs.clear();
            mLastDutyLogTime = now;
            return;
        }
        // The whole span since the last call is booked under the appState given to this call.
        // Example: last call 1000 ms, now 4000, state 2 holding 500 gives 3500 stored for state 2.
        if (mLastDutyLogTime > 0 && mIsOnDuty && now > mLastDutyLogTime) {
            Long total = mDutyLogs.get(appState);
            if (total == null) {
                // The map is empty after construction or a reset, so the first add for a state
                // resumes from the stored total.
                total = mLocalSource.getDutyLog(appState);
            }
            total += now - mLastDutyLogTime;
            mDutyLogs.put(appState, total);
            mLocalSource.saveDutyLog(appState, total);
        }
        // Moved on even when off duty, so off-duty time is skipped rather than booked on the next
        // on-duty call.
        mLastDutyLogTime = now;
    }
}
