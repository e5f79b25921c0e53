/*
 * Serves a fixed array to a wheel: the count is the array length, and each item's text comes from
 * its toString().
 */
package dranonor.travel.view.wheel.adapter;

import android.content.Context;

/**
 * 数组数据，每项显示其 toString()。
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        // A null array or an index outside 0 to length - 1 gives null, which WheelView skips when
        // drawing; a null element gives an empty string instead.
        if (items == null || index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        return item == null ? "" : item.toString();
    }
}
