/*
 * Opens the volume screen after sign-in, where system mode is selected and the seek bar hidden. It
 * switches to fixed mode and checks that the bar drives the stored fixed volume while key
 * broadcasts leave the stored system volume alone. Back in system mode, a key broadcast sets the
 * system volume and the fixed one stays as set. volumeKeys() sends a volume-change broadcast with
 * SystemVolumeRceiver's action and extras for the music stream, then idles the looper so receivers
 * run.
 */
package dranonor.travel.driver.module.main.mine.setting.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.user.UserRepository;

/** The voice volume, system or fixed; the volume keys move only the system one. */
public class VolumeActivityTest extends PhoneTest {

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void volumeKeys(int value) {
        Phone.app().sendBroadcast(new Intent(SystemVolumeRceiver.VOLUME_CHANGED_ACTION)
                .putExtra(SystemVolumeRceiver.EXTRA_VOLUME_STREAM_TYPE, AudioManager.STREAM_MUSIC)
                .putExtra(SystemVolumeRceiver.EXTRA_VOLUME_STREAM_VALUE, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fixedVolumeIsKeptAndKeysSetTheSystemOne() {
        Phone.agreedAndSignedIn("13800000001");
        UserRepository settings = Application.getAppComponent().userRepository();
        VolumeActivity volume = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        SeekBar bar = volume.findViewById(R.id.seek_bar);
        assertTrue(volume.findViewById(R.id.tv_system_volume).isSelected());
        assertEquals(View.GONE, bar.getVisibility());

        tap(volume, R.id.tv_immobilization_volume);
        assertTrue(settings.isImmobilizationVolum());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Progress 0 is stored as 1, so the lowest stored fixed volume is 1; progress 7 is stored
        // as 7.
        bar.setProgress(0);
        assertEquals(1, settings.getImmobilizationVolumeSize());
        bar.setProgress(7);
        assertEquals(7, settings.getImmobilizationVolumeSize());
        int system = settings.getSystemVolumeSize();
        // Sends a value different from the current one, 8 if it is already 9 and otherwise 9, so
        // an unchanged reading proves the broadcast was ignored.
        volumeKeys(system == 9 ? 8 : 9);
        assertEquals(system, settings.getSystemVolumeSize());

        tap(volume, R.id.tv_system_volume);
        assertTrue(!settings.isImmobilizationVolum());
        // In system mode the broadcast's 4 is stored, and the fixed volume keeps the 7 set
        // earlier.
        volumeKeys(4);
        assertEquals(4, settings.getSystemVolumeSize());
        assertEquals(7, settings.getImmobilizationVolumeSize());
    }
}
