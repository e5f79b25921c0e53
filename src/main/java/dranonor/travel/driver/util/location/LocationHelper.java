/*
 * Wraps one AMapLocationClient set for high-accuracy fixes every 5 seconds; the client pushes each
 * fix into onLocationChanged, which caches the newest, and getLocation reads that cache. Fixes
 * arrive only after startLocation; stopLocation pauses them, but the cached fix stays readable.
 */
package dranonor.travel.driver.util.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 一个页面用的定位：startLocation 后持续定位，getLocation 取最新位置，stopLocation 停止。
 */
public class LocationHelper implements AMapLocationListener {

    private static final long INTERVAL_MS = 5000L;

    private final AMapLocationClient client;
    /**
     * volatile so a fix stored by the listener callback is seen by getLocation on any thread.
     */
    private volatile AMapLocation location;

    public LocationHelper(Context context) {
        // The application context keeps the client from holding on to a page's context.
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(INTERVAL_MS);
        client.setLocationOption(option);
        client.setLocationListener(this);
    }

    public void startLocation() {
        client.startLocation();
    }

    public void stopLocation() {
        client.stopLocation();
    }

    /**
     * The newest fix since startLocation, else the last one known to the phone, else null.
     */
    public AMapLocation getLocation() {
        AMapLocation current = location;
        return current != null ? current : client.getLastKnownLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null callbacks are ignored, so a cached fix is never cleared by one.
        if (aMapLocation != null) {
            location = aMapLocation;
        }
    }
}
