/*
 * Lets an adapter swap or read its load-more footer view, which may be null.
 */
package dranonor.travel.view.refreshview.internal;

import android.support.annotation.Nullable;

public interface IRefreshAdapter {
	void setLoadMoreView(ILoadMoreView loadMoreView);
	@Nullable ILoadMoreView getLoadMoreView();
}
