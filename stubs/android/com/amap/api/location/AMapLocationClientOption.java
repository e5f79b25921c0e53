// Stand-in for the AMap location SDK's AMapLocationClientOption: how an AMapLocationClient asks
// Android's LocationManager for fixes.
package com.amap.api.location;

public class AMapLocationClientOption {
    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    long interval = 2000L;
    boolean onceLocation;
    boolean cacheEnabled = true;

    /** Hight_Accuracy uses GPS and network, Battery_Saving network only, Device_Sensors GPS only. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    /** Milliseconds between fixes. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** GPS is already asked in Hight_Accuracy and Device_Sensors mode; nothing changes. */
    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        return this;
    }

    /** With true the client stops after its first fix. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** With true a starting client first hands out the last known fix. */
    public AMapLocationClientOption setLocationCacheEnable(boolean enabled) {
        this.cacheEnabled = enabled;
        return this;
    }

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
