/*
 * Adapts one data list to a RecyclerView, placing caller-supplied header views before the data
 * rows and footer views after them. getItemViewType gives every header and footer view its own
 * type from 100000 up, which onCreateViewHolder maps back to that view. Data rows get type 0 or
 * the type from IMulItemViewType and are inflated from the matching layout. onBindViewHolder hands
 * only data rows to the subclass's onBind and attaches click listeners. The editing methods change
 * the shared list first and then send the matching notify call, and the observer registered in the
 * constructor then updates the empty view.
 */
package dranonor.travel.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import dranonor.travel.adapter.internal.SuperViewHolder;

/**
 * RecyclerView 的通用 Adapter：一个数据列表，可加头部与尾部 View，条目用一种布局或由
 * {@link IMulItemViewType} 决定的多种布局。子类只需实现 {@link #onBind}。
 * <p>
 * 条目位置依次为：头部、数据、尾部。onBind 与点击回调里的 position 都是数据下标（不计头部）。
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * 头部与尾部 View 的 viewType 从这里开始，每个 View 一个，数据条目的 viewType 要小于它。
     */
    private static final int TYPE_SPECIAL_BASE = 100000;

    protected final Context context;
    /**
     * Held as given, not copied: getData returns this same list, and edits made directly through
     * it send no notify call until refresh is called.
     */
    protected final List<T> dataList;
    /**
     * Used only when mulItemViewType is null; the multi-layout constructor leaves it 0.
     */
    protected final int mItemLayoutId;
    protected final IMulItemViewType<T> mulItemViewType;

    protected final List<View> headerViews = new ArrayList<>();
    protected final List<View> footerViews = new ArrayList<>();

    /**
     * 头部、尾部 View 与它们的 viewType（按对象本身区分）。
     */
    private final Map<View, Integer> specialTypes = new IdentityHashMap<>();
    /**
     * Reverse of specialTypes, so onCreateViewHolder can get from a type back to the header or
     * footer view it must show.
     */
    private final SparseArray<View> specialViews = new SparseArray<>();
    /**
     * Only grows, so a type once given out is never reused for another view, even after
     * onFootersChanged drops it.
     */
    private int nextSpecialType = TYPE_SPECIAL_BASE;

    private View emptyView;
    private OnClickListener<T> itemClickListener;
    /**
     * Keyed by child view id; setting a listener for an id already present replaces the earlier
     * one.
     */
    private final SparseArray<OnClickListener<T>> childClickListeners = new SparseArray<>();

    public SuperAdapter(Context context, List<T> dataList, @LayoutRes int itemLayoutId) {
        this(context, dataList, itemLayoutId, null);
    }

    public SuperAdapter(Context context, List<T> dataList, IMulItemViewType<T> mulItemViewType) {
        this(context, dataList, 0, mulItemViewType);
    }

    /**
     * A null list is replaced with a new empty one; any other list is kept and shared with the
     * caller.
     */
    private SuperAdapter(Context context, List<T> dataList, int itemLayoutId, IMulItemViewType<T> mulItemViewType) {
        this.context = context;
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        this.mItemLayoutId = itemLayoutId;
        this.mulItemViewType = mulItemViewType;
        // Registered here so every full change, insert or removal, whether notified by this class
        // or by a caller, re-checks the empty view.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmptyView();
            }
        });
    }

    /**
     * 绑定一个数据条目。
     *
     * @param viewType       条目的 viewType（单布局时为 0）
     * @param layoutPosition 数据下标（不计头部）
     */
    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return context;
    }

    /**
     * 当前数据（与 Adapter 共用的列表本身）。
     */
    public List<T> getData() {
        return dataList;
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * 用 list 的内容替换全部数据；null 清空。
     */
    public void replaceAll(List<T> list) {
        // The copy is taken before clearing because list may be dataList itself (for example from
        // getData); clearing first would empty it and nothing would be added back.
        List<T> copy = list == null ? null : new ArrayList<>(list);
        dataList.clear();
        if (copy != null) {
            dataList.addAll(copy);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加到末尾；null 或空列表不变。
     */
    public void addAll(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Computed before the add so it is the adapter position of the first new row: with 2
        // headers and 5 items, adding 3 items notifies positions 7 to 9.
        int start = getHeaderCount() + dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void set(int index, T item) {
        dataList.set(index, item);
        // index is a data index, so the adapter position adds the header count: index 0 with 1
        // header refreshes row 1.
        notifyItemChanged(getHeaderCount() + index);
    }

    /**
     * 用 item 替换列表中与它 equals 的那一项并刷新；没有这一项时不变。
     */
    public void updateItem(T item) {
        // Uses equals, so only the first matching item is replaced.
        int index = dataList.indexOf(item);
        if (index >= 0) {
            set(index, item);
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 全部重新绑定。
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyItemInserted(headerViews.size() - 1);
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        onFootersChanged();
        // Runs after the footer is added, so getItemCount() - 1 is the new footer's position.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 尾部列表改变后调用：忘掉已不在头部、尾部中的 View 的 viewType。
     */
    protected void onFootersChanged() {
        // Checks both lists because specialTypes holds header and footer views alike, and a type
        // still used by a header must be kept.
        Iterator<Map.Entry<View, Integer>> it = specialTypes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<View, Integer> entry = it.next();
            if (!containsView(headerViews, entry.getKey()) && !containsView(footerViews, entry.getKey())) {
                specialViews.remove(entry.getValue());
                it.remove();
            }
        }
    }

    /**
     * 数据为空时显示 emptyView，否则隐藏（GONE）。emptyView 是页面里已有的 View。
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /**
     * 整个条目的点击。
     */
    public void setOnItemClickListener(OnClickListener<T> listener) {
        this.itemClickListener = listener;
        // Rebinds every row so rows bound before the listener was set get it too.
        notifyDataSetChanged();
    }

    /**
     * 条目内 id 为 viewId 的控件的点击。
     */
    public void setOnItemClickListener(@IdRes int viewId, OnClickListener<T> listener) {
        childClickListeners.put(viewId, listener);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + dataList.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        if (position < headers) {
            // Example with 1 header, 3 items and 1 footer: position 0 is the header, positions 1
            // to 3 are data positions 0 to 2, and position 4 gives footer index 4 - 1 - 3 = 0.
            return specialTypeOf(headerViews.get(position));
        }
        int dataPosition = position - headers;
        if (dataPosition < dataList.size()) {
            return mulItemViewType == null ? 0 : mulItemViewType.getItemViewType(dataPosition, dataList.get(dataPosition));
        }
        return specialTypeOf(footerViews.get(dataPosition - dataList.size()));
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A header or footer type finds its stored view here; data types are below
        // TYPE_SPECIAL_BASE and find nothing.
        View special = specialViews.get(viewType);
        if (special != null) {
            // A View can have only one parent, and adding one that still has a parent throws, so
            // the view is detached before it is wrapped in a new holder.
            ViewParent oldParent = special.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(special);
            }
            return new SuperViewHolder(special);
        }
        int layoutId = mulItemViewType == null ? mItemLayoutId : mulItemViewType.getLayoutId(viewType);
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final SuperViewHolder holder, int position) {
        // Header and footer rows fall outside 0..size-1 and return here unbound, since their views
        // are shown as given.
        int dataPosition = position - headerViews.size();
        if (dataPosition < 0 || dataPosition >= dataList.size()) {
            return;
        }
        onBind(holder, holder.getItemViewType(), dataPosition, dataList.get(dataPosition));
        if (itemClickListener != null) {
            // No position is captured here; dispatchClick reads it at click time, so moves after
            // binding are followed.
            holder.itemView.setOnClickListener(v -> dispatchClick(itemClickListener, holder, v));
        }
        for (int i = 0; i < childClickListeners.size(); i++) {
            final OnClickListener<T> listener = childClickListeners.valueAt(i);
            // getView returns null when this item's layout has no such id, and that child is then
            // skipped.
            View child = holder.getView(childClickListeners.keyAt(i));
            if (child != null) {
                child.setOnClickListener(v -> dispatchClick(listener, holder, v));
            }
        }
    }

    private void dispatchClick(OnClickListener<T> listener, SuperViewHolder holder, View v) {
        // getAdapterPosition is -1 while the holder has no position; minus the header count that
        // stays negative and the click is dropped.
        int dataPosition = holder.getAdapterPosition() - headerViews.size();
        if (dataPosition >= 0 && dataPosition < dataList.size()) {
            listener.onClick(dataPosition, v, dataList.get(dataPosition));
        }
    }

    private int specialTypeOf(View view) {
        Integer type = specialTypes.get(view);
        if (type == null) {
            type = nextSpecialType++;
            specialTypes.put(view, type);
            specialViews.put(type, view);
        }
        return type;
    }

    private static boolean containsView(List<View> views, View view) {
        // Compares with == rather than List.contains, which would use equals.
        for (View v : views) {
            if (v == view) {
                return true;
            }
        }
        return false;
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            // Visibility follows the data list alone; header and footer counts do not matter.
            emptyView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
