/*
 * Plays short recorded sounds using one shared MediaPlayer slot. play stops and releases whatever
 * is in the slot before it creates the next player, and a completion callback frees a player once
 * it finishes. play, stop and the callback all lock the same instance, so they never interleave.
 */
package dranonor.travel.driver.sound;

import android.content.Context;
import android.media.MediaPlayer;

import dranonor.travel.base.BaseApplication;
import dranonor.travel.driver.util.VolumeUtils;
import dranonor.travel.utils.Logger;

/**
 * 播放 res/raw 里的提示音（录好的语音提示）。同一时间只放一个：新的提示音先停掉正在放的。
 */
public class SoundUtils {

    private static volatile SoundUtils instance;

    private MediaPlayer player;

    private SoundUtils() {
    }

    public static SoundUtils getInstance() {
        if (instance == null) {
            synchronized (SoundUtils.class) {
                if (instance == null) {
                    instance = new SoundUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Plays the raw sound once, after stopping the one playing. The fixed-volume setting applies
     * as it does to speech. A sound that cannot be opened is logged and skipped.
     */
    public synchronized void play(int rawResId) {
        stop();
        Context context = BaseApplication.baseApplication;
        VolumeUtils.applyVolumeSetting(context);
        MediaPlayer mediaPlayer = MediaPlayer.create(context, rawResId);
        if (mediaPlayer == null) {
            Logger.e("SoundUtils: cannot play sound " + rawResId);
            return;
        }
        // release clears the slot only if the slot still holds this player, so a late callback
        // from an earlier sound cannot drop a newer one.
        mediaPlayer.setOnCompletionListener(this::release);
        player = mediaPlayer;
        mediaPlayer.start();
    }

    /**
     * Stops and releases the sound playing, if any.
     */
    public synchronized void stop() {
        if (player == null) {
            return;
        }
        // isPlaying or stop can throw IllegalStateException for a player in a bad state. The
        // exception is swallowed so that release below still runs and the slot is always emptied.
        try {
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException e) {
            // already stopped or released
        }
        player.release();
        player = null;
    }

    private synchronized void release(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
        if (player == mediaPlayer) {
            player = null;
        }
    }
}
