/*
 * Shows a driver's rating summary and evaluation list. A header with average score, stars, totals
 * and a five-level breakdown sits above the list in one RecyclerView. The caller decides through
 * start whether this content appears at all. When it does, an EvaluationVO passed in the intent is
 * drawn at once, and pull-to-refresh calls presenter.loadEvaluates. showEvaluates and hideLoading
 * implement EvaluationContract.View for the presenter's results. When the flag is false, only the
 * empty text is visible and refresh does nothing.
 */
package dranonor.travel.driver.module.main.mine.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.main.mine.evaluation.dagger.DaggerEvaluationComponent;
import dranonor.travel.driver.module.main.mine.evaluation.dagger.EvaluationModule;
import dranonor.travel.driver.module.vo.EvaluationVO;
import dranonor.travel.driver.widget.Start;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.view.HeadView;

public class EvaluationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, EvaluationContract.View {

    @BindView(R.id.head_view) HeadView mHeadView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty) TextView mTvEmpty;

    /**
     * Injected at the end of onCreate, after initViews, so nothing in initViews or the
     * intent-supplied evaluation uses it.
     */
    @Inject EvaluationPresenter presenter;
    EvaluationAdapter evaluationAdapter;
    /**
     * tagAdapter and viewHolder are created only when showEvaluation is true; otherwise they stay
     * null.
     */
    TagAdapter tagAdapter;
    ViewHolder viewHolder;

    /**
     * A null vo is not put in the intent, so the activity opens without data. SHOWEVALUATION is
     * always written; initViews and onCreate read both back by these keys.
     */
    public static void start(Context context, EvaluationVO vo, boolean showEvaluation) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        if (vo != null) {
            intent.putExtra("PARAMS", vo);
        }
        intent.putExtra("SHOWEVALUATION", showEvaluation);
        context.startActivity(intent);
    }

    /**
     * setContentView and ButterKnife.bind must precede initViews. showEvaluation must be read from
     * the intent before initViews, which branches on it; a missing extra gives false.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);// 沉浸式
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        showEvaluation = getIntent().getBooleanExtra("SHOWEVALUATION", false);
        initViews();

        DaggerEvaluationComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new EvaluationModule(this))
                .build()
                .inject(this);
    }

    /**
     * Chooses between the evaluation content and the empty text; read by initViews and onRefresh.
     */
    private boolean showEvaluation = false;

    /**
     * The header is inflated against mRecyclerView with attachToRoot false, so it gets the list's
     * layout params without being added. It is attached only through addHeaderView, and only when
     * showEvaluation is true. The adapter is set last in both branches.
     */
    public void initViews(){
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        evaluationAdapter = new EvaluationAdapter(this);
        final View top = LayoutInflater.from(this).inflate(R.layout.layout_evaluation_top, mRecyclerView, false);
        if(showEvaluation){
            viewHolder = new ViewHolder(top);
            tagAdapter = new TagAdapter(this);
            // Tags are laid out three per row.
            viewHolder.mRvTag.setLayoutManager(new GridLayoutManager(this, 3));
            viewHolder.mRvTag.setAdapter(tagAdapter);
            evaluationAdapter.addHeaderView(top);
            mTvEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            //首页显示评分和评价如果携带参数过来，则显示
            Serializable params = getIntent().getSerializableExtra("PARAMS");
            // A missing extra leaves the header unfilled until showEvaluates is called again.
            if (params != null) {
                EvaluationVO evaluation = (EvaluationVO) params;
                showEvaluates(evaluation);
            }
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
        mRecyclerView.setAdapter(evaluationAdapter);
    }

    /**
     * Needs viewHolder and tagAdapter, which initViews creates only when showEvaluation is true.
     * All five bars share one max from vo.getMaxScore, so each bar's length is its level's count
     * relative to that max. For example, with max 10 and score5 of 4, the level-5 bar is 40% full.
     */
    @Override public void showEvaluates(EvaluationVO vo) {
        //评分
        viewHolder.mTvAverageScore.setText(NumberUtil.format(vo.averageScore));
        //累计星级
        viewHolder.mTvCumulativeScore.setText(NumberUtil.format(vo.cumulativeScore, false));
        //累计
        viewHolder.mTvCumulativeOrder.setText(vo.cumulativeOrder + "");
        //评价单数
        viewHolder.mTvGetScoreOrder.setText(vo.evaluateOrders + "");
        //设置星级
        viewHolder.mStart.setLevel(vo.averageScore);
        tagAdapter.replaceAll(vo.tags);
        evaluationAdapter.replaceAll(vo.orderRateContentBeans);
        int max = vo.getMaxScore();
        viewHolder.mProgressBar5.setMax(max);
        viewHolder.mProgressBar4.setMax(max);
        viewHolder.mProgressBar3.setMax(max);
        viewHolder.mProgressBar2.setMax(max);
        viewHolder.mProgressBar1.setMax(max);

        // Without commonStarCountDto, the bars keep their earlier progress and only the count
        // texts are reset to 0.
        if (vo.commonStarCountDto != null) {
            int one = vo.commonStarCountDto.score1;
            int three = vo.commonStarCountDto.score3;
            int five = vo.commonStarCountDto.score5;
            viewHolder.mProgressBar1.setProgress(vo.commonStarCountDto.score1);
            viewHolder.mProgressBar2.setProgress(vo.commonStarCountDto.score2);
            viewHolder.mProgressBar3.setProgress(vo.commonStarCountDto.score3);
            viewHolder.mProgressBar4.setProgress(vo.commonStarCountDto.score4);
            viewHolder.mProgressBar5.setProgress(vo.commonStarCountDto.score5);
            //设置单数
            viewHolder.mTvStartLevel1OrderNumber.setText(getString(R.string.order_unit, vo.commonStarCountDto.score1 + ""));
            viewHolder.mTvStartLevel2OrderNumber.setText(getString(R.string.order_unit, vo.commonStarCountDto.score2 + ""));
            viewHolder.mTvStartLevel3OrderNumber.setText(getString(R.string.order_unit, vo.commonStarCountDto.score3 + ""));
            viewHolder.mTvStartLevel4OrderNumber.setText(getString(R.string.order_unit, vo.commonStarCountDto.score4 + ""));
            viewHolder.mTvStartLevel5OrderNumber.setText(getString(R.string.order_unit, vo.commonStarCountDto.score5 + ""));
        } else {
            //设置单数默认
            viewHolder.mTvStartLevel1OrderNumber.setText(getString(R.string.order_unit, "0"));
            viewHolder.mTvStartLevel2OrderNumber.setText(getString(R.string.order_unit, "0"));
            viewHolder.mTvStartLevel3OrderNumber.setText(getString(R.string.order_unit, "0"));
            viewHolder.mTvStartLevel4OrderNumber.setText(getString(R.string.order_unit, "0"));
            viewHolder.mTvStartLevel5OrderNumber.setText(getString(R.string.order_unit, "0"));
        }
    }

    /**
     * Stops the pull-to-refresh spinner.
     */
    @Override public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * With showEvaluation false the swipe layout is hidden, and this call does nothing.
     */
    @Override public void onRefresh() {
        if(showEvaluation) {
            presenter.loadEvaluates();
        }
    }

    @Override public boolean isLoadingShown() {
        return false;
    }

    /**
     * Holds the header views inflated from layout_evaluation_top. Its constructor binds them
     * through the matching ViewBinding class, which throws if any id is missing.
     */
    static class ViewHolder {
        /***************** 评分 *******************/
        @BindView(R.id.tv_average_score) TextView mTvAverageScore;
        @BindView(R.id.start) Start mStart;//自定义星级
        @BindView(R.id.tv_cumulative_score) TextView mTvCumulativeScore;//累计星级
        /***************** 累计订单 *******************/
        @BindView(R.id.tv_cumulative_order) TextView mTvCumulativeOrder;//累计订单
        @BindView(R.id.tv_get_score_order) TextView mTvGetScoreOrder;//被评分订单
        /***************** 进度条评分 *******************/
        @BindView(R.id.tv_start_level_5) TextView mTvStartLevel5;
        @BindView(R.id.progress_bar5) ProgressBar mProgressBar5;
        @BindView(R.id.tv_start_level_5_order_number) TextView mTvStartLevel5OrderNumber;
        @BindView(R.id.tv_start_level_4) TextView mTvStartLevel4;
        @BindView(R.id.progress_bar4) ProgressBar mProgressBar4;
        @BindView(R.id.tv_start_level_4_order_number) TextView mTvStartLevel4OrderNumber;
        @BindView(R.id.tv_start_level_3) TextView mTvStartLevel3;
        @BindView(R.id.progress_bar3) ProgressBar mProgressBar3;
        @BindView(R.id.tv_start_level_3_order_number) TextView mTvStartLevel3OrderNumber;
        @BindView(R.id.tv_start_level_2) TextView mTvStartLevel2;
        @BindView(R.id.progress_bar2) ProgressBar mProgressBar2;
        @BindView(R.id.tv_start_level_2_order_number) TextView mTvStartLevel2OrderNumber;
        @BindView(R.id.tv_start_level_1) TextView mTvStartLevel1;
        @BindView(R.id.progress_bar1) ProgressBar mProgressBar1;
        @BindView(R.id.tv_start_level_1_order_number) TextView mTvStartLevel1OrderNumber;

        @BindView(R.id.rv_tag) RecyclerView mRvTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
