/*
 * Screen where the user types feedback, submits it, and pages through earlier feedback. onCreate
 * binds views, installs listeners and the list, and injects the presenter with this activity as
 * its view, then requests the first page. Pull-to-refresh and load-more both call
 * presenter.loadFeedbacks. The presenter answers through showFeedbacks, showPushSuccess or
 * showError. The shared loadMode and pageNo fields record which kind of request is pending, so
 * each callback knows whether to replace or append and whether to roll the page back.
 */
package dranonor.travel.driver.module.main.mine.help.feedback;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import dranonor.travel.driver.module.main.mine.help.feedback.dagger.DaggerFeedbackComponent;
import dranonor.travel.driver.module.main.mine.help.feedback.dagger.FeedbackModule;
import dranonor.travel.driver.module.vo.FeedbackVO;
import dranonor.travel.driver.widget.XScrollView;
import dranonor.travel.utils.BarUtils;

/**
 * 意见反馈
 *
 */
public class FeedbackActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher, FeedbackContract.View, XScrollView.XScrollViewListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.scroll_view)
    XScrollView scroll_view;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.btn_push)
    Button btn_push;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @Inject
    FeedbackPresenter presenter;

    @BindView(R.id.tv_tag)
    TextView mTvTag;
    LinearLayoutManager layoutManager;
    FeedbackAdapter adapter;


    /**
     * Pages are numbered from 1. A refresh or a successful submit restarts at firstPage, and each
     * load-more asks for the next number.
     */
    final int refreshMode = 0;
    final int firstPage = 1;

    int loadMode = 0;//0是下拉刷新，1是加载更多
    int pageNo = firstPage;//当前页号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);

        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        initViews();

        // The presenter must be set before loadFeedbacks below. initViews does not use presenter,
        // so running it first is harmless.
        DaggerFeedbackComponent.builder()
                .appComponent(Application.getAppComponent())
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);

        //开始加载
        presenter.loadFeedbacks(pageNo);
    }

    /**
     * et_content gets two text watchers: the activity itself updates the character counter, and
     * the anonymous one below toggles the submit button.
     */
    private void initViews() {
        swipe_refresh_layout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipe_refresh_layout.setOnRefreshListener(this);
        scroll_view.setXScrollViewListener(this);
        et_content.addTextChangedListener(this);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new FeedbackAdapter(this);
        recycler_view.setAdapter(adapter);
        // Nested scrolling is turned off so the list scrolls inside the surrounding XScrollView,
        // whose listener is this activity.
        recycler_view.setNestedScrollingEnabled(false);
        // The button starts disabled because the field starts empty. The watcher then uses length
        // alone, so 0 characters keeps it off and 1 turns it on.
        btn_push.setEnabled(false);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                final boolean enable = s.length() > 0;
                btn_push.setEnabled(enable);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_push})
    @SensorsDataInstrumented
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.btn_push:

                // isBtnBuffering is inherited. When it returns true the click is dropped, but the
                // analytics tracking call still runs before the return.
                if (isBtnBuffering()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
                    return;
                }
                //提交申请
                presenter.pushFeedback(et_content.getText().toString());
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
    }

    //文字改变时，监听统计字符
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the count over a fixed 100. For example, 37 characters shows 37/100 in the normal
        // color, while exactly 100 already turns red because the test is >=.
        tv_account.setText(s.length() + "/" + 100);
        if (s.length() >= 100) {
            //超过100字符，警告，红色
            tv_account.setTextColor(getResources().getColor(R.color.red));
        } else {
            tv_account.setTextColor(getResources().getColor(R.color.text_aid_primary));
        }
    }

    @Override
    public void showFeedbacks(List<FeedbackVO> feedbackVOS) {
        // Both refresh indicators are stopped first, so the callback clears whichever gesture
        // started the load.
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.stopRefresh();
        // The tag is visible by default and hidden only when a refresh returns null or an empty
        // list. An empty load-more page leaves it visible.
        mTvTag.setVisibility(View.VISIBLE);

        if (loadMode == refreshMode) {
            if (feedbackVOS == null || feedbackVOS.size() == 0) {
                mTvTag.setVisibility(View.GONE);
            }
            adapter.replaceAll(feedbackVOS);
        } else {
            // A load-more page is appended, then loadMode is reset so the next callback defaults
            // to refresh handling.
            adapter.addAll(feedbackVOS);
            scroll_view.stopLoadMore();
            loadMode = refreshMode;
        }
    }

    @Override
    public void showPushSuccess() {
        // After a successful submit, the input is cleared and the list is emptied and fetched
        // again from page 1.
        toast(getResources().getString(R.string.push_success));
        et_content.setText("");
        //清空之前的数据
        adapter.clear();
        pageNo = firstPage;
        presenter.loadFeedbacks(pageNo);
    }

    @Override
    public boolean isLoadingShown() {
        // Always reports that no loading indicator is shown.
        return false;
    }


    @Override
    public void showError(int errorCode, String errorMessage) {
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.stopRefresh();
        // Only a failed load-more rolls back. For example, on page 2 onLoadMore sets 3, an error
        // returns it to 2, and the next load-more retries page 3. A failed refresh keeps pageNo at
        // firstPage.
        if (loadMode != refreshMode) {
            //加载更多失败，页号回退
            pageNo--;
            scroll_view.stopLoadMore();
            loadMode = refreshMode;
        }
        toast(errorMessage);
    }

    //下拉刷新回调
    @Override
    public void onRefresh() {
        //刷新之后就只有最先刷新出来的这一页
        loadMode = refreshMode;
        pageNo = firstPage;//当前页号
        presenter.loadFeedbacks(pageNo);
    }

    @Override
    public void onLoadMore() {
        // 1 marks load-more, and it stays set until showFeedbacks or showError puts it back to
        // refreshMode.
        loadMode = 1;
        pageNo++;
        presenter.loadFeedbacks(pageNo);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
