/*
 * Hosts the two offline map pages in a ViewPager, with a left and a right tab label kept in step
 * with the pager. The starting page comes from the int extra "PARAMS". Swipes and tab clicks reach
 * updateTabs through onPageSelected. The start extra and a type-1 OfflineEvent from the EventBus
 * go through showPage instead. Events are received only between onCreate and onDestroy.
 */
package dranonor.travel.driver.module.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.event.OfflineEvent;
import dranonor.travel.utils.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    OfflineAdapter adapter;

    int currentPosition;

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, OfflineActivity.class);
        // The tab index travels as the "PARAMS" extra, and onCreate falls back to 0, the left
        // page, when the extra is absent.
        intent.putExtra("PARAMS", tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        ButterKnife.bind(this);

        adapter = new OfflineAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The activity listens to its own pager so swipes keep the tab highlight and
        // currentPosition in step.
        mViewPager.addOnPageChangeListener(this);

        int showTab = getIntent().getIntExtra("PARAMS", 0);
        showPage(showTab);

        // Registration pairs with unregister in onDestroy; events posted outside that window do
        // not reach this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    private void showPage(int index) {
        currentPosition = index;
        mViewPager.setCurrentItem(currentPosition);
        // Tabs are also updated directly here, so the highlight is right even when no page-change
        // callback follows, for example when the requested tab is already showing.
        updateTabs(currentPosition);
    }

    private void updateTabs(int index) {
        // Only index 1 selects the right tab. Index 0 and any other value select the left tab and
        // call KeyboardUtils.hideSoftInput with the pager.
        switch (index) {
            case 1:
                mTvLeft.setSelected(false);
                mTvRight.setSelected(true);
                break;
            default:
                mTvLeft.setSelected(true);
                mTvRight.setSelected(false);
                KeyboardUtils.hideSoftInput(mViewPager);
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.tv_left, R.id.tv_right})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Tab clicks only move the pager; the highlight and currentPosition follow through
        // onPageSelected. The click is reported to the analytics helper after the switch,
        // including for the back button.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_left:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_right:
                mViewPager.setCurrentItem(1);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEvent event) {
        switch (event.type) {
            // switch to the requested tab
            case 1:
                int tab = (int) event.data;
                showPage(tab);
                break;
        }
    }
}
