/*
 * Supplies the item count and the text for each index that a wheel draws.
 */
package dranonor.travel.view.wheel.adapter;

/**
 * 滚轮的数据。
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * 下标越界时返回 null。
     */
    CharSequence getItemText(int index);
}
