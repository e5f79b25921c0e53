/*
 * Custom View that draws the adapter's items in fixed-height rows centred on currentItem and
 * changes currentItem as the finger drags. onMeasure sizes the height to visibleItems rows. onDraw
 * draws the selection lines and the rows around the current item, shifted by dragOffset.
 * onTouchEvent adds up drag distance and turns each half row of travel into a step through
 * setCurrentItem, which clamps the index and notifies the listeners. dragOffset drops back to 0
 * when the finger lifts.
 */
package dranonor.travel.view.wheel.hh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dranonor.travel.view.wheel.adapter.WheelViewAdapter;

/**
 * 竖直滚轮选择器：一次显示 visibleItems 行，中间一行为当前项；上下拖动切换当前项。
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One row's height in pixels, 40 dp converted once here; measuring, drawing and drag steps all
     * use it.
     */
    private final int rowHeight;
    /**
     * Notified after each change of currentItem, whether it comes from the code or from a drag.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private WheelViewAdapter viewAdapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem;

    /**
     * Pointer Y from the previous event, so each move adds only the distance travelled since then.
     */
    private float lastTouchY;
    /**
     * Pixel shift of all rows from their rest position; during a drag it stays within about half a
     * row except at either end of the list, and it is reset on release.
     */
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(1);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.viewAdapter = adapter;
        int count = getItemsCount();
        // Keeps currentItem inside the new adapter's range without notifying listeners; for
        // example item 7 with a 5-item adapter becomes 4, and an empty adapter gives 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        // At least one row, so the measured height never shrinks to the padding alone.
        this.visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设为 index（超出范围时取最近的一项），改变时通知监听。
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // With no items the call is ignored and currentItem keeps its value.
        if (count == 0) {
            return;
        }
        // Clamped to the valid range; with 10 items, -3 becomes 0 and 15 becomes 9.
        index = Math.max(0, Math.min(count - 1, index));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        // Iterates over a copy so a listener can add listeners during the callback without a
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired height is visibleItems rows plus padding; for example 5 rows of 40 dp at density
        // 2 is 400 px plus padding, and resolveSize lets the parent's spec limit or replace it.
        int height = resolveSize(rowHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Width takes what the parent's spec allows, falling back to the suggested minimum.
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // top is the upper edge of the centre row; the two lines mark it off as the selection
        // band.
        float top = centerY - rowHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + rowHeight, getWidth(), top + rowHeight, linePaint);
        // One extra row is drawn past each visible edge so that rows sliding in during a drag are
        // already painted; with 5 visible items half is 3, giving rows -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            // Each row sits its distance from currentItem times rowHeight away from the centre,
            // moved further by the drag shift.
            float rowCenter = centerY + i * rowHeight + dragOffset;
            // Only the centre row is drawn in black; every other row is grey.
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // drawText takes a baseline, and subtracting the mean of descent and ascent centres
            // the glyphs vertically on the row centre.
            float baseline = rowCenter - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text.toString(), centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel doesn't consume touches, so they go to its parents.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Keeps scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // 每拖过一行切换一项：向下拖是前一项，向上拖是后一项
                while (dragOffset > rowHeight / 2f && currentItem > 0) {
                    dragOffset -= rowHeight;
                    // Each step removes a full row from the offset. For example, with 80 px rows a
                    // 60 px drag passes 40, moves back one item and leaves -20, so the text stays
                    // under the finger.
                    setCurrentItem(currentItem - 1);
                }
                // At the first or last item the loops stop, so the offset keeps growing and the
                // rows follow the finger past the end until release.
                while (dragOffset < -rowHeight / 2f && currentItem < getItemsCount() - 1) {
                    dragOffset += rowHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing drops any partial offset, so the rows snap back to rest on currentItem
                // without animation.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
