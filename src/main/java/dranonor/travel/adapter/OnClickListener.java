package dranonor.travel.adapter;

import android.view.View;

/**
 * 条目（或条目内某个控件）的点击。
 */
public interface OnClickListener<T> {

    /**
     * @param position 数据下标（不计头部）
     * @param view     被点击的控件
     * @param data     该位置的数据
     */
    void onClick(int position, View view, T data);
}
