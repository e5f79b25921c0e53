/*
 * Shows load-more footer states as text in a single TextView: each show call replaces the text, or
 * blanks it while hideText is set.
 */
package dranonor.travel.view.refreshview.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranonor.travel.utils.DisplayUtil;

public class SimpleLoadMoreView implements ILoadMoreView {
	private TextView textView;
	/**
	 * Each show call reads this when it runs, so changing it does not alter text that is already
	 * shown.
	 */
	private boolean hideText;

	public SimpleLoadMoreView(final Context context){
		this.textView = new TextView(context);
		this.textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				ViewGroup.LayoutParams lp = textView.getLayoutParams();
				lp.height = DisplayUtil.dp2px(context, 48.0F);
				lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
				textView.setGravity( Gravity.CENTER);
				textView.setLayoutParams(lp);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			}
			@Override
			public void onViewDetachedFromWindow(View v) {
			}
		});
	}

	@Override
	public View getView() {
		return textView;
	}

	@Override
	public void showPullToLoad(){
		String loadStr = hideText ? "" : "上拉加载更多";
		textView.setText(loadStr);
	}

	@Override
	public void showLoading(){
		String loadStr = hideText ? "" : "加载中...";
		textView.setText(loadStr);
	}

	@Override
	public void showLoadComplete(){
		String completeStr = hideText ? "" :  "加载完成";
		textView.setText(completeStr);
	}

	@Override
	public void showNoMore(){
		String noMoreStr = hideText ? "" : "没有更多了";
		textView.setText(noMoreStr);
	}

	@Override
	public void setHideText(boolean hide) {
		this.hideText = hide;
	}
}
