/*
 * Lazily created singleton that takes one high-accuracy fix from the AMap location client and
 * keeps the latest point and its time. start builds a fresh client with itself as listener, with
 * caching off and once-location on, and may remember an outside listener. That listener is told of
 * each usable fix before the local state changes. init must supply the UserRepository before the
 * first fix arrives, because the first non-zero point is saved there. setOrder can overwrite the
 * time, point and angle from an order, and reset clears everything so the next fix counts as the
 * first again.
 */
package dranonor.travel.driver.socket.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;

import dranonor.travel.driver.data.entity.UploadOrderEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.SP;

/**
 * 地址信息（单次定位）
 */
public class LocForShowAreaUtils implements AMapLocationListener {

    private static LocForShowAreaUtils instance;
    public  UserRepository     userRepository;
    public  SP                 prefs;
    public  AMapLocationClient     locationClient;
    public  AMapLocationClientOption clientOption;
    boolean        firstLocation = true;
    String adCode;
    long timeStamp;
    LatLng currentPoint;
    double angle;
    UploadOrderEntity order;
    /**
     * 主程序的监听器
     */
    private AMapLocationListener externalListener;

    private LocForShowAreaUtils() {
    }

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static LocForShowAreaUtils getInstance() {
        if (instance == null) {
            synchronized (LocForShowAreaUtils.class) {
                if (instance == null) {
                    instance = new LocForShowAreaUtils();
                }
            }
        }
        return instance;
    }

    public void init(SP prefs, UserRepository userRepository) {
        this.userRepository = userRepository;
        this.prefs = prefs;
    }

    public void reset() {
        this.userRepository = null;
        this.prefs = null;
        this.clientOption = null;
        this.locationClient = null;
        this.firstLocation = true;
        this.adCode = null;
        this.timeStamp = 0;
        this.currentPoint = null;
        this.angle = 0;
        this.order = null;
    }

    /**
     * A null order only clears the order; the stored time, point and angle keep their previous
     * values.
     */
    public void setOrder(UploadOrderEntity ofoOrder) {
        this.order = ofoOrder;
        if (this.order != null) {
            this.timeStamp = this.order.timeStamp;
            this.currentPoint = this.order.currentPoint;
            this.angle = this.order.angle;
        }
    }

    public UploadOrderEntity getOrder() {
        return order;
    }

    public LatLng getCurrentPoint() {
        return currentPoint;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public double getAngle() {
        return angle;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * The listener may be null, which the one-argument overload passes. Once-location ends the
     * request after a single fix, so start must be called again to get another.
     */
    public void start(Context context, AMapLocationListener listener) {
        this.externalListener = listener;
        locationClient = new AMapLocationClient(context);
        clientOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setLocationCacheEnable(false);
        //单次定位
        clientOption.setOnceLocation(true);
        locationClient.setLocationOption(clientOption);
        locationClient.startLocation();
    }

    public void start(Context context) {
        start(context, null);
    }

    /**
     * Stops the client if one exists and drops both references; the getters keep returning the
     * last fix.
     */
    public void stop() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        locationClient = null;
        clientOption = null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes that are null or have an exact zero latitude or longitude are ignored entirely,
        // including by the external listener.
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            return;
        }
        if (location != null && externalListener != null) {
            externalListener.onLocationChanged(location);
        }

        timeStamp = System.currentTimeMillis();
        currentPoint = new LatLng(location.getLatitude(), location.getLongitude());
        // firstLocation ensures that only the first usable fix after creation or reset is saved to
        // the repository.
        if (firstLocation && currentPoint.latitude != 0 && currentPoint.longitude != 0) {
            firstLocation = false;
            userRepository.saveLatLng(currentPoint);
        }
    }

}
