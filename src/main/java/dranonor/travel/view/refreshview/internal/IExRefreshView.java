package dranonor.travel.view.refreshview.internal;

import dranonor.travel.view.refreshview.RefreshViewListener;

/**
 * A list with pull-to-refresh and load-more that reports both through a RefreshViewListener. The
 * setters drive its visible state.
 */
public interface IExRefreshView {

    void onRefresh();

    /**
     * 设置刷新事件监听
     *
     * @param refreshListener OnRefreshListener
     */
    void setRefreshListener(RefreshViewListener refreshListener);

    /**
     * 刷新为初始状态
     */
    void stopRefreshing();

    /**
     * 设置加载更多开启
     *
     * @param enabled boolean
     */
    void setLoadMoreEnabled(boolean enabled);

    /**
     * 设置开始加载更多回调位置
     *
     * @param startLoadingPosition int
     */
    void setStartLoadingPosition(int startLoadingPosition);

    /**
     * 设置加载更多状态
     *
     * @param loadingMore boolean
     */
    void setLoadingMore(boolean loadingMore);

    /**
     * 设置刷新数据状态
     *
     * @param isRefreshing boolean
     */
    void setRefreshing(boolean isRefreshing);
}
