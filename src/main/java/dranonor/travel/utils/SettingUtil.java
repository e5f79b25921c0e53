/*
 * Reports whether the device can get a location, counting either the GPS provider or the network
 * provider as enough.
 */
package dranonor.travel.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 系统设置状态。
 */
public class SettingUtil {

    /**
     * 系统定位服务（GPS 或网络定位）是否打开。
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as disabled instead of failing on the null.
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
