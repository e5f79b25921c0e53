/*
 * Connects the three view fields of a VolumeActivity to the views of its layout and routes taps on
 * the two volume labels to the activity's onClick. The constructor looks up each view by id and
 * fails if one is missing or of the wrong type. It keeps the two clickable views so unbind can
 * detach their listeners. unbind clears every field and listener, and it can succeed only once.
 */
package dranonor.travel.driver.module.main.mine.setting.volume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class VolumeActivity_ViewBinding<T extends VolumeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener even after the activity's own field has been set
   * to null.
   */
  private View viewSystemVolume;

  private View viewImmobilizationVolume;

  @UiThread
  public VolumeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_system_volume, "field 'mTvSystemVolume' and "
        + "method 'onClick'");
    target.mTvSystemVolume = Utils.castView(view, R.id.tv_system_volume, "field " +
            "'mTvSystemVolume'",
        TextView.class);
    viewSystemVolume = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immobilization_volume, "field "
        + "'mTvImmobilizationVolume' and method 'onClick'");
    target.mTvImmobilizationVolume = Utils.castView(view,
        R.id.tv_immobilization_volume, "field 'mTvImmobilizationVolume'", TextView.class);
    viewImmobilizationVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'",
        SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mTvSystemVolume = null;
    target.mTvImmobilizationVolume = null;
    target.mSeekBar = null;

    viewSystemVolume.setOnClickListener(null);
    viewSystemVolume = null;
    viewImmobilizationVolume.setOnClickListener(null);
    viewImmobilizationVolume = null;

    this.target = null;
  }
}
