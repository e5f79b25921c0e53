/*
 * Shows a two-tab list. Tab 0 lists notices loaded by the presenter's loadNotices, and tab 1 lists
 * messages paged through refresh and loadMore. onCreate binds views, injects a presenter that has
 * this activity as its view, and sets up the list and the tabs. The presenter then calls back
 * through the View methods to replace or append rows, stop spinners and open order details. Row
 * taps route through handleMessageClick to an order, a web page or a screen chosen by message
 * type.
 */
package dranonor.travel.driver.module.main.mine.message;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.data.entity.NoticeEntity;
import dranonor.travel.driver.module.main.mine.message.dagger.DaggerMessageComponent;
import dranonor.travel.driver.module.main.mine.message.dagger.MessageModule;
import dranonor.travel.driver.module.notice.NoticeDetailActivity;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.module.web.WebActivity;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.view.refreshview.ExRefreshView;
import dranonor.travel.view.refreshview.RefreshViewListener;

public class MessageActivity extends BaseActivity implements MessageContract.View {

    @BindView(R.id.rv_message)
    ExRefreshView mRvMessage;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    @BindView(R.id.tl_message_type)
    TabLayout tabLayout;

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @Inject
    MessagePresenter presenter;

    /**
     * Built in onCreate after injection; showMessages and appendMessages write to it.
     */
    MessageAdapter adapter;

    LinearLayoutManager layoutManager;

    private Unbinder unbinder;

    /**
     * Starts the screen from any context; no extras are put on the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_message);
        // Binding must come before injection and list setup, since both use the bound views; the
        // Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        // Injection must finish before presenter is used below in loadNotices; the module gets
        // this activity as the presenter's view.
        DaggerMessageComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new MessageModule(this))
                .build()
                .inject(MessageActivity.this);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMessage.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(this);
        // Taps on the item layout go through onItemClicked with the row's position, view and
        // message.
        adapter.setOnItemClickListener(R.id.layout_item, this::onItemClicked);
        adapter.setEmptyView(mTvEmpty);
        mRvMessage.setAdapter(adapter);
        mRvMessage.setHideLoadMoreText(true);

        //添加tab
        TabLayout.Tab tab1 = tabLayout.newTab();
        tabLayout.addTab(tab1.setText("平台公告"), 0);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tabLayout.addTab(tab2.setText("消息"), 1);
        //tab1字体加粗显示
        String title1 = tab1.getText().toString().trim();
        SpannableString spannableString1 = new SpannableString(title1);
        StyleSpan bold1 = new StyleSpan(Typeface.BOLD);
        spannableString1.setSpan(bold1, 0, title1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tab1.setText(spannableString1);
        // Tab 0 is selected before the selection listener is added, so the listener does not fire
        // for it; that is why the first tab is bolded by hand above and loadNotices is called
        // directly here.
        tabLayout.getTabAt(0).select();
        presenter.loadNotices();
        // The notice list has no paging, so the list view is disabled for it; selecting the
        // message tab enables it again.
        mRvMessage.setEnabled(false);
        //去除tabLayout点击涟漪状态
        tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent)));
        //设置tab切换事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override   //选中
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the notice tab; any other position is treated as the message tab.
                if (tab.getPosition() == 0) {
                    mRvMessage.setEnabled(false);
                    presenter.loadNotices();
                } else {
                    mRvMessage.setEnabled(true);
                    presenter.refresh();
                    // A refresh listener is set again each time the message tab is selected; pull
                    // to refresh reloads page 0 and load more asks for the next page.
                    mRvMessage.setRefreshListener(new RefreshViewListener() {
                        @Override
                        public void onRefresh() {
                            presenter.refresh();
                        }

                        @Override
                        public void onLoadMore() {
                            presenter.loadMore();
                        }
                    });

                }

                //选中的tab字体变粗
                String title = tab.getText().toString().trim();
                // The selected title is rebuilt bold over its trimmed length; onTabUnselected
                // resets the tab leaving selection to normal.
                SpannableString spannableString = new SpannableString(title);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(boldSpan, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
                // Reports the tab selection to the analytics SDK after the text has been restyled.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override   //未被选中
            public void onTabUnselected(TabLayout.Tab tab) {
                //没选中的还原
                String title = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(title);
                // The span is built on a fresh string made from the plain title, so the bold span
                // added on selection is dropped.
                StyleSpan bold = new StyleSpan(Typeface.NORMAL);
                spannableString.setSpan(bold, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
            }

            @Override   //重新选中
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void onItemClicked(int pos, View row, AndaMessageEntity message) {
        // Returns without action while isBtnBuffering reports true, so a tap in that state is
        // dropped.
        if (isBtnBuffering()) return;

        handleMessageClick(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        presenter.start2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter is detached whenever the screen stops, not only when it is destroyed.
        presenter.detach();
    }

    @Override
    public void showMessages(List<AndaMessageEntity> messages) {
        adapter.replaceAll(messages);
    }

    @Override
    public void appendMessages(List<AndaMessageEntity> messages) {
        adapter.addAll(messages);
    }

    @Override
    public void stopRefreshing() {
        mRvMessage.setRefreshing(false);
    }

    @Override
    public void stopLoadingMore() {
        mRvMessage.setLoadingMore(false);
    }

    @Override
    public void onMessagesDeleted() {
        toast(getResources().getString(R.string.delete_success));
        // The cast fixes which replaceAll signature the null argument binds to.
        adapter.replaceAll((List<AndaMessageEntity>) null);
    }

    @Override
    public void showError(int code, String message) {
        // Only the message text is shown; the code is not used here.
        toast(message);
    }

    @Override
    public void handleMessageClick(AndaMessageEntity message) {
        // Checks run in a fixed order and the first match wins: an order id loads order details,
        // then a link opens a web page, then the type decides. A notice from loadNotices has type
        // 6 and its href as link, so a notice with a link opens the web page and one without opens
        // the notice detail screen.
        if (!TextUtils.isEmpty(message.getOrderUuid())) {
            presenter.loadOrderDetail(message.getOrderUuid());
        } else if (!TextUtils.isEmpty(message.getLinkUrl())) {
            WebActivity.actionStart(this, message.getLinkUrl(), message.getTitle());
        } else if (message.getType() == null) {
            return;
        } else {
            // Types other than 2, 5 and 6 match no case and do nothing.
            switch (message.getType()) {
                case 2:
                    Navigate.openOrders(this);
                    break;

                case 5:
                    Navigate.openBalance(this);
                    break;

                case 6:
                    // Only the title and content are carried into the notice shown on the detail
                    // screen.
                    NoticeEntity noticeEntity = new NoticeEntity();
                    noticeEntity.setTitle(message.getTitle());
                    noticeEntity.setContent(message.getContent());
                    NoticeDetailActivity.start(this, noticeEntity);
            }
        }
    }

    @Override
    public void showOrderDetail(OrderVO order) {
        // Reached when the presenter's order detail request succeeds.
        Navigate.openOrderDetail(this, order);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before onCreate reached binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.iv_left_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean isLoadingShown() {
        // Always reports that no loading view is shown, whatever the loading calls did.
        return false;
    }
}
