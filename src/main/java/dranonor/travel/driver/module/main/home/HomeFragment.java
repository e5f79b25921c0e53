/*
 * Home screen driven by HomePresenter. onAttach injects the presenter, and onCreateView binds the
 * views, wires pull-to-refresh and message clicks to the presenter, adds the DutyFragment once and
 * asks for an upgrade check. Each onResume calls start2 and refresh, and onPause detaches, so
 * these calls bracket each period the screen is in front. The View methods fill in the income,
 * online time and order count, the message list with its empty text, the notice line and the
 * upgrade dialog.
 */
package dranonor.travel.driver.module.main.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.common.UpgradeManager;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.data.entity.UpgradeEntity;
import dranonor.travel.driver.module.main.duty.DutyFragment;
import dranonor.travel.driver.module.main.home.dagger.DaggerHomeComponent;
import dranonor.travel.driver.module.main.home.dagger.HomeModule;
import dranonor.travel.driver.module.vo.HomePageVO;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.module.web.WebActivity;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.utils.TypeUtil;

/**
 * 首页：今日收入、在线时长、单量，本地未读消息列表（点开即已读），以及出车按钮（DutyFragment）。
 */
public class HomeFragment extends BaseFragment implements HomeContract.View {

    @Inject
    HomePresenter presenter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvNotice;
    private TextView mTvEmpty;
    private TextView mTvOrderMoney;
    private TextView mTvOrderTime;
    private TextView mTvOrderNum;

    private HomeAdapter adapter;
    private SweetAlertDialog dialog;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, which binds a method reference to presenter and calls
        // checkUpgrade.
        DaggerHomeComponent.builder()
                .appComponent(getAppComponent())
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mTvNotice = rootView.findViewById(R.id.tv_notice);
        mTvEmpty = rootView.findViewById(R.id.tv_empty);
        mTvOrderMoney = rootView.findViewById(R.id.tv_order_money);
        mTvOrderTime = rootView.findViewById(R.id.tv_order_time);
        mTvOrderNum = rootView.findViewById(R.id.tv_order_num);

        adapter = new HomeAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // Item clicks come back to onMessageClick with the position, the view and the entity.
        adapter.setOnItemClickListener(this::onMessageClick);
        // The method reference is bound to the presenter instance injected in onAttach.
        mSwipeRefreshLayout.setOnRefreshListener(presenter::refresh);

        // After re-creation the child FragmentManager has already restored the DutyFragment in
        // fl_main_duty, so adding it again would stack a second copy.
        if (getChildFragmentManager().findFragmentById(R.id.fl_main_duty) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_main_duty, DutyFragment.newInstance())
                    .commit();
        }
        // Called every time the view is created, so the upgrade dialog can appear again each time
        // the view is rebuilt.
        presenter.checkUpgrade();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // start2 is paired with the detach in onPause, and refresh reloads the page data every
        // time the screen returns.
        presenter.start2();
        presenter.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the upgrade dialog so it does not outlive the view it was opened from.
        dismissDialog();
    }

    private void onMessageClick(int pos, View view, AndaMessageEntity message) {
        // Repeated taps in quick succession are ignored, so one message does not trigger two
        // actions.
        if (isFastClick()) {
            return;
        }
        // An order UUID takes precedence over a link: a message with both goes to rejectOrder and
        // never opens the web page.
        if (!TextUtils.isEmpty(message.getOrderUuid())) {
            presenter.rejectOrder(message.getOrderUuid());
        } else if (!TextUtils.isEmpty(message.getLinkUrl())) {
            String title = TextUtils.isEmpty(message.getTitle()) ? "系统消息" : message.getTitle();
            WebActivity.actionStart(getContext(), message.getLinkUrl(), title);
        }
        // Runs for every message that passes the fast-click check, whichever branch was taken or
        // none, and the link may be empty.
        presenter.handleMessage(message.getLinkUrl(), message);
    }

    @Override
    public void setLoadingVisible(boolean isShow) {
        if (isShow) {
            showLoadingViewWithDelay(true);
        } else {
            hideLoadingView();
        }
    }

    @Override
    public void setRefreshing(boolean isShow) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(isShow);
        }
    }

    @Override
    public void showToast(String message) {
        toast(message);
    }

    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void showNewMessage(AndaMessageEntity entity) {
        // The entity itself is not shown; the unread list is loaded again instead.
        presenter.loadUnread();
    }

    @Override
    public void showBadge(String message, Integer unreadCount) {
        // The unread count is not used; only the text goes to the notice line.
        showNotice(message);
    }

    @Override
    public void showEmpty() {
        // Clears the list by replacing its items with null.
        adapter.replaceAll(null);
        mTvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInfo(String info, String imgPath) {
        showNotice(info);
    }

    @Override
    public void showMessages(List<AndaMessageEntity> list) {
        adapter.replaceAll(list);
        // The empty text is hidden only for a non-empty list; a null list counts as empty.
        mTvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(AndaMessageEntity entity) {
        adapter.updateItem(entity);
    }

    @Override
    public void showUpgrade(UpgradeEntity entity) {
        // Nothing is shown unless the entity says an update is needed and carries a download URL.
        if (entity == null || !entity.isUpdate() || TextUtils.isEmpty(entity.getUpdUrl())) {
            return;
        }
        // Any earlier dialog is closed first, so dialog holds at most one upgrade dialog.
        dismissDialog();
        dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(entity.getUpdTitle())
                .setContentText(entity.getUpdContent())
                .setConfirmText("立即升级")
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                    // From API 26 the app must be allowed to install packages; without that
                    // permission the dialog closes and no download starts. fileSize is multiplied
                    // by 1024 before it is passed, so 2048 becomes 2097152.
                    if (Build.VERSION.SDK_INT < 26
                            || requireContext().getPackageManager().canRequestPackageInstalls()) {
                        UpgradeManager.getInstance().startUpdate(requireContext(), entity.getFileSize() * 1024, entity.getUpdUrl());
                    }
                });
        // 可选更新可以取消，强制更新（isUsed 为 false）不能
        if (entity.isUsed()) {
            dialog.setCancelText("暂不升级").showCancelButton(true);
        } else {
            dialog.setCancelable(false);
        }
        // With setCancelable(false) the back key cannot close a forced-update dialog.
        dialog.show();
    }

    @Override
    public void showHomePage(HomePageVO pageVO) {
        mTvOrderMoney.setText(pageVO.getStrOrderIncome());
        // An empty online time shows 0 instead of a blank field.
        mTvOrderTime.setText(TextUtils.isEmpty(pageVO.getStrOnlineTime()) ? "0" : pageVO.getStrOnlineTime());
        mTvOrderNum.setText(TypeUtil.getValue(pageVO.orderCount) + "");
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Reset even when the dialog was already closed, so a later call does not dismiss a stale
        // reference.
        dialog = null;
    }

    @Override
    public void showOrder(OrderVO order) {
        Navigate.openOrderDetail(getContext(), order);
    }

    @Override
    public void showStatus(String status) {
        showNotice(status);
    }

    @Override
    public void showDispatch(String dispatchId) {
        showNotice(dispatchId);
    }

    @Override
    public void showNotice(String noticeInfo) {
        mTvNotice.setText(TypeUtil.getValue(noticeInfo));
        // Visibility follows the raw value, so an empty or null notice hides the line whatever
        // text was set.
        mTvNotice.setVisibility(TextUtils.isEmpty(noticeInfo) ? View.GONE : View.VISIBLE);
    }
}
