/*
 * Turns orientation-sensor readings into a heading and rotates a map Marker to match. The
 * constructor looks up the default orientation sensor. register() and unregister() attach and
 * detach this listener, and setMarker() picks the marker to turn. onSensorChanged() allows at most
 * one applied update per 100 ms. It adds the screen rotation to the azimuth, folds the result into
 * -180..180 degrees, and ignores small changes before setting the marker's angle.
 */
package dranonor.travel.driver.module.main.showarea;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

/**
 * @描述:
 *  sensor sensorTYPE_ORIENTATION 已过期 使用 SensorManager.getRotationMatrix
 *
 */

public class SensorEventHelper implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor sensor;
    private Marker marker;
    private float rotation;
    private Context context;
    /**
     * Starts at 0, so the first event always passes the 100 ms throttle.
     */
    private long lastUpdate = 0;
    private final int minInterval = 100;

    public SensorEventHelper(Context activity) {
        context = activity;
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void register() {
        sensorManager.registerListener(this, sensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unregister() {
        sensorManager.unregisterListener(this, sensor);
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only applied changes move lastUpdate, so events ignored for being under 3 degrees do not
        // restart the 100 ms window.
        if (System.currentTimeMillis() - lastUpdate < minInterval) {
            return;
        }
        switch (event.sensor.getType()) {
            /**
             * {@link Sensor#TYPE_ORIENTATION} 已经废弃
             */
            case Sensor.TYPE_ORIENTATION:
                    float x = event.values[0];
                    // Worked example: an azimuth of 350 with the screen at ROTATION_90 gives 440,
                    // the modulo gives 80, and no folding is needed. An azimuth of 300 at
                    // ROTATION_0 stays 300, is above 180, and becomes -60.
                    x += getDisplayRotation(context);
                    x %= 360.0F;
                    if (x > 180.0F)
                        x -= 360.0F;
                    else if (x < -180.0F)
                        x += 360.0F;
                    // ignore changes smaller than 3 degrees
                    if (Math.abs(rotation - x) < 3.0f) {
                        break;
                    }
                    // A NaN heading makes the 3-degree comparison above false, so it reaches this
                    // line and is stored as 0 instead of NaN.
                    rotation = Float.isNaN(x) ? 0 : x;
                    if (marker != null) {
                        // The marker angle is 360 minus the heading. For example, a heading of 80
                        // gives 280, and a heading of -60 gives 420.
                        marker.setRotateAngle(360.0f - rotation);
                    }
                    lastUpdate = System.currentTimeMillis();
                break;
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Maps the display's rotation constant to degrees. ROTATION_270 becomes -90, which after the
     * modulo and folding in onSensorChanged gives the same heading as adding 270. Any other value
     * yields 0.
     */
    public static int getDisplayRotation(Context context) {
        int rotation = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
        }
        return 0;
    }
}
