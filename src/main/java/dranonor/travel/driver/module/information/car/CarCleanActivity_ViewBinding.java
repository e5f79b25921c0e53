/*
 * ButterKnife binding for CarCleanActivity. The constructor looks up each view in source, stores
 * the typed views in the activity's fields and routes clicks on seven views to onViewClick. Each
 * clickable view is also kept privately, so unbind can detach its listener. unbind then clears the
 * activity's fields and this object's own references, and it can succeed only once.
 */
package dranonor.travel.driver.module.information.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class CarCleanActivity_ViewBinding<T extends CarCleanActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View photoBeforeView;

  private View delPhotoBeforeView;

  private View photoAfterView;

  private View delPhotoAfterView;

  private View submitView;

  private View exampleBeforeView;

  private View exampleAfterView;

  /**
   * Must run on the UI thread. findRequiredView throws if an id is missing from the layout, and
   * castView throws if the view has the wrong type; both name the field in their message.
   */
  @UiThread
  public CarCleanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo_before, "field 'ivPhotoBefore' and method 'onViewClick'");
    target.ivPhotoBefore = Utils.castView(view, R.id.iv_photo_before, "field 'ivPhotoBefore'", ImageView.class);
    photoBeforeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // captures or two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_photo_before, "field 'btnDelPhotoBefore' and method 'onViewClick'");
    target.btnDelPhotoBefore = Utils.castView(view, R.id.btn_del_photo_before, "field 'btnDelPhotoBefore'", ImageButton.class);
    delPhotoBeforeView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_del_photo_after, "field 'btnDelPhotoAfter' and method 'onViewClick'");
    target.btnDelPhotoAfter = Utils.castView(view, R.id.btn_del_photo_after, "field 'btnDelPhotoAfter'", ImageButton.class);
    delPhotoAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The header is bound as a field only; its click is set up in initHeadView.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    // The example images get no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.iv_example_before, "method 'onViewClick'");
    exampleBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_example_after, "method 'onViewClick'");
    exampleAfterView = view;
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
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhotoBefore = null;
    target.btnDelPhotoBefore = null;
    target.ivPhotoAfter = null;
    target.btnDelPhotoAfter = null;
    target.btnSubmit = null;
    target.headView = null;

    // The listeners reference the activity, so they are removed before the view references are
    // dropped.
    photoBeforeView.setOnClickListener(null);
    photoBeforeView = null;
    delPhotoBeforeView.setOnClickListener(null);
    delPhotoBeforeView = null;
    photoAfterView.setOnClickListener(null);
    photoAfterView = null;
    delPhotoAfterView.setOnClickListener(null);
    delPhotoAfterView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    exampleBeforeView.setOnClickListener(null);
    exampleBeforeView = null;
    exampleAfterView.setOnClickListener(null);
    exampleAfterView = null;

    // Nulling target marks this binding as released.
    this.target = null;
  }
}
