/*
 * ButterKnife binding for SelectCarActivity. The constructor looks up six views in the source
 * layout and stores them in the activity's fields. It also routes clicks on the belong label and
 * the submit button to the activity's onViewClicked. unbind clears those fields and listeners
 * again.
 */
package dranonor.travel.driver.module.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.CircleImageView;
import dranonor.travel.view.HeadView;
import dranonor.travel.view.TextViewPlus;

public class SelectCarActivity_ViewBinding<T extends SelectCarActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here, along with submitView, so unbind can detach the listeners
   * attached to them.
   */
  private View belongView;

  private View submitView;

  @UiThread
  public SelectCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_belong, "field 'mTvBelong' and method 'onViewClicked'");
    target.mTvBelong = Utils.castView(view, R.id.tv_belong, "field 'mTvBelong'", TextViewPlus.class);
    belongView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so fast double
    // taps reach onViewClicked once. Both views share that handler, which gets the clicked view to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'mEdInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvBelong = null;
    target.mEdInput = null;
    target.mBtnSubmit = null;

    belongView.setOnClickListener(null);
    belongView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
