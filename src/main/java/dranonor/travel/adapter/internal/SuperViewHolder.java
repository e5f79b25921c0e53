/*
 * Wraps one item view and remembers child views found by id, so repeated binds of a recycled row
 * skip findViewById. Each setter looks its view up through getView, changes one property and
 * returns this, so calls can be chained inside onBind.
 */
package dranonor.travel.adapter.internal;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 缓存子控件的 ViewHolder；set 方法返回自身以便链式调用。
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only views that were found are stored; a missing id is searched for again on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 在条目内按 id 找控件（找到后缓存），没有时返回 null。
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        // The cast is unchecked: asking for the wrong view class throws ClassCastException where
        // the result is assigned, as in the setters below.
        return (T) view;
    }

    public SuperViewHolder setText(@IdRes int viewId, CharSequence text) {
        // The id must exist in this item; a missing one yields null here and setText then throws
        // NullPointerException.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public SuperViewHolder setTextRes(@IdRes int viewId, @StringRes int textRes) {
        TextView view = getView(viewId);
        view.setText(textRes);
        return this;
    }

    public SuperViewHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public SuperViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * @param visibility View.VISIBLE、View.INVISIBLE 或 View.GONE
     */
    public SuperViewHolder setVisibility(@IdRes int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }
}
