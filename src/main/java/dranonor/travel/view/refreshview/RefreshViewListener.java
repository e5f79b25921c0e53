/*
 * Callback pair for a refresh request and a load-more request.
 */
package dranonor.travel.view.refreshview;

public interface RefreshViewListener {
    void onRefresh();//刷新
    void onLoadMore();//加载更多
}
