/*
 * Shows a driver's assessment figures for a date range picked in the time table: order count and
 * completion rate, average score, online and service time, and mileage. onCreate inflates the
 * layout, binds the views, builds the injection component around this activity, and reads the
 * evaluation flag. It then registers itself as the time table's date listener and asks the
 * presenter for the dependency flag and for statistics over the table's initial range. Each later
 * date change calls loadAssessment again. The presenter answers through showStatistical, which
 * fills the texts, the star level and the finished-versus-unfinished arc.
 */
package dranonor.travel.driver.module.main.mine.statistical;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.lihang.ShadowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.main.mine.statistical.dagger.AssessmentStatisticalModule;
import dranonor.travel.driver.module.main.mine.statistical.dagger.DaggerAssessmentStatisticalComponent;
import dranonor.travel.driver.module.vo.AssessmentStatisticalVO;
import dranonor.travel.driver.util.TimeUtils;
import dranonor.travel.driver.widget.CircleStatisticalView;
import dranonor.travel.driver.widget.PercentageArcView;
import dranonor.travel.driver.widget.Start;
import dranonor.travel.driver.widget.TimeTable;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.NumberUtil;

/**
 * Acts both as the presenter's view, receiving showDependDriver and showStatistical, and as the
 * time table's DateListener, receiving onDateChanged.
 */
public class AssessmentStatisticalActivity extends BaseActivity implements AssessmentStatisticalContract.View, TimeTable.DateListener {

    @Inject
    AssessmentStatisticalPresenter presenter;
    @BindView(R.id.time_table)
    TimeTable time_table;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_complete_order_count)
    TextView tv_complete_order_count;
    @BindView(R.id.tv_order_probability)
    TextView tv_order_probability;
    @BindView(R.id.tv_avg_score)
    TextView tv_avg_score;
    @BindView(R.id.tv_online_time)
    TextView tv_online_time;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
    @BindView(R.id.tv_online_mileage)
    TextView tv_online_mileage;
    @BindView(R.id.tv_service_mileage)
    TextView tv_service_mileage;
    @BindView(R.id.sl_chart)
    ShadowLayout llChart;
    @BindView(R.id.view_circle_chart)
    CircleStatisticalView viewCircleChart;
    @BindView(R.id.percent_view)
    PercentageArcView percentageArcView;
    @BindView(R.id.tv_finish_order)
    TextView tvFinishOrder;
    @BindView(R.id.tv_unfinish_order)
    TextView tvUnFinishOrder;
    @BindView(R.id.start)
    Start mStart;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_no_score)
    TextView tvNoScore;

    /**
     * Slice colours in entry order: the first map entry gets the first colour and the second entry
     * gets the second. With more than two entries, the data set cycles back through these two
     * colours.
     */
    public static final int[] PIE_COLORS = {Color.parseColor("#47C3FD"), Color.parseColor("#F26D61")};
    /**
     * Set only from the intent extra in onCreate. It decides whether showStatistical shows the
     * score row or the no-score text.
     */
    private boolean showEvaluation = false;

    /**
     * The extra key must match the key read in onCreate. An intent without the extra falls back to
     * false, which hides the score.
     */
    public static void start(Context context, boolean showEvaluation) {
        Intent intent = new Intent(context, AssessmentStatisticalActivity.class);
        intent.putExtra("SHOWEVALUATION", showEvaluation);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_assessment_statistical);
        // Must run after setContentView, because the bound fields are looked up by id in the
        // inflated layout. It must also run before time_table or any other bound field is used
        // below.
        ButterKnife.bind(this);
        // Fills the presenter field. The module receives this activity, and the presenter's
        // constructor takes the contract view, so injection has to finish before the presenter
        // calls that follow.
        DaggerAssessmentStatisticalComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new AssessmentStatisticalModule(this))
                .build()
                .inject(this);
        showEvaluation = getIntent().getBooleanExtra("SHOWEVALUATION", false);
        // From here on, every range change in the table reaches onDateChanged, which reloads the
        // statistics.
        time_table.setDateListener(this);
        // Reads the flag from the repository and passes it to showDependDriver.
        presenter.syncDependDriver();
        //把“年月日”格式的日期转成 yyyy-MM-dd
        presenter.loadAssessment(time_table.getStartDate().replace("年", "-").replace("月", "-").replace("日", ""), time_table.getEndDate().replace("年", "-").replace("月", "-").replace("日", ""));
    }

    //圆饼图
    public void setupPieChart(PieChart pieChart, Map<String, Float> map, String centerText, boolean showLegend) {
        // With percent mode off, the map values are drawn as given, and PercentFormatter in
        // fillPieData only appends a percent sign. The values should therefore already be
        // percentages: a map of 75 and 25 reads as percentages, while 3 and 1 would not.
        pieChart.setUsePercentValues(false);
        //Description - 图表的描述标签
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterText(centerText);
        //是否可以旋转图表
        pieChart.setRotationEnabled(false);
        //点击选中突出的一项
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setCenterTextSize(22);
        pieChart.setDrawCenterText(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(0);
        Legend l = pieChart.getLegend();
        // When showLegend is false, the legend is switched off entirely and the alignment settings
        // are skipped.
        if (showLegend) {
            l.setEnabled(true);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            //设置显示位置
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.a(false);
            l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        } else {
            l.setEnabled(false);
        }
        // The data must be set before the chart is animated; otherwise there is nothing to draw.
        fillPieData(pieChart, map);
        pieChart.a(300, Easing.d);
    }

    /**
     * 填充圆饼图图形数据
     *
     * @param pieChart1
     */
    private void fillPieData(PieChart pieChart1, Map<String, Float> lists) {
        // Each map entry becomes one slice, with its key as the label and its value as the size.
        // The map's iteration order decides which colour each slice gets.
        Iterator<Map.Entry<String, Float>> iterator = lists.entrySet().iterator();
        List<PieEntry> entries = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, Float> next = iterator.next();
            // The value goes through toString and back to a Float, so a null value in the map
            // throws a NullPointerException here.
            entries.add(new PieEntry(Float.valueOf(next.getValue().toString()), next.getKey().toString()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Colours are matched to entries by index, so the first two slices are blue then red.
        dataSet.setColors(PIE_COLORS);
        dataSet.i(80f);
        dataSet.j(.7f);
        dataSet.k(0.7f);
        ArrayList<Integer> color = new ArrayList<>();
        color.add(PIE_COLORS[0]);
        color.add(PIE_COLORS[1]);
        dataSet.c(color);
        dataSet.b(13f);
        dataSet.h(2f);
        dataSet.a(Color.YELLOW);
        dataSet.b(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        // The formatter adds a percent sign to each value label. This is why the values must
        // already be percentages (see setupPieChart).
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.DKGRAY);
        pieChart1.setData(pieData);
        //重绘图表
        pieChart1.highlightValues((Highlight[]) null);
        pieChart1.invalidate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        presenter.start2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop. Returning to the screen goes through onResume but not onCreate, so
        // no new loadAssessment is issued until the date range changes.
        presenter.detach();
    }

    @Override
    public void showDependDriver(boolean isDependDriver) {

    }

    @Override
    public void showStatistical(AssessmentStatisticalVO vo) {
        // With order_count 12, the text begins 接单数12单. The rate part is whatever string
        // getStrOrderRate returns.
        tv_order_count.setText(String.format("接单数%d单，成单率%s", vo.order_count, vo.getStrOrderRate()));
        // The flag only switches which of the score row and the no-score text is visible. The
        // average is still written into tv_avg_score only when the row is shown.
        if (showEvaluation) {
            llScore.setVisibility(View.VISIBLE);
            tvNoScore.setVisibility(View.GONE);
            // A zero score is written as the literal "0.0" instead of being passed through
            // NumberUtil.format.
            if (vo.average_score == 0) {
                tv_avg_score.setText("0.0");
            } else {
                tv_avg_score.setText(NumberUtil.format(vo.average_score));
            }
        } else {
            llScore.setVisibility(View.GONE);
            tvNoScore.setVisibility(View.VISIBLE);
        }
        // The star level is set from average_score in both branches, even when the score row is
        // hidden.
        mStart.setLevel(vo.average_score);
        // The time value is split by TimeUtils into an hour part and a minute part. Each part is
        // filled into its string resource, and the two results are joined without a separator.
        tv_online_time.setText(getString(R.string.hour, "" + TimeUtils.getHourPart(vo.online_time)) + getString(R.string.minute, "" + TimeUtils.getMinutePart(vo.online_time)));
        tv_service_time.setText((getString(R.string.hour, "" + TimeUtils.getHourPart(vo.service_time))) + getString(R.string.minute, "" + TimeUtils.getMinutePart(vo.service_time)));
        // Both mileages use the same km resource and the same NumberUtil.format call with false.
        tv_online_mileage.setText(getString(R.string.km, NumberUtil.format(vo.online_mileage, false)));
        tv_service_mileage.setText(getString(R.string.km, NumberUtil.format(vo.service_mileage, false)));
        Log.i("AssessmentStat", vo.getStrOrderRate());
        //成单率
        if (vo.order_count > 0) {//总订单数
            percentageArcView.setVisibility(View.VISIBLE);
            int complete_order_count = vo.complete_order_count;//完成订单数
            int unfinishedCount = vo.order_count - vo.complete_order_count;//未完成订单数
            percentageArcView.setValues(complete_order_count,unfinishedCount);
            tvFinishOrder.setText("完成订单： " + vo.complete_order_count + "单");
            tvUnFinishOrder.setText("未完成订单： " + unfinishedCount + "单");
        } else {
            // With no orders, the arc is hidden and both counts are written as zero directly.
            percentageArcView.setVisibility(View.GONE);
            tvFinishOrder.setText("完成订单： 0单");
            tvUnFinishOrder.setText("未完成订单： 0单");
        }
    }

    @Override
    public void onDateChanged(String startDate, String endDate) {
        // Applies the same 年/月/日 replacement as onCreate, so the initial load and later reloads
        // send the presenter dates in the same form.
        presenter.loadAssessment(startDate.replace("年", "-").replace("月", "-").replace("日", ""), endDate.replace("年", "-").replace("月", "-").replace("日", ""));
    }

    @Override
    public boolean isLoadingShown() {
        // Always reports the loading dialog as hidden.
        return false;
    }
}
