/*
 * Shows the listener self-check screen and carries out every visual change ListenerCheckPresenter
 * asks for. onCreate binds the views, builds the Dagger component with this activity in its module
 * so the presenter is injected, then asks the presenter to load the current status. The check and
 * stop buttons and the notice line forward to presenter actions. The three tags and the five
 * result rows are reached by index through small arrays of the bound views, so the presenter
 * addresses them as 0 to 2 and 0 to 4, and out-of-range indexes are ignored.
 */
package dranonor.travel.driver.module.main.mine.help.check;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.CheckResultEntity;
import dranonor.travel.driver.module.main.mine.help.check.dagger.DaggerListenerCheckComponent;
import dranonor.travel.driver.module.main.mine.help.check.dagger.ListenerCheckModule;
import dranonor.travel.driver.widget.wave.WaveView;
import dranonor.travel.view.HeadView;

/**
 * 听单自检：点“开始检测”后波纹扩散，三个标签（网络、定位、听单）依次给出结果，
 * 检测完成后列出逐项结果与处理建议；检测中可停止。
 */
public class ListenerCheckActivity extends BaseActivity implements ListenerCheckContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_check)
    TextView mTvCheck;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tvTag1)
    TextView mTvTag1;
    @BindView(R.id.tvStatus1)
    TextView mTvStatus1;
    @BindView(R.id.layoutTag1)
    LinearLayout mLayoutTag1;
    @BindView(R.id.tvTag2)
    TextView mTvTag2;
    @BindView(R.id.tvStatus2)
    TextView mTvStatus2;
    @BindView(R.id.iv_tag2_success)
    ImageView ivTag2Success;
    @BindView(R.id.layoutTag2)
    LinearLayout mLayoutTag2;
    @BindView(R.id.tvTag3)
    TextView mTvTag3;
    @BindView(R.id.tvStatus3)
    TextView mTvStatus3;
    @BindView(R.id.layoutTag3)
    LinearLayout mLayoutTag3;
    @BindView(R.id.tv_stop)
    TextView mTvStop;
    @BindView(R.id.tv_result_notice)
    TextView mTvResultNotice;
    @BindView(R.id.tv_result1)
    TextView mTvResult1;
    @BindView(R.id.tv_content1)
    TextView mTvContent1;
    @BindView(R.id.tv_result2)
    TextView mTvResult2;
    @BindView(R.id.tv_content2)
    TextView mTvContent2;
    @BindView(R.id.tv_result3)
    TextView mTvResult3;
    @BindView(R.id.tv_content3)
    TextView mTvContent3;
    @BindView(R.id.tv_result4)
    TextView mTvResult4;
    @BindView(R.id.tv_content4)
    TextView mTvContent4;
    @BindView(R.id.tv_result5)
    TextView mTvResult5;
    @BindView(R.id.tv_content5)
    TextView mTvContent5;
    @BindView(R.id.layout_result)
    LinearLayout mLayoutResult;
    @BindView(R.id.layout_result_notice)
    LinearLayout mLayoutResultNotice;
    @BindView(R.id.wave_view)
    WaveView mWaveView;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.iv_loading2)
    ImageView mIvLoading2;
    @BindView(R.id.view_line3)
    View line3;
    @BindView(R.id.view_line2)
    View line2;
    @BindView(R.id.view_line1)
    View line1;
    @BindView(R.id.view_success_line_one)
    View viewOne;
    @BindView(R.id.view_success_line_two)
    View viewTwo;
    @BindView(R.id.view_success_line_three)
    View viewThree;
    @BindView(R.id.view_success_line_four)
    View viewFour;
    @BindView(R.id.view_success_line_five)
    View viewFive;

    @Inject
    ListenerCheckPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ListenerCheckActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listener_check);
        // Binding has to come before injection and before loadCheckStatus, because the presenter
        // starts calling back into these fields at once.
        ButterKnife.bind(this);
        DaggerListenerCheckComponent.builder()
                .appComponent(Application.getAppComponent())
                .listenerCheckModule(new ListenerCheckModule(this))
                .build()
                .inject(this);

        // The stop button and both loading images stay hidden until a check starts; showLoading
        // and showStopButton reveal them.
        mTvStop.setVisibility(View.GONE);
        mIvLoading.setVisibility(View.GONE);
        mIvLoading2.setVisibility(View.GONE);
        // Tapping the notice asks for the detailed results of the last known status rather than
        // running a new check.
        mTvNotice.setOnClickListener(v -> presenter.showStatusDetail());
        presenter.loadCheckStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter clears its checking flag, so pending ticks and finish calls
        // return early.
        presenter.detach();
    }

    @OnClick({R.id.tv_check, R.id.tv_stop})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                presenter.startCheck();
                break;
            case R.id.tv_stop:
                presenter.stopCheck();
                break;
            default:
                break;
        }
        // The click is reported to Sensors Data analytics after the presenter has been told, for
        // both buttons and for any other id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * These helpers build a fresh array on each call, in tag or row order, so index i always maps
     * to the i-th bound view.
     */
    private TextView[] tagStatusViews() {
        return new TextView[]{mTvStatus1, mTvStatus2, mTvStatus3};
    }

    private View[] tagLayouts() {
        return new View[]{mLayoutTag1, mLayoutTag2, mLayoutTag3};
    }

    private View[] tagLines() {
        return new View[]{line1, line2, line3};
    }

    private TextView[] resultViews() {
        return new TextView[]{mTvResult1, mTvResult2, mTvResult3, mTvResult4, mTvResult5};
    }

    private TextView[] contentViews() {
        return new TextView[]{mTvContent1, mTvContent2, mTvContent3, mTvContent4, mTvContent5};
    }

    private View[] successLines() {
        return new View[]{viewOne, viewTwo, viewThree, viewFour, viewFive};
    }

    @Override
    public void setTagStatus(int index, boolean success) {
        // Only tags 0 to 2 exist; any other index does nothing.
        if (index < 0 || index >= 3) {
            return;
        }
        TextView status = tagStatusViews()[index];
        status.setText(success ? "正常" : "异常");
        status.setTextColor(ContextCompat.getColor(this,
                success ? R.color.text_aid_primary : R.color.withdrawal_failed_text_color));
        // The connector line for the tag is marked selected only when the tag passed.
        tagLines()[index].setSelected(success);
        // Only the location tag, index 1, has an extra success icon, shown for a pass and hidden
        // for a failure.
        if (index == 1) {
            ivTag2Success.setVisibility(success ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showNotice(String message) {
        mTvNotice.setText(message);
    }

    @Override
    public void showResults(List<CheckResultEntity> resultList) {
        mLayoutResult.setVisibility(View.VISIBLE);
        mLayoutResultNotice.setVisibility(View.VISIBLE);
        TextView[] results = resultViews();
        TextView[] contents = contentViews();
        for (int i = 0; i < results.length; i++) {
            // A row is shown only if the list reaches it. With a null list nothing shows, and with
            // two items rows 2 to 4 stay hidden. Items past the fifth are never drawn.
            boolean shown = resultList != null && i < resultList.size();
            results[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            contents[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            // Success lines start hidden; setResultStatus later shows the ones for items that
            // passed.
            successLines()[i].setVisibility(View.GONE);
            if (shown) {
                CheckResultEntity entity = resultList.get(i);
                results[i].setText(entity.title);
                contents[i].setText(entity.content);
            }
        }
    }

    @Override
    public void hideResults() {
        mLayoutResult.setVisibility(View.GONE);
        mLayoutResultNotice.setVisibility(View.GONE);
    }

    @Override
    public void setResultStatus(int index, boolean success) {
        // Rows exist for indexes 0 to 4, so a sixth result is ignored here.
        if (index < 0 || index >= 5) {
            return;
        }
        resultViews()[index].setTextColor(ContextCompat.getColor(this,
                success ? R.color.text_aid_primary : R.color.withdrawal_failed_text_color));
        successLines()[index].setVisibility(success ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        // Starting a check also clears the earlier tag texts and the location success icon, and
        // disables the check button so it cannot be pressed twice.
        mWaveView.start();
        mIvLoading.setVisibility(View.VISIBLE);
        mIvLoading2.setVisibility(View.VISIBLE);
        mTvCheck.setText("检测中");
        mTvCheck.setEnabled(false);
        for (TextView status : tagStatusViews()) {
            status.setText("");
        }
        ivTag2Success.setVisibility(View.GONE);
    }

    @Override
    public void showTags(List<String> tags) {
        TextView[] views = {mTvTag1, mTvTag2, mTvTag3};
        // Fills as many labels as both the views and the list allow; a null or short list leaves
        // the rest unchanged.
        for (int i = 0; i < views.length && tags != null && i < tags.size(); i++) {
            views[i].setText(tags.get(i));
        }
    }

    @Override
    public void showStopButton() {
        mTvStop.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTagEnabled(int index, boolean enabled) {
        if (index < 0 || index >= 3) {
            return;
        }
        View layout = tagLayouts()[index];
        layout.setEnabled(enabled);
        // A disabled tag is drawn at 40% opacity; enabling it restores full opacity.
        layout.setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    public void setContentEnabled(int index, boolean enabled) {
        if (index < 0 || index >= 5) {
            return;
        }
        contentViews()[index].setEnabled(enabled);
        // Enabled here also means visible, so a disabled content line is removed from the layout.
        contentViews()[index].setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismissDialog() {
        // Maps the contract's dialog dismissal onto the base activity's loading view.
        hideLoadingView();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showSuccess() {
        mTvResultNotice.setText("检测通过，可以正常听单");
    }

    @Override
    public void finishCheck() {
        // Undoes showLoading and showStopButton, and re-enables the check button under a new label
        // so the check can be run again.
        mWaveView.stop();
        mIvLoading.setVisibility(View.GONE);
        mIvLoading2.setVisibility(View.GONE);
        mTvStop.setVisibility(View.GONE);
        mTvCheck.setEnabled(true);
        mTvCheck.setText("重新检测");
    }

    @Override
    public void showFailure() {
        mTvResultNotice.setText("检测发现异常，请按提示处理后重新检测");
    }
}
