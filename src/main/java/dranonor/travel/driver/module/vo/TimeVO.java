/*
 * Splits an epoch millisecond time into local calendar parts and an hour-truncated timestamp, and
 * formats day and hour as a zero-padded Chinese label.
 */
package dranonor.travel.driver.module.vo;

import java.util.Calendar;

public class TimeVO {
    public static TimeVO createFrom(Long time) {
        if (time == null) {
            // A null time returns null rather than an empty object.
            return null;
        }
        TimeVO timeVO = new TimeVO();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        timeVO.year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so January becomes 1.
        timeVO.month = calendar.get(Calendar.MONTH) + 1;
        timeVO.day = calendar.get(Calendar.DAY_OF_MONTH);
        timeVO.hour = calendar.get(Calendar.HOUR_OF_DAY);

        // The fields are already read, so zeroing minutes, seconds and milliseconds only moves
        // timeStmap to the start of the hour, e.g. 14:37:05 becomes 14:00:00.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        timeVO.timeStmap = calendar.getTimeInMillis();

        return timeVO;
    }
    public int year;
    public int month;
    public int day;
    public int hour;

    public long timeStmap;

    public String getStrTime() {
        StringBuilder sb = new StringBuilder();
        // Pads day and hour to two digits, so day 5, hour 9 renders "05日09时".
        if (day < 10) {
            sb.append(0);
        }
        sb.append(day)
                .append("日");
        if (hour < 10) {
            sb.append(0);
        }
        sb.append(hour).append("时");
        return sb.toString();
    }
}
