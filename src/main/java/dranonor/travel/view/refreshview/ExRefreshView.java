/*
 * Creates its own RecyclerView, with a vertical LinearLayoutManager, inside the swipe layout and
 * drives paging from scrolling. Each downward scroll runs checkLoadMore, which calls the
 * listener's onLoadMore once the last visible position comes near the end. It also sets
 * loadingMore, so later scrolls can't fire again until the caller calls setLoadingMore(false).
 * Pull-to-refresh clears noMore and forwards onRefresh. Every state change is copied into the
 * adapter's footer by updateLoadMoreView, which does nothing unless the adapter is an
 * IRefreshAdapter with a footer view.
 */
package dranonor.travel.view.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import dranonor.travel.view.refreshview.internal.IExRefreshView;
import dranonor.travel.view.refreshview.internal.ILoadMoreView;
import dranonor.travel.view.refreshview.internal.IRefreshAdapter;

/**
 * 下拉刷新、上拉加载更多的列表：SwipeRefreshLayout 里放一个 RecyclerView。
 * 滚动到距末尾不足 startLoadingPosition 个条目时回调 onLoadMore；Adapter 是 {@link IRefreshAdapter}
 * 时，其尾部的加载更多 View 跟随状态显示 "上拉加载更多 / 加载中 / 没有更多了"。
 */
public class ExRefreshView extends SwipeRefreshLayout implements IExRefreshView {

    private final RecyclerView recyclerView;
    private RefreshViewListener refreshListener;

    private boolean loadMoreEnabled = true;
    private boolean loadingMore;
    private boolean noMore;
    private boolean hideLoadMoreText;
    /**
     * How many items before the end loading starts; 0 means only once the last item is visible.
     */
    private int startLoadingPosition = 0;

    public ExRefreshView(Context context) {
        this(context, null);
    }

    public ExRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The swipe gesture goes through onRefresh below, so noMore is cleared before the caller
        // reloads.
        setOnRefreshListener(this::onRefresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only positive dy, meaning scrolling toward the end of the list, checks for
                // load-more; scrolling back up never triggers a load.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // Updates the footer at once so a new adapter shows the current loading state.
        updateLoadMoreView();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // With a layout manager that isn't a LinearLayoutManager, load-more never fires, because
        // checkLoadMore needs findLastVisibleItemPosition.
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 下拉触发：清除 "没有更多" 状态后回调监听。
     */
    @Override
    public void onRefresh() {
        noMore = false;
        updateLoadMoreView();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public void setRefreshListener(RefreshViewListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void stopRefreshing() {
        // Only the spinner stops; loadingMore and noMore keep their values.
        setRefreshing(false);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    @Override
    public void setStartLoadingPosition(int startLoadingPosition) {
        this.startLoadingPosition = startLoadingPosition;
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        updateLoadMoreView();
    }

    /**
     * true 时不再触发加载更多，尾部显示 "没有更多了"；下拉刷新时清除。
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        updateLoadMoreView();
    }

    /**
     * 隐藏尾部的提示文字（尾部的高度保留）。
     */
    public void setHideLoadMoreText(boolean hide) {
        this.hideLoadMoreText = hide;
        updateLoadMoreView();
    }

    private void checkLoadMore() {
        // A load is blocked when load-more is off, a load is already running, there is no more
        // data, a refresh is in progress, or no listener is set.
        if (!loadMoreEnabled || loadingMore || noMore || isRefreshing() || refreshListener == null) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(lm instanceof LinearLayoutManager) || adapter == null) {
            return;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        // With 20 items and startLoadingPosition 3 the threshold is 20 - 1 - 3 = 16, so loading
        // starts once position 16 is the last one visible; with 0 it waits for position 19.
        if (last >= adapter.getItemCount() - 1 - startLoadingPosition) {
            // The flag is set before calling out, so a scroll that arrives during onLoadMore can't
            // start a second load; the caller must clear it later.
            setLoadingMore(true);
            refreshListener.onLoadMore();
        }
    }

    private void updateLoadMoreView() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof IRefreshAdapter)) {
            return;
        }
        ILoadMoreView view = ((IRefreshAdapter) adapter).getLoadMoreView();
        if (view == null) {
            return;
        }
        // The hide-text setting is applied on every update, before the state is chosen.
        view.setHideText(hideLoadMoreText);
        // Loading takes priority over no-more, and no-more takes priority over the pull-to-load
        // prompt.
        if (loadingMore) {
            view.showLoading();
        } else if (noMore) {
            view.showNoMore();
        } else {
            view.showPullToLoad();
        }
    }
}
