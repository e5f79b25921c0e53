/*
 * Binds and unbinds the header views of EvaluationActivity.ViewHolder. The constructor looks up
 * each view in source by resource id and assigns it to the matching target field. unbind clears
 * the same fields and drops the target. The two lists must change together whenever a field is
 * added to or removed from ViewHolder.
 */
package dranonor.travel.driver.module.main.mine.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.Start;

/**
 * ButterKnife原有注解框架生成代理类实现绑定事件生成的代理类
 */
public class EvaluationActivity$ViewHolder_ViewBinding<T extends EvaluationActivity.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it for null to detect a second call.
   */
  protected T target;

  @UiThread
  public EvaluationActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'mTvAverageScore'", TextView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.start, "field 'mStart'", Start.class);
    target.mTvCumulativeScore = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_score, "field 'mTvCumulativeScore'", TextView.class);
    target.mTvCumulativeOrder = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_order, "field 'mTvCumulativeOrder'", TextView.class);
    target.mTvGetScoreOrder = Utils.findRequiredViewAsType(source, R.id.tv_get_score_order, "field 'mTvGetScoreOrder'", TextView.class);
    // Five rows follow, from level 5 down to level 1, each with a label, a progress bar and an
    // order-count text. EvaluationActivity.showEvaluates fills the bars and counts from
    // commonStarCountDto.
    target.mTvStartLevel5 = Utils.findRequiredViewAsType(source, R.id.tv_start_level_5, "field 'mTvStartLevel5'", TextView.class);
    target.mProgressBar5 = Utils.findRequiredViewAsType(source, R.id.progress_bar5, "field 'mProgressBar5'", ProgressBar.class);
    target.mTvStartLevel5OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_5_order_number, "field 'mTvStartLevel5OrderNumber'", TextView.class);
    target.mTvStartLevel4 = Utils.findRequiredViewAsType(source, R.id.tv_start_level_4, "field 'mTvStartLevel4'", TextView.class);
    target.mProgressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'mProgressBar4'", ProgressBar.class);
    target.mTvStartLevel4OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_4_order_number, "field 'mTvStartLevel4OrderNumber'", TextView.class);
    target.mTvStartLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_start_level_3, "field 'mTvStartLevel3'", TextView.class);
    target.mProgressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'mProgressBar3'", ProgressBar.class);
    target.mTvStartLevel3OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_3_order_number, "field 'mTvStartLevel3OrderNumber'", TextView.class);
    target.mTvStartLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_start_level_2, "field 'mTvStartLevel2'", TextView.class);
    target.mProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'mProgressBar2'", ProgressBar.class);
    target.mTvStartLevel2OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_2_order_number, "field 'mTvStartLevel2OrderNumber'", TextView.class);
    target.mTvStartLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_start_level_1, "field 'mTvStartLevel1'", TextView.class);
    target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'mProgressBar1'", ProgressBar.class);
    target.mTvStartLevel1OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_1_order_number, "field 'mTvStartLevel1OrderNumber'", TextView.class);
    // The tag list that EvaluationActivity gives a three-column GridLayoutManager and the
    // TagAdapter.
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAverageScore = null;
    target.mStart = null;
    target.mTvCumulativeScore = null;
    target.mTvCumulativeOrder = null;
    target.mTvGetScoreOrder = null;
    target.mTvStartLevel5 = null;
    target.mProgressBar5 = null;
    target.mTvStartLevel5OrderNumber = null;
    target.mTvStartLevel4 = null;
    target.mProgressBar4 = null;
    target.mTvStartLevel4OrderNumber = null;
    target.mTvStartLevel3 = null;
    target.mProgressBar3 = null;
    target.mTvStartLevel3OrderNumber = null;
    target.mTvStartLevel2 = null;
    target.mProgressBar2 = null;
    target.mTvStartLevel2OrderNumber = null;
    target.mTvStartLevel1 = null;
    target.mProgressBar1 = null;
    target.mTvStartLevel1OrderNumber = null;
    target.mRvTag = null;

    // Clearing target last is what marks the binding as used.
    this.target = null;
  }
}
