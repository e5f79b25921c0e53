/*
 * Wires a ListenerCheckActivity to its inflated layout using Butter Knife. The constructor looks
 * up each view by resource id under source, casts it and stores it in the matching field of
 * target, then attaches click handlers to the check and stop text views. The binding holds the
 * target and both clickable views until unbind(). unbind() clears every field and listener so the
 * activity no longer references the view tree, and it may run only once per binding.
 */
package dranonor.travel.driver.module.main.mine.help.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.wave.WaveView;
import dranonor.travel.view.HeadView;

public class ListenerCheckActivity_ViewBinding<T extends ListenerCheckActivity> implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind(); a null here marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener set on the check view; tvStopView plays
   * the same role for the stop view.
   */
  private View tvCheckView;

  private View tvStopView;

  /**
   * Must run on the UI thread, and source must contain every id looked up below, since each
   * required lookup throws when a view is absent and reports the quoted field name in its message.
   */
  @UiThread
  public ListenerCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    // The plain lookup is kept in view so the same object can be cast into mTvCheck and also
    // receive a listener, unlike the fields below, which use the combined find-and-cast call.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onClick'");
    target.mTvCheck = Utils.castView(view, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    tvCheckView = view;
    // Debouncing ignores further clicks that arrive before the main thread has finished with the
    // current one, so a fast double tap reaches onClick once; the tapped view is passed on so the
    // shared onClick can tell check from stop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'mTvTag1'", TextView.class);
    target.mTvStatus1 = Utils.findRequiredViewAsType(source, R.id.tvStatus1, "field 'mTvStatus1'", TextView.class);
    target.mLayoutTag1 = Utils.findRequiredViewAsType(source, R.id.layoutTag1, "field 'mLayoutTag1'", LinearLayout.class);
    target.mTvTag2 = Utils.findRequiredViewAsType(source, R.id.tvTag2, "field 'mTvTag2'", TextView.class);
    target.mTvStatus2 = Utils.findRequiredViewAsType(source, R.id.tvStatus2, "field 'mTvStatus2'", TextView.class);
    target.ivTag2Success = Utils.findRequiredViewAsType(source, R.id.iv_tag2_success, "field 'ivTag2Success'", ImageView.class);
    target.mLayoutTag2 = Utils.findRequiredViewAsType(source, R.id.layoutTag2, "field 'mLayoutTag2'", LinearLayout.class);
    target.mTvTag3 = Utils.findRequiredViewAsType(source, R.id.tvTag3, "field 'mTvTag3'", TextView.class);
    target.mTvStatus3 = Utils.findRequiredViewAsType(source, R.id.tvStatus3, "field 'mTvStatus3'", TextView.class);
    target.mLayoutTag3 = Utils.findRequiredViewAsType(source, R.id.layoutTag3, "field 'mLayoutTag3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'mTvStop' and method 'onClick'");
    target.mTvStop = Utils.castView(view, R.id.tv_stop, "field 'mTvStop'", TextView.class);
    tvStopView = view;
    // Stop reuses the same onClick on the target as check, so that method must branch on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvResultNotice = Utils.findRequiredViewAsType(source, R.id.tv_result_notice, "field 'mTvResultNotice'", TextView.class);
    target.mTvResult1 = Utils.findRequiredViewAsType(source, R.id.tv_result1, "field 'mTvResult1'", TextView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TextView.class);
    target.mTvResult2 = Utils.findRequiredViewAsType(source, R.id.tv_result2, "field 'mTvResult2'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TextView.class);
    target.mTvResult3 = Utils.findRequiredViewAsType(source, R.id.tv_result3, "field 'mTvResult3'", TextView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mTvContent3'", TextView.class);
    target.mTvResult4 = Utils.findRequiredViewAsType(source, R.id.tv_result4, "field 'mTvResult4'", TextView.class);
    target.mTvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mTvContent4'", TextView.class);
    target.mTvResult5 = Utils.findRequiredViewAsType(source, R.id.tv_result5, "field 'mTvResult5'", TextView.class);
    target.mTvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mTvContent5'", TextView.class);
    target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'mLayoutResult'", LinearLayout.class);
    target.mLayoutResultNotice = Utils.findRequiredViewAsType(source, R.id.layout_result_notice, "field 'mLayoutResultNotice'", LinearLayout.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mIvLoading2 = Utils.findRequiredViewAsType(source, R.id.iv_loading2, "field 'mIvLoading2'", ImageView.class);
    // These lines and separators are stored as plain View because no cast is requested; only their
    // presence in the layout is checked.
    target.line3 = Utils.findRequiredView(source, R.id.view_line3, "field 'line3'");
    target.line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'line2'");
    target.line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'line1'");
    target.viewOne = Utils.findRequiredView(source, R.id.view_success_line_one, "field 'viewOne'");
    target.viewTwo = Utils.findRequiredView(source, R.id.view_success_line_two, "field 'viewTwo'");
    target.viewThree = Utils.findRequiredView(source, R.id.view_success_line_three, "field 'viewThree'");
    target.viewFour = Utils.findRequiredView(source, R.id.view_success_line_four, "field 'viewFour'");
    target.viewFive = Utils.findRequiredView(source, R.id.view_success_line_five, "field 'viewFive'");
  }

  /**
   * Subclasses that add their own bindings must call this method from their override, as the
   * annotation requires.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvCheck = null;
    target.mTvNotice = null;
    target.mTvTag1 = null;
    target.mTvStatus1 = null;
    target.mLayoutTag1 = null;
    target.mTvTag2 = null;
    target.mTvStatus2 = null;
    target.ivTag2Success = null;
    target.mLayoutTag2 = null;
    target.mTvTag3 = null;
    target.mTvStatus3 = null;
    target.mLayoutTag3 = null;
    target.mTvStop = null;
    target.mTvResultNotice = null;
    target.mTvResult1 = null;
    target.mTvContent1 = null;
    target.mTvResult2 = null;
    target.mTvContent2 = null;
    target.mTvResult3 = null;
    target.mTvContent3 = null;
    target.mTvResult4 = null;
    target.mTvContent4 = null;
    target.mTvResult5 = null;
    target.mTvContent5 = null;
    target.mLayoutResult = null;
    target.mLayoutResultNotice = null;
    target.mWaveView = null;
    target.mIvLoading = null;
    target.mIvLoading2 = null;
    target.line3 = null;
    target.line2 = null;
    target.line1 = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.viewThree = null;
    target.viewFour = null;
    target.viewFive = null;

    // Listeners are removed before the references are dropped so the views no longer hold
    // callbacks into the activity.
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    tvStopView.setOnClickListener(null);
    tvStopView = null;

    // Clearing target last is what lets the check above detect a repeated call.
    this.target = null;
  }
}
