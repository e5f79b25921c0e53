/*
 * Looks up each annotated view of FirstLoginActivity by id in the source view, casts it and
 * assigns it to the matching activity field. The relogin view also gets a debounced click listener
 * that calls the activity's onClick(). unbind() undoes this by nulling all eight fields and
 * removing that listener, and a second unbind() throws IllegalStateException.
 */
package dranonor.travel.driver.module.account.firstlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.CircleImageView;

public class FirstLoginActivity_ViewBinding<T extends FirstLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can remove the click listener from the same view it was set on.
   */
  private View viewRelogin;

  @UiThread
  public FirstLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the source or the view has another
    // type, and the quoted field name is used in the error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'",
        TextView.class);
    target.mTvCatTag = Utils.findRequiredViewAsType(source, R.id.tv_cat_tag, "field 'mTvCatTag'", TextView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_relogin, "field 'mTvRelogin' and method 'onClick'");
    target.mTvRelogin = Utils.castView(view, R.id.tv_relogin, "field 'mTvRelogin'", TextView.class);
    viewRelogin = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a rapid double tap reaches onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, and null means unbind() already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mTvTitle = null;
    target.mTvNotice = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCarNumber = null;
    target.mTvCatTag = null;
    target.mTvCarInfo = null;
    target.mTvRelogin = null;

    viewRelogin.setOnClickListener(null);
    viewRelogin = null;

    this.target = null;
  }
}
