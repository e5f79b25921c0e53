/*
 * Sets the media stream to the saved fixed broadcast volume through AudioUtils, taking both the
 * choice and the size from SP.
 */
package dranonor.travel.driver.util;

import android.content.Context;

import dranonor.travel.utils.SP;

/**
 * 播报音量设置（我的 - 设置 - 音量）：选了固定音量时，播报前把媒体音量调到保存的大小；
 * 选了系统音量时不动。
 */
public class VolumeUtils {

    private VolumeUtils() {
    }

    /**
     * Reads the same keys as UserRepository (volume_type, immobilization_volume_size). The stored
     * size is kept within 1..max of the media stream: login stores 100, more than any stream has.
     */
    public static void applyVolumeSetting(Context context) {
        SP sp = SP.getInstance(context);
        // A false volume_type means system volume, so the stream is left as it is.
        if (!sp.getBoolean("volume_type")) {
            return;
        }
        int max = AudioUtils.getMaxVolume(context);
        // Clamping example: with a max of 15, a stored 100 becomes 15 and a stored 0 becomes 1.
        int size = Math.max(1, Math.min(max, sp.getInt("immobilization_volume_size")));
        AudioUtils.setVolume(context, size);
    }
}
