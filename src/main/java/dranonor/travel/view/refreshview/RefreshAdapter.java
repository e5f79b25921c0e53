package dranonor.travel.view.refreshview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import dranonor.travel.adapter.IMulItemViewType;
import dranonor.travel.adapter.SuperAdapter;
import dranonor.travel.view.refreshview.internal.ILoadMoreView;
import dranonor.travel.view.refreshview.internal.IRefreshAdapter;
import dranonor.travel.view.refreshview.internal.SimpleLoadMoreView;

/**
 * @param <DATA> item DATA
 */
public abstract class RefreshAdapter<DATA> extends SuperAdapter<DATA> implements IRefreshAdapter {
	public ILoadMoreView loadMoreView; // 加载更多的View

    /**
     * 构造函数
     *
     * @param context           Context
     * @param dataList          数据源
     * @param mItemLayoutId     item ResId
     */
    public RefreshAdapter(Context context, List<DATA> dataList, int mItemLayoutId) {
        super(context, dataList, mItemLayoutId);
    }

    /**
     * 构造函数
     *
     * @param context           Context
     * @param dataList          数据源
     * @param multiItemTypeSupport 多类型item支持
     */
    public RefreshAdapter(Context context, List<DATA> dataList, IMulItemViewType<DATA> multiItemTypeSupport) {
        super(context, dataList, multiItemTypeSupport);
    }

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
		// Created lazily on first attach so a load-more view set earlier through setLoadMoreView
		// is kept. super.addFooterView skips this class's index rules, so the default footer lands
		// in the last position.
		if (loadMoreView == null) {
			loadMoreView = new SimpleLoadMoreView(getContext());
			super.addFooterView(loadMoreView.getView());// 第一次添加在最后一个位置
			loadMoreView.showPullToLoad();
		}
    }

	@Override
	public void setLoadMoreView(ILoadMoreView loadMoreView) {
		// Assumes the load-more view is the last footer. It is swapped in place and notified as a
		// change, so the item count stays the same.
		if (this.loadMoreView != null) { // 添加过LoadMoreView情况下，直接替换
			// 移除旧的footer view
			footerViews.remove(footerViews.size() - 1);
			// 添加新的view
			footerViews.add(loadMoreView.getView());
			this.loadMoreView = loadMoreView;
			notifyItemChanged(getItemCount() - 1);
		} else {
			this.loadMoreView = loadMoreView;
			footerViews.add(loadMoreView.getView());
			notifyItemInserted(getItemCount() - 1);
		}
		this.loadMoreView.showPullToLoad();
	}

    @Override
    public void addFooterView(View footer) {
		int index;
		// With a load-more view present the new footer goes just before it. Without one it goes
		// before the current last footer, or at 0 when the list is empty.
		if(null != loadMoreView){
			index = footerViews.size() - 1;
		}else{
			index = footerViews.isEmpty() ? 0 : footerViews.size() - 1;
		}
		footerViews.add(index, footer);
		onFootersChanged();
		// The notified position follows the same choice: the one before last.
		int position = getItemCount() - 2;
		notifyItemInserted(position);
    }

	@Nullable
	@Override
	public ILoadMoreView getLoadMoreView() {
		return loadMoreView;
	}
}
