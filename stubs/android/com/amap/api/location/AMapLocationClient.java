// Stand-in for the AMap location SDK's AMapLocationClient: fixes come from Android's
// LocationManager (GPS and/or network provider, as the option's mode says) or from a position set
// with setLocation, and reach the listener as AMapLocation objects on the main thread.
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    /** The newest fix any client handed out, or the position set with setLocation. */
    private static AMapLocation lastLocation;
    private static final List<AMapLocationClient> STARTED = new ArrayList<>();

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private int backgroundNotificationId = -1;

    private final LocationListener providerListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The fix is passed on with Android's raw WGS-84 coordinates, unlike AMap, which hands
            // out GCJ-02 coordinates inside China, so points can sit some hundreds of metres apart
            // from what the real SDK gives.
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Sets the device position by hand (a fix with the address fields the LocationManager cannot
     * give): it becomes the last known location and reaches every started client.
     */
    public static void setLocation(AMapLocation location) {
        List<AMapLocationClient> started;
        synchronized (STARTED) {
            lastLocation = location;
            started = new ArrayList<>(STARTED);
        }
        for (AMapLocationClient client : started) client.handler.post(() -> client.deliver(new AMapLocation(location)));
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The option object is kept, so later changes to it apply at the next startLocation. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        synchronized (STARTED) {
            STARTED.add(this);
        }
        AMapLocation cached = option.cacheEnabled ? getLastKnownLocation() : null;
        if (cached != null) handler.post(() -> deliver(cached));
        if (locationManager == null) return;
        AMapLocationClientOption.AMapLocationMode mode = option.mode;
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) request(LocationManager.GPS_PROVIDER);
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) request(LocationManager.NETWORK_PROVIDER);
    }

    private void request(String provider) {
        try {
            locationManager.requestLocationUpdates(provider, option.interval, 0f, providerListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // No permission, or no such provider on this device: no fixes from it.
        }
    }

    public void stopLocation() {
        synchronized (STARTED) {
            STARTED.remove(this);
        }
        if (locationManager != null) locationManager.removeUpdates(providerListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The newest fix of this process, else the newest one the LocationManager knows, else null. */
    public AMapLocation getLastKnownLocation() {
        synchronized (STARTED) {
            if (lastLocation != null) return new AMapLocation(lastLocation);
        }
        if (locationManager == null) return null;
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            } catch (SecurityException | IllegalArgumentException e) {
                // Not readable here; try the other provider.
            }
        }
        return best == null ? null : new AMapLocation(best);
    }

    /** Keeps locating in the background: shows the notification as the SDK's foreground notice. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
        // Only the notification is posted and no foreground service is started, unlike AMap, which
        // runs its location service in the foreground with this notification, so Android may still
        // cut background fixes here.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        manager.notify(notificationId, notification);
        backgroundNotificationId = notificationId;
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (removeNotification && manager != null && backgroundNotificationId != -1) manager.cancel(backgroundNotificationId);
        backgroundNotificationId = -1;
    }

    private void deliver(AMapLocation location) {
        synchronized (STARTED) {
            if (!STARTED.contains(this)) return;
            lastLocation = location;
        }
        if (option.onceLocation) stopLocation();
        if (listener != null) listener.onLocationChanged(location);
    }
}
