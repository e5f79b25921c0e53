/*
 * A load-more footer supplies its View and shows pull, loading, complete or no-more states.
 */
package dranonor.travel.view.refreshview.internal;

import android.view.View;

public interface ILoadMoreView {
	View getView();
	void showPullToLoad();
	void showLoading();
	void showLoadComplete();
	void showNoMore();
	void setHideText(boolean hide);
}
