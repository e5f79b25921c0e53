/*
 * Persists duty data in SP as strings. Listener settings are stored as fastjson text under a key
 * that ends with the driver uuid. The single duty-time record is stored as fastjson text.
 * Per-state online totals are stored as decimal text under a key that ends with the state number.
 * Every read treats a missing, empty or unparseable value as absent and returns an empty default,
 * null or 0 instead of throwing.
 */
package dranonor.travel.driver.data.duty.local;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

import dranonor.travel.driver.data.entity.AnalyzeDutyTime;
import dranonor.travel.driver.data.entity.OrderListenerEntity;
import dranonor.travel.utils.SP;

/**
 * 听单相关的本地状态：听单设置（按司机保存在 SP）、上班时长记录与各 App 状态下的在线时长。
 */
public class DutyLocalSource {

    private static final String KEY_LISTENER_SETTING = "LISTENER_SETTING_";
    private static final String KEY_DUTY_TIME = "DUTY_TIME";
    private static final String KEY_DUTY_LOG = "DUTY_LOG_";

    private final SP mSP;

    @Inject
    public DutyLocalSource(SP sp) {
        this.mSP = sp;
    }

    /**
     * 没有保存过时返回一个空设置（remindType 0、时间不限）。
     */
    public OrderListenerEntity getListenerSetting(String driverUuid) {
        // Java string concatenation turns a null uuid into the suffix "null", so it still reads
        // one fixed key.
        String json = mSP.getString(KEY_LISTENER_SETTING + driverUuid, "");
        OrderListenerEntity entity = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                entity = JSON.parseObject(json, OrderListenerEntity.class);
            } catch (Exception e) {
                entity = null;
            }
        }
        // Also covers json that parses to null.
        return entity == null ? new OrderListenerEntity() : entity;
    }

    public void saveListenerSetting(String driverUuid, OrderListenerEntity entity) {
        // Saving null stores an empty string, which the getter treats as never saved.
        mSP.putString(KEY_LISTENER_SETTING + driverUuid, entity == null ? "" : JSON.toJSONString(entity));
    }

    /**
     * 没有记录时为 null。
     */
    public AnalyzeDutyTime getDutyTime() {
        String json = mSP.getString(KEY_DUTY_TIME, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, AnalyzeDutyTime.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void saveDutyTime(AnalyzeDutyTime dutyTime) {
        // Saving null clears the record the same way; getDutyTime then returns null, and
        // updateDutyTime starts again from zero.
        mSP.putString(KEY_DUTY_TIME, dutyTime == null ? "" : JSON.toJSONString(dutyTime));
    }

    /**
     * App 状态 appState 下累计的在线时长（毫秒）。
     */
    public long getDutyLog(int appState) {
        String value = mSP.getString(KEY_DUTY_LOG + appState, "");
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // saveDutyLog writes String.valueOf, so its values parse back exactly; anything else
            // reads as 0.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void saveDutyLog(int appState, long millis) {
        // Stored as text through putString, matching the getString read above.
        mSP.putString(KEY_DUTY_LOG + appState, String.valueOf(millis));
    }
}
