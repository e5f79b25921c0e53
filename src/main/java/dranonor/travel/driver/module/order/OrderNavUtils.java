/*
 * Formats order display values: distances in metres as Chinese metre or kilometre text, a
 * sub-status label for an order, and a duration in seconds as rounded minutes. All methods are
 * static and stateless.
 */
package dranonor.travel.driver.module.order;

import android.support.annotation.Nullable;

import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.utils.NumberUtil;

public class OrderNavUtils {
    public static String formatDistance(int meter) {
        String result = "";
        if (meter == 0) {
            result = "0米";
        } else if (meter < 1000) {
            result = meter + "米";
        } else if (meter < 10000) {
            // Integer division truncates to tens of metres before scaling; 1234 becomes 1230 and
            // prints 1.23公里.
            result = ((double)(meter/10*10) / 1000) + "公里";
        } else if (meter < 100000) {
            // Truncates to hundreds of metres; 56789 becomes 56700, shown as 56.7公里.
            result = ((double)(meter/100*100) / 1000) + "公里";
        } else {
            // Whole kilometres by truncation; 123456 gives 123公里. Negative input falls into the
            // metre branch, such as -5米.
            result = (meter / 1000) + "公里";
        }
        return result;
    }

    /**
     * Uses the same thresholds as formatDistance but returns value and unit separately, such as
     * {"1.23", "公里"} for 1234.
     */
    public static String[] formatDistanceParts(int meter) {
        String value = "";
        String unit = "";
        if (meter == 0) {
            value = "0";
            unit = "米";
        } else if (meter < 1000) {
            value = meter + "";
            unit = "米";
        } else if (meter < 10000) {
            value = ((double)(meter/10*10) / 1000) + "";
            unit = "公里";
        } else if (meter < 100000) {
            value = ((double)(meter/100*100) / 1000) + "";
            unit = "公里";
        } else {
            value = (meter / 1000) + "";
            unit = "公里";
        }
        return new String[] {value, unit};
    }

    public static String getSubStatusText(OrderVO o, @Nullable Double extMoney) {
        String subStatusText = "";
        // Statuses other than 20200, 20300 and 20400 give an empty string.
        switch (o.subStatus) {
            case 20200:
                subStatusText = "到达上车点";
                break;
            case 20300:
                subStatusText = "接到乘客";
                break;
            case 20400:
                if (o.isNeedCalculate()) {
                    // %8s right-aligns the formatted amount in at least eight characters.
                    subStatusText = String.format("到达目的地 %8s元", NumberUtil.format(extMoney));
                } else {
                    subStatusText = "到达目的地";
                }
                break;
        }
        return subStatusText;
    }

    /**
     * Rounds half up: 89 seconds gives 1 minute and 90 gives 2. Negative input gives a negative
     * remainder, so -90 gives -1.
     */
    public static int toRoundedMinutes(long estimateTime) {
        int minutes = (int) (estimateTime / 60);
        int seconds = (int) (estimateTime % 60);

        if (seconds >= 30) {
            minutes++;
        }
        return minutes;
    }
}
