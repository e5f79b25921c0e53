/*
 * ButterKnife binding for CarCleanDetailActivity. It stores tvInfo and the two photo views in the
 * activity and sends clicks on the photos to onViewClick. unbind removes those listeners and
 * clears every reference, and it throws if called twice.
 */
package dranonor.travel.driver.module.information.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class CarCleanDetailActivity_ViewBinding<T extends CarCleanDetailActivity> implements Unbinder {
  protected T target;

  private View photoBeforeView;

  private View photoAfterView;

  @UiThread
  public CarCleanDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvInfo is bound without a click handler; the photo views get both a field and a listener.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_before, "field 'ivPhotoBefore' and method 'onViewClick'");
    target.ivPhotoBefore = Utils.castView(view, R.id.iv_photo_before, "field 'ivPhotoBefore'", ImageView.class);
    photoBeforeView = view;
    // Debouncing drops rapid repeat taps, so one tap opens one preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_after, "field 'ivPhotoAfter' and method 'onViewClick'");
    target.ivPhotoAfter = Utils.castView(view, R.id.iv_photo_after, "field 'ivPhotoAfter'", ImageView.class);
    photoAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInfo = null;
    target.ivPhotoBefore = null;
    target.ivPhotoAfter = null;

    // The listeners reference the activity, so they are detached before the views are released.
    photoBeforeView.setOnClickListener(null);
    photoBeforeView = null;
    photoAfterView.setOnClickListener(null);
    photoAfterView = null;

    this.target = null;
  }
}
