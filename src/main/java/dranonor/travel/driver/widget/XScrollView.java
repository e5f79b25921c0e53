/*
 * Watches the scroll position and, on a downward scroll that brings the content's bottom within
 * 10px of the view's bottom, calls onLoadMore once. Two flags gate further calls, and only the
 * host resets them through stopLoadMore, stopRefresh and showNoMoreData, so the host must call one
 * of these after every onLoadMore or paging stays blocked.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that asks its listener for the next page when scrolled to the bottom. Pull-down
 * refresh is left to the enclosing SwipeRefreshLayout. One request at a time: after
 * {@link XScrollViewListener#onLoadMore()} no further call is made until a page arrives
 * (stopLoadMore() or stopRefresh()); showNoMoreData() stops paging until the next page arrives.
 */
public class XScrollView extends ScrollView {

    /** Distance from the bottom, in pixels, at which the next page is requested. */
    private static final int LOAD_MORE_THRESHOLD = 10;

    private XScrollViewListener listener;
    /**
     * True from onLoadMore until the host's next stop or no-more call; it blocks repeat requests
     * while the view keeps scrolling at the bottom.
     */
    private boolean loadingMore;
    /**
     * Set only by showNoMoreData and cleared by stopLoadMore or stopRefresh.
     */
    private boolean noMoreData;

    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setXScrollViewListener(XScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only a downward scroll can reach for more.
        if (t > oldt && isAtBottom()) {
            requestLoadMore();
        }
    }

    private boolean isAtBottom() {
        // Only the first child is measured, as a ScrollView holds one; with no child nothing is
        // ever requested.
        View child = getChildAt(0);
        if (child == null) {
            return false;
        }
        // Distance left below the visible area: content 2000px tall, view 800px tall and scrolled
        // 1195px leaves 5, within the threshold.
        return child.getBottom() - (getHeight() + getScrollY()) <= LOAD_MORE_THRESHOLD;
    }

    private void requestLoadMore() {
        // With no listener, loadingMore stays false, so a listener set later can still get the
        // next request.
        if (loadingMore || noMoreData || listener == null) {
            return;
        }
        // The flag is set before calling out, so a listener that scrolls the view and runs
        // onScrollChanged again right away cannot start a second load.
        loadingMore = true;
        listener.onLoadMore();
    }

    /**
     * 上拉加载结束: a page arrived, so paging may go on unless showNoMoreData() follows.
     */
    public void stopLoadMore() {
        loadingMore = false;
        noMoreData = false;
    }

    /**
     * 刷新结束: the list starts over, so paging is allowed again.
     */
    public void stopRefresh() {
        loadingMore = false;
        noMoreData = false;
    }

    /**
     * 没有更多数据: stops asking until the next page arrives.
     */
    public void showNoMoreData() {
        loadingMore = false;
        noMoreData = true;
    }

    public interface XScrollViewListener {
        /**
         * 滚动到底部，加载下一页
         */
        void onLoadMore();
    }
}
