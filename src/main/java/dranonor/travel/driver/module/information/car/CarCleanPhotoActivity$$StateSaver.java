/*
 * Saves and restores the activity's watermarked image Uri across instance-state bundles, storing
 * it under the key "mWatermarkImage" through a shared helper. save and restore must use the same
 * key, so renaming the field means changing both lines together.
 */
package dranonor.travel.driver.module.information.car;

import android.net.Uri;
import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class CarCleanPhotoActivity$$StateSaver<T extends CarCleanPhotoActivity> extends Injector.Object<T> {

  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final InjectionHelper HELPER = new InjectionHelper("dranonor.travel.driver.module.information.car.CarCleanPhotoActivity$$StateSaver", BUNDLERS);
  
  @Override
  public void save(T target, Bundle state) {
    HELPER.putParcelable(state, "mWatermarkImage", target.mWatermarkImage);
  }

  @Override
  public void restore(T target, Bundle state) {
    target.mWatermarkImage = HELPER.<Uri>getParcelable(state, "mWatermarkImage");
  }

  
  
}
