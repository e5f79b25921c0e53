/*
 * Builds a waveform of equal pulses and pauses and plays it once through the system vibrator,
 * using the waveform API from Android O and the older array call before that.
 */
package dranonor.travel.driver.sound;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * 震动提醒。
 */
public class VibratorUtil {

    private static final long PULSE_MS = 500L;
    private static final long PAUSE_MS = 300L;

    private VibratorUtil() {
    }

    /**
     * Vibrates the given number of pulses, 500 ms each with 300 ms pauses. A phone without a
     * vibrator does nothing.
     */
    public static void vibrate(Context context, int times) {
        Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator() || times <= 0) {
            return;
        }
        // The pattern alternates wait and vibrate times. For times 3 it is
        // [0,500,300,500,300,500]: the first wait is 0 so vibration starts at once, and the repeat
        // index -1 plays the pattern only once.
        long[] pattern = new long[times * 2];
        for (int i = 0; i < times; i++) {
            pattern[i * 2] = i == 0 ? 0 : PAUSE_MS;
            pattern[i * 2 + 1] = PULSE_MS;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
        } else {
            vibrator.vibrate(pattern, -1);
        }
    }
}
