/*
 * Connects SelectPhotoDialog to its layout: the take-photo row, the album button and the cancel
 * button. The constructor looks up each view by id, casts it into the matching target field and
 * sets a debouncing click listener that forwards to onViewClick. It also keeps each view in a
 * private field so unbind can detach the listeners after nulling the target's fields. unbind works
 * once and throws on a second call.
 */
package dranonor.travel.driver.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class SelectPhotoDialog_ViewBinding<T extends SelectPhotoDialog> implements Unbinder {
  protected T target;

  private View viewTakePhoto;

  private View viewAlbum;

  private View viewCancel;

  @UiThread
  public SelectPhotoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onViewClick'");
    // castView throws if the view with id btn_take_photo is not a LinearLayout, the type the
    // target field requires.
    target.btnTakePhoto = Utils.castView(view, R.id.btn_take_photo, "field 'btnTakePhoto'", LinearLayout.class);
    viewTakePhoto = view;
    // After a click, the debouncing listener ignores further clicks until the main thread enables
    // it again. A double tap therefore cannot start the camera flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'onViewClick'");
    target.btnAlbum = Utils.castView(view, R.id.btn_album, "field 'btnAlbum'", Button.class);
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before it can reach the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTakePhoto = null;
    target.btnAlbum = null;
    target.btnCancel = null;

    // The listeners are detached through the kept references, since the target's fields were
    // cleared just above.
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
