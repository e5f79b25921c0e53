/*
 * ButterKnife binder for PlusMinusView. The constructor looks up the three required views by id,
 * casts them into the target's fields, and routes both image buttons to target.onClick through
 * debouncing click listeners. It keeps its own references to the two clickable views so that
 * unbind can detach their listeners and clear the target's fields; unbind may run only once.
 */
package dranonor.travel.driver.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class PlusMinusView_ViewBinding<T extends PlusMinusView> implements Unbinder {
  protected T target;

  private View minusView;

  private View plusView;

  @UiThread
  public PlusMinusView_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string names the field and method, for the error raised when the view is
    // missing from the layout.
    View minusButton = Utils.findRequiredView(source, R.id.imgMinus, "field 'mImgMinus' and method 'onClick'");
    target.mImgMinus = Utils.castView(minusButton, R.id.imgMinus, "field 'mImgMinus'", ImageView.class);
    minusView = minusButton;
    minusButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tvInput, "field 'mTvInput'", TextView.class);
    View plusButton = Utils.findRequiredView(source, R.id.imgPlus, "field 'mImgPlus' and method 'onClick'");
    target.mImgPlus = Utils.castView(plusButton, R.id.imgPlus, "field 'mImgPlus'", ImageView.class);
    plusView = plusButton;
    plusButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgMinus = null;
    target.mTvInput = null;
    target.mImgPlus = null;

    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;

    this.target = null;
  }
}
