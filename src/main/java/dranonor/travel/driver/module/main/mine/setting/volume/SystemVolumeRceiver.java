/*
 * Keeps the stored system volume in step with the phone's media volume. Each broadcast is filtered
 * by action and stream, and dependencies are injected from the app component on first use. The new
 * level is read from the extra or, failing that, from AudioManager, and then saved through
 * UserRepository.
 */
package dranonor.travel.driver.module.main.mine.setting.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import javax.inject.Inject;

import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.user.UserRepository;

/**
 * Registered in the manifest for android.media.VOLUME_CHANGED_ACTION: when the driver changes the
 * media volume with the phone's keys, the new size is stored as the system volume, which the voice
 * prompts use while "system volume" is selected in VolumeActivity.
 */
public class SystemVolumeRceiver extends BroadcastReceiver {

    static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    static final String EXTRA_VOLUME_STREAM_VALUE = "android.media.EXTRA_VOLUME_STREAM_VALUE";

    @Inject
    UserRepository userRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        // Only the media stream carries the voice prompts.
        int streamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, AudioManager.STREAM_MUSIC);
        // A missing stream-type extra defaults to STREAM_MUSIC, so such broadcasts count as media
        // volume changes.
        if (streamType != AudioManager.STREAM_MUSIC) {
            return;
        }
        // The receiver is instantiated outside Dagger, so injection happens here on first use. If
        // the app component is not available yet, the event is dropped.
        if (userRepository == null) {
            if (Application.getAppComponent() == null) {
                return;
            }
            Application.getAppComponent().inject(this);
        }
        // In fixed mode the stored fixed size rules; the keys do not change it.
        if (userRepository.isImmobilizationVolum()) {
            return;
        }
        int volume = intent.getIntExtra(EXTRA_VOLUME_STREAM_VALUE, -1);
        // -1 marks a missing value extra, in which case the current media volume is queried
        // instead. An extra of 7, by contrast, is stored as 7 directly.
        if (volume < 0) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) {
                return;
            }
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        // The stored value is the stream's volume index as AudioManager reports it, not a
        // percentage.
        userRepository.setSystemVolumeSize(volume);
    }
}
