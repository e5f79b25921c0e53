/*
 * Mutable record of duty timing. The empty constructor leaves onDuty false and both times at zero,
 * and the other constructor sets all three fields at once.
 */
package dranonor.travel.driver.data.entity;

/**
 * 上班时长记录：onDuty 为是否在听单，lastTime 为最近一次计时的时刻（毫秒），
 * dutyTime 为累计听单时长（毫秒）。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AnalyzeDutyTime {
    public boolean onDuty;
    public long lastTime;
    public long dutyTime;

    public AnalyzeDutyTime() {
    }

    public AnalyzeDutyTime(boolean onDuty, long lastTime, long dutyTime) {
        this.onDuty = onDuty;
        this.lastTime = lastTime;
        this.dutyTime = dutyTime;
    }
}
