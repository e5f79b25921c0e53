/*
 * Reads and sets the media stream volume through the system AudioManager, always obtained from the
 * application context.
 */
package dranonor.travel.driver.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 媒体音量（语音播报与提示音走媒体音量）。
 */
public class AudioUtils {

    private AudioUtils() {
    }

    private static AudioManager audioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static int getMaxVolume(Context context) {
        return audioManager(context).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setVolume(Context context, int volume) {
        // Flag 0 changes the volume without showing the system volume panel or playing a sound;
        // pass a value from 0 to getMaxVolume.
        audioManager(context).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
