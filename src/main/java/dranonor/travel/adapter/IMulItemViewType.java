/*
 * Lets one adapter use several item layouts: a type is picked from each data position and item,
 * then mapped to a layout resource.
 */
package dranonor.travel.adapter;

import android.support.annotation.LayoutRes;

/**
 * 多种条目布局：先按位置与数据给出 viewType，再由 viewType 给出布局。
 */
public interface IMulItemViewType<T> {

    /**
     * @param position 数据下标
     * @return 非负且小于 10000 的类型值
     */
    int getItemViewType(int position, T t);

    @LayoutRes
    int getLayoutId(int viewType);
}
