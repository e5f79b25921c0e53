/*
 * Settings stay as JSON-friendly strings, and the two time getters turn them into boxed Longs
 * through parseTime. Those getters carry serialize = false so that fastjson does not write them as
 * extra keys.
 */
package dranonor.travel.driver.data.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 听单设置：remindType（RemindType 的取值）与预约单的时间段。appointTimeStart/appointTimeEnd
 * 为毫秒时间戳的十进制文本，空串表示不限。本地按司机保存。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class OrderListenerEntity {
    public Integer remindType;
    public String appointTimeStart;
    public String appointTimeEnd;

    /**
     * 未设置时为 0。
     */
    public int getRemindType() {
        return remindType == null ? 0 : remindType;
    }

    /**
     * 起始时间（毫秒），未设置时为 null。
     */
    @JSONField(serialize = false)
    public Long getStartTime() {
        return parseTime(appointTimeStart);
    }

    /**
     * 结束时间（毫秒），未设置时为 null。
     */
    @JSONField(serialize = false)
    public Long getEndTime() {
        return parseTime(appointTimeEnd);
    }

    // Returns null for null, empty or non-numeric text. Surrounding spaces are trimmed first, so "
    // 1700 " gives 1700L and "12ab" gives null instead of throwing.
    private static Long parseTime(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
